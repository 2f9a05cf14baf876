/*
 * All the shared tests rely on these helpers. appClass loads a class from the subclass's own
 * package. log and script read Robolectric's captured log. script clears the whole log after
 * reading it, so each call returns only what was sent since the last one, and lines under every
 * other tag are dropped too.
 */
package com.ixvarex.galaxysurvivalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs in the build of the subclass's package and plays the game script's side as the engine
 * does: AppActivity's static methods are called by name, and what the script is sent is read back.
 */
@RunWith(AppRunner.class)
public abstract class AppHarness {

    /**
     * Stripped from each evalString line, so script() returns short forms such as 'loginFail()'.
     */
    protected static final String MAIN = "var node=cc.find('Canvas');node.getComponent('Main').";

    protected Class<? extends Activity> appClass(String name) {
        try {
            return Class.forName(getClass().getPackageName() + "." + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A call from the game script: AppActivity's static method of that name. */
    protected Object bridge(String name, Object... args) throws Exception {
        for (Method method : appClass("AppActivity").getDeclaredMethods()) {
            // Matches on name and argument count only; if two overloads have the same count,
            // whichever getDeclaredMethods happens to list first is called. Arguments of the wrong
            // type make invoke throw IllegalArgumentException.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    // The null target works only because the script-facing methods are static.
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    // Rethrows the method's own exception, so tests can catch it directly, for
                    // example the JSONException from pay.
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    protected static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What the log holds under the tag once the main looper has run. */
    protected static List<String> log(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The scripts sent to the game since the last look, without the common Main prefix. */
    protected static List<String> script() {
        List<String> calls = new ArrayList<>();
        for (String call : log("evalString")) {
            calls.add(call.replace(MAIN, ""));
        }
        ShadowLog.clear();
        return calls;
    }
}
