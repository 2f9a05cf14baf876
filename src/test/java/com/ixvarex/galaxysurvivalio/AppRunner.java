/*
 * The build is chosen by the test class's package name alone. A package ending in
 * nearme.gamecenter gets src/nearme/AndroidManifest.xml and target/nearme.apk. Every other package
 * gets the aligames pair.
 */
package com.ixvarex.galaxysurvivalio;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class as the app of its package: the aligames or the nearme build, each with its own
 * manifest and the resources APK that the build makes from it.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        // The shared base package does not end in that suffix, so it would also fall to aligames.
        String app = getTestClass().getJavaClass().getPackageName().endsWith("nearme.gamecenter") ? "nearme" : "aligames";
        Properties properties = new Properties();
        properties.setProperty("android_merged_manifest", "src/" + app + "/AndroidManifest.xml");
        properties.setProperty("android_resource_apk", "target/" + app + ".apk");
        return properties;
    }
}
