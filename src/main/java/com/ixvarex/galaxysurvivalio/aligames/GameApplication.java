/*
 * Logs a start message, then leaves all setup to the SDK's base application onCreate.
 */
package com.ixvarex.galaxysurvivalio.aligames;

import android.util.Log;

public class GameApplication extends com.qumiuc.GameApplication {

    protected static final String TAG = "DemoApp";

    @Override
    public void onCreate() {

        Log.d(TAG, "SDK初始化");
        super.onCreate();
    }

}
