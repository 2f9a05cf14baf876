/*
 * Wraps the ad SDK's static entry points for the aligames activity: init hands the SDK a freshly
 * built config, start starts it, and get returns the manager that creates ad loaders. Init and
 * start return nothing and report their results only to the log, so a failure surfaces nowhere
 * else. startActivity simply calls start again.
 */
package com.ixvarex.galaxysurvivalio.aligames.config;

import android.content.Context;
import android.util.Log;

import cn.sirius.nga.NGAdManager;
import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.config.NGAdConfig;

import com.ixvarex.galaxysurvivalio.aligames.BuildConfig;

/**
 * Holds the ad SDK for the activity: init and start it with the app's ad config, and give its
 * manager, which creates the ad loaders.
 */
public class NGAdManagerHolder {

    /**
     * The aligames test looks under this tag for 'ad sdk init success' and 'ad sdk start success',
     * so changing it or the message text breaks that check.
     */
    private static final String TAG = "NG_Demo";

    public static NGAdManager get() {
        return NGAdSdk.getAdManager();
    }

    /** The app's ad config, for this holder's init and the activity's initAdSdk alike. */
    public static NGAdConfig config() {
        return new NGAdConfig.Builder()
                .setAppId("YOUR_NG_APP_ID")
                .setAppName("星海幸存者")
                .setDebug(BuildConfig.DEBUG)
                .build();
    }

    public static void init(Context context) {
        NGAdSdk.init(context, config(), logResult("init"));
    }

    /**
     * The context is ignored; only the logging callback reaches the SDK.
     */
    public static void start(Context context) {
        NGAdSdk.start(logResult("start"));
    }

    private static NGAdSdk.Callback logResult(final String step) {
        return new NGAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "ad sdk " + step + " success");
            }

            @Override
            public void fail(int errCode, String errMsg) {
                Log.i(TAG, "ad sdk " + step + " fail: errCode: " + errCode + ", errMsg: " + errMsg);
            }
        };
    }

    /**
     * The SDK is already ready, from an earlier activity of this process: it is started again
     * for the new activity.
     */
    public static void startActivity(Context context) {
        start(context);
    }
}
