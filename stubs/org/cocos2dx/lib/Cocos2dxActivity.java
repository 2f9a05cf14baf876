/*
 * Stand-in for the game engine's activity (Cocos Creator's Cocos2dxActivity). No engine runs here:
 * it shows the game view that the subclass builds and runs "GL thread" work on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {

    private static Cocos2dxActivity sContext;
    private final Handler glThread = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return sContext;
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(onCreateView());
    }

    /** The script would run the task on the GL thread; here it runs on the main looper, in order. */
    public void runOnGLThread(Runnable runnable) {
        glThread.post(runnable);
    }
}
