/*
 * Adds the checks that hold only for the nearme.gamecenter build. At launch it requests storage
 * and fine location; refusing both leaves the activity open. A refused READ_PHONE_STATE below
 * Android Q sends the user to Settings and finishes the activity. A second login reuses the
 * current user. Paid and cancelled orders both report checkOrder(), and an account switch passes
 * the new user to the script. The ad rewards at once without a close, and the user screen, the
 * clipboard copy and the filing site are also checked.
 */
package com.ixvarex.galaxysurvivalio.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ixvarex.galaxysurvivalio.AppActivityJobs;
import com.qumiuc.Payment;
import com.qumiuc.Platform;
import com.qumiuc.User;
import com.qumiuc.entity.UserInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AppActivityTest extends AppActivityJobs {

    @Test
    public void startRequestsTheSdkPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are expected in one request, in this order, under
        // REQUEST_PERMISSIONS_CODE.
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION),
                List.of(request.requestedPermissions));
        assertEquals(AppActivity.Constants.REQUEST_PERMISSIONS_CODE, request.requestCode);
        // Refusing both with request code 100003 leaves the activity running.
        activity.onRequestPermissionsResult(100003, request.requestedPermissions, new int[] {-1, -1});
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedPhoneStateBelowAndroidQOpensSettingsAndFinishes() {
        // SDK_INT is a static field shared by every later test, so it is forced to P only for this
        // call and set back in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            activity.onRequestPermissionsResult(100003, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {-1});
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        // Below Android Q the refusal names the permission in a toast, opens this app's details
        // page through a package: URI, and finishes the activity.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginHandsTokenUidAndChannelOnceLoggedIn() {
        // Logging out and discarding those script calls makes the test start with no user.
        User.getInstance().logout(activity);
        script();
        AppActivity.startLoginActivity("");
        UserInfo user = User.getInstance().getUserInfo();
        // Token and UID are sent in single quotes, followed by the number 23.
        String para = "getUserPara('" + user.getToken() + "','" + user.getUID() + "',23)";
        assertEquals(List.of(para), script());
        // A second call while logged in keeps the same UserInfo object and sends the identical
        // getUserPara again.
        AppActivity.startLoginActivity("");
        assertSame(user, User.getInstance().getUserInfo());
        assertEquals(List.of(para), script());
    }

    @Test
    public void paidOrCancelledOrderIsChecked() throws Exception {
        AppActivity.setUserInfo("7", "Hero", "3", "1700000000", "false");
        Payment.getInstance().setPaid(true);
        try {
            AppActivity.pay("{\"cpOrder\":\"c1\",\"id\":\"g1\",\"des\":\"gems\",\"price\":\"6\"}");
            // Read inside the try while paid is still set; the trailing 7 is the first argument
            // given to setUserInfo, and the runs of spaces are part of the expected line.
            assertTrue(log("quickLog").stream().anyMatch(line -> line.matches("支付成功: sdkorder SDK\\d+  cpOrder c1    extrasParams 7")));
        } finally {
            Payment.getInstance().setPaid(false);
        }
        // A cancel for order c2 is reported like the paid order, so the two outcomes send
        // identical checkOrder() calls.
        Platform.getInstance().getPayNotifier().onCancel("c2");
        assertEquals(List.of("checkOrder()", "checkOrder()"), script());
    }

    @Test
    public void switchAccountHandsTheNewUserToTheScript() {
        UserInfo user = new UserInfo();
        user.setUID("42");
        user.setToken("t42");
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(user);
        // UID comes first, then the token, both in single quotes.
        assertEquals(List.of("switch('42','t42')"), script());
    }

    @Test
    public void rewardedAdRewardsAtOnce() {
        AppActivity.startAd("1");
        // Only the reward reaches the script; no closeAdReward() follows, unlike the aligames
        // build.
        assertEquals(List.of("getAdReward()"), script());
    }

    @Test
    public void userScreenOpens() throws Exception {
        // On this build showUser takes no arguments and opens the agreement screen directly.
        bridge("showUser");
        assertScreen("UserActivity", "用户协议");
    }

    @Test
    public void copyTextPutsItOnTheClipboard() {
        // The text becomes the first item of the clipboard's primary clip.
        AppActivity.copyTextToClipboard("INVITE-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void checkCodeOpensTheFilingSite() {
        // No browser is registered, yet the intent is still started, unlike the aligames build.
        AppActivity.checkCode("");
        assertEquals(Uri.parse("https://beian.miit.gov.cn/#/home"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
