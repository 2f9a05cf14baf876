/*
 * Logs one message and then runs the SDK's own Application startup through its superclass.
 */
package com.ixvarex.galaxysurvivalio.nearme.gamecenter;

import android.util.Log;

/**
 * 游戏Application类， 用于sdk初始化操作
 */
public class GameApplication extends com.qumiuc.GameApplication {
    protected static final String TAG = "DemoApp";

    @Override
    public void onCreate() {
        Log.d(TAG, "SDK初始化");
        super.onCreate();
    }
}
