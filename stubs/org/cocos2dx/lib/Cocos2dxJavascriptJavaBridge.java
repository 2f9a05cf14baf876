/*
 * Stand-in for the engine's Java-to-script bridge. There is no script engine: each script that the
 * game would run is written to the log under the tag "evalString", where a run or a test reads it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "evalString";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
