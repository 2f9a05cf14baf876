/*
 * Stand-in for the ad SDK's entry point. Ads are not rebuilt here: init keeps the app's config,
 * start makes the SDK ready once it has one, and the manager then hands out ad loaders.
 */
package cn.sirius.nga;

import android.content.Context;

import cn.sirius.nga.config.NGAdConfig;

public class NGAdSdk {

    private static final NGAdManager MANAGER = new NGAdManager();
    private static NGAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int errCode, String errMsg);
    }

    public static void init(Context context, NGAdConfig adConfig, Callback callback) {
        config = adConfig;
        callback.success();
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(1, "init has not run");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static NGAdManager getAdManager() {
        return MANAGER;
    }
}
