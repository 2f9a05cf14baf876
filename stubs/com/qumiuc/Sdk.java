/*
 * Stand-in for the channel SDK's entry point. init and exit report to the notifiers that Platform
 * holds when the result arrives, on the main looper, as the SDK's callbacks do; the lifecycle calls
 * are written to the log.
 */
package com.qumiuc;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Sdk {

    private static final String TAG = "Sdk";
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    /** Results reach the game on the main looper, as the SDK's callbacks do. */
    static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d(TAG, "init " + productCode);
        post(() -> Platform.getInstance().getInitNotifier().onSuccess());
    }

    public void exit(Activity activity) {
        post(() -> Platform.getInstance().getExitNotifier().onSuccess());
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }
}
