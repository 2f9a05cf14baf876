/*
 * Each channel's AppActivityTest extends this class and so inherits every test here. Before each
 * test a fresh AppActivity is built and taken through setup. The tests then drive it the ways the
 * app is reached: bridge calls standing in for the script, SDK notifier callbacks, key events and
 * lifecycle steps. Each then checks what reached the script, the log or a shadowed system service.
 */
package com.ixvarex.galaxysurvivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qumiuc.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs that both builds share, run in the build of the subclass's package.
 */
public abstract class AppActivityJobs extends AppHarness {

    /**
     * The controller is kept so a test can step the same activity through its lifecycle; activity
     * is the instance it controls.
     */
    protected ActivityController<? extends Activity> controller;
    protected Activity activity;

    @Before
    public void startApp() {
        // Robolectric's setup runs create, start, post-create and resume, so everything the
        // activity does at launch has already happened before a test body runs.
        controller = Robolectric.buildActivity(appClass("AppActivity")).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsTheGameViewAndInitsTheSdk() {
        // Confirms the runner loaded the build of this subclass's package, its own GameApplication
        // included.
        assertEquals(getClass().getPackageName(), activity.getPackageName());
        assertEquals(getClass().getPackageName() + ".GameApplication", activity.getApplication().getClass().getName());
        assertTrue(content(activity) instanceof Cocos2dxGLSurfaceView);
        // The launch result is logged under 'Init:'; log idles the main looper first, so a result
        // posted back to it is counted.
        assertEquals(List.of("初始化成功"), log("Init:"));
    }

    @Test
    public void loginFailureAndCancelTellTheScript() {
        Platform.getInstance().getLoginNotifier().onFailed("1", "network");
        Platform.getInstance().getLoginNotifier().onCancel();
        // Failure and cancel each send one argument-free loginFail(); the failure's code and
        // message never reach the script.
        assertEquals(List.of("loginFail()", "loginFail()"), script());
    }

    @Test
    public void setUserInfoHandsTheRoleToTheSdk() throws Exception {
        // All arguments are strings; in the last one 'TRUE' reads as true and 'yes' as false, as
        // the two expected log lines show.
        bridge("setUserInfo", "7", "Hero", "3", "1700000000", "TRUE");
        bridge("setUserInfo", "8", "Mage", "1", "1700000001", "yes");
        assertEquals(List.of("role 7 Hero lv 3 created 1700000000 new true",
                "role 8 Mage lv 1 created 1700000001 new false"), log("User"));
    }

    @Test
    public void unpaidOrderAndBadOrderFail() throws Exception {
        // With Payment left unpaid (the channel tests set it to paid only inside try/finally), a
        // well-formed order ends in pay_fail().
        bridge("setUserInfo", "7", "Hero", "3", "1700000000", "false");
        bridge("pay", "{\"cpOrder\":\"c1\",\"id\":\"g1\",\"des\":\"gems\",\"price\":\"6\"}");
        assertEquals(List.of("pay_fail()"), script());
        // An order without des makes pay throw JSONException, and the empty script check in the
        // catch proves nothing was sent before it threw.
        try {
            bridge("pay", "{\"cpOrder\":\"c2\",\"id\":\"g1\",\"price\":\"6\"}");
            fail("an order without des is refused");
        } catch (JSONException expected) {
            assertEquals(List.of(), script());
        }
    }

    @Test
    public void logoutTellsTheScriptWhetherItWorked() throws Exception {
        // The login's own script calls are discarded, so only the two logouts are counted: '1' for
        // the one after the login, '2' for the one that follows it.
        bridge("startLoginActivity", "");
        script();
        bridge("logout", "");
        bridge("logout", "");
        assertEquals(List.of("logout('1')", "logout('2')"), script());
    }

    @Test
    public void adOutcomesReachTheScript() throws Exception {
        bridge("onCompletedAd", "1");
        bridge("onFailAd", "1");
        bridge("onCloseAd", "1");
        // Each outcome maps to its own call, sent in the order of the bridge calls.
        assertEquals(List.of("getAdReward()", "getAdFail()", "closeAdReward()"), script());
    }

    @Test
    public void privacyRefusalReachesTheScript() throws Exception {
        // With no arguments, bridge matches only the zero-parameter privacyFail.
        bridge("privacyFail");
        assertEquals(List.of("privacyFail()"), script());
    }

    @Test
    public void vibrateRunsTheVibrator() throws Exception {
        // The shadow vibrator records the duration it was given, so 300 in reads back as 300
        // milliseconds.
        bridge("vibrate", 300);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void languageIsLanguageAndCountry() throws Exception {
        Locale before = Locale.getDefault();
        try {
            // getLanguage joins language and country with '_' in lower case: zh_CN gives 'zh_cn',
            // and English with no country gives 'en_'.
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals("zh_cn", bridge("getLanguage"));
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("en_", bridge("getLanguage"));
        } finally {
            // The default locale is process-wide, so it is restored even if an assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void privacyAndUserScreensOpenWithTheirText() throws Exception {
        // '1' opens the privacy screen and any other value tried here, '0', opens the user
        // agreement; each assertScreen consumes the intent just started.
        bridge("showPrivacy", "1");
        assertScreen("PrivacyActivity", "隐私政策");
        bridge("showPrivacy", "0");
        assertScreen("UserActivity", "用户协议");
    }

    /**
     * Takes the next intent the activity started and checks its target class and its 'flag' extra
     * of 'a'. It then starts that screen from the intent and checks that its text begins with the
     * title. Each call uses up one started intent, so calls must follow the order in which the
     * screens were opened.
     */
    protected void assertScreen(String name, String title) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(appClass(name).getName(), intent.getComponent().getClassName());
        assertEquals("a", intent.getStringExtra("flag"));
        Activity screen = Robolectric.buildActivity(appClass(name), intent).setup().get();
        TextView text = (TextView) ((ScrollView) content(screen)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith(title));
    }

    @Test
    public void backKeyPressedTwiceExitsThroughTheSdk() {
        // The first full press only shows the toast and leaves the activity running; a second
        // ACTION_DOWN alone is then enough to finish it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The result is not used; the call only drains the main looper so posted work runs before
        // the checks.
        log("Sdk");
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        log("Sdk");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setToFrontFindsThisPackagesTopActivity() throws Exception {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        // Three tasks: another app's first, then two of this package. The log holds this package's
        // name just once, though two of its tasks are listed.
        for (String app : new String[] {"com.other", activity.getPackageName(), activity.getPackageName()}) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(app, app + ".Main");
            tasks.add(task);
        }
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
        bridge("setToFront", "");
        assertEquals(List.of(activity.getPackageName()), log("topActivity**:"));
    }

    @Test
    public void lifecycleIsHandedOnToTheSdks() {
        // Sends every callback the activity passes on: a result for request code 7, a new intent,
        // a change to landscape, a full pause-to-resume cycle with saved state, then teardown.
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        controller.newIntent(new Intent("again"));
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop().restart().start().restoreInstanceState(state).resume();
        controller.pause().stop().destroy();
        List<String> sdk = log("Sdk");
        // contains checks only that each call is present, not their order or count; activity calls
        // are logged under Sdk, and the configuration and state calls under SDKWrapper.
        for (String call : List.of("onActivityResult 7", "onNewIntent", "onPause", "onStop", "onRestart", "onStart", "onResume", "onDestroy")) {
            assertTrue(call, sdk.contains(call));
        }
        assertTrue(log("SDKWrapper").containsAll(List.of("onConfigurationChanged", "onSaveInstanceState", "onRestoreInstanceState")));
    }
}
