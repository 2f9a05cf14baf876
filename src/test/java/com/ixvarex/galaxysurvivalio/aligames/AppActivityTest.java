/*
 * Adds the checks that hold only for the aligames build. At launch it asks for storage with
 * request code 1 and starts the ad SDK. Login passes the token and UID in JSON quotes, and a paid
 * order is checked against the SDK order number. The rewarded ad has a success path and two
 * failure paths. The filing site opens only when some activity can handle the URL.
 */
package com.ixvarex.galaxysurvivalio.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import cn.sirius.nga.ad.NGRewardVideoAd;

import com.ixvarex.galaxysurvivalio.AppActivityJobs;
import com.qumiuc.Payment;
import com.qumiuc.Platform;
import com.qumiuc.User;
import com.qumiuc.entity.UserInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class AppActivityTest extends AppActivityJobs {

    @Test
    public void startAsksForStorageAndStartsTheAdSdk() {
        // Only the latest request is read; it must hold storage alone, with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        assertEquals(1, request.requestCode);
        assertTrue(log("NG_Demo").containsAll(List.of("ad sdk init success", "ad sdk start success")));
    }

    @Test
    public void loginHandsTokenAndUidToTheScript() {
        AppActivity.startLoginActivity("");
        List<String> calls = script();
        UserInfo user = User.getInstance().getUserInfo();
        // JSONObject.quote gives double-quoted, JSON-escaped strings, unlike the single quotes the
        // nearme build sends.
        assertEquals(List.of("getUserPara(" + JSONObject.quote(user.getToken()) + "," + JSONObject.quote(user.getUID()) + ")"), calls);
    }

    @Test
    public void paidOrderIsCheckedWithTheSdkOrder() throws Exception {
        AppActivity.setUserInfo("7", "Hero", "3", "1700000000", "false");
        // Payment is reached through getInstance and stays set between tests, so paid is reset in
        // finally to keep other tests on the unpaid path.
        Payment.getInstance().setPaid(true);
        try {
            AppActivity.pay("{\"cpOrder\":\"c1\",\"id\":\"g1\",\"des\":\"gems\",\"price\":\"6\"}");
        } finally {
            Payment.getInstance().setPaid(false);
        }
        List<String> calls = script();
        // The first script call must be checkPay('0',"SDK" followed by digits); the exact order
        // number is not fixed.
        assertTrue(calls.toString(), calls.get(0).matches("checkPay\\('0',\"SDK\\d+\"\\)"));
    }

    @Test
    public void switchAccountIsLogged() {
        // Here a switch is only logged and nothing reaches the script, unlike the nearme build.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo());
        assertEquals(List.of("切换账号成功"), log("SwitchAccount:"));
        assertEquals(List.of(), script());
    }

    @Test
    public void rewardedAdRewardsThenCloses() {
        AppActivity.startAd("1");
        // Both the reward and the close reach the script during the single startAd call, reward
        // first.
        assertEquals(List.of("getAdReward()", "closeAdReward()"), script());
    }

    @Test
    public void adLoadErrorAndInvalidRewardReachTheScript() {
        // An empty slot id makes the load fail, so startAd sends only getAdFail().
        AppActivity.app.mMediaId = "";
        AppActivity.startAd("1");
        assertEquals(List.of("getAdFail()"), script());
        // The private listener is read by reflection and given an invalid reward. Code 40001 and
        // 'duplicate' are logged under NG_Demo, and nothing goes to the script.
        NGRewardVideoAd.RewardAdInteractionListener listener =
                ReflectionHelpers.getField(AppActivity.app, "mRewardVideoAdInteractionListener");
        Bundle reward = new Bundle();
        reward.putInt(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE, 40001);
        reward.putString(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG, "duplicate");
        listener.onRewardArrived(false, 0, reward);
        assertTrue(log("NG_Demo").contains("发送奖励失败 code：40001\n msg：duplicate"));
        assertEquals(List.of(), script());
    }

    @Test
    public void checkCodeOpensTheFilingSiteOnlyWhenABrowserResolves() {
        // Earlier started intents are cleared first, so the null check sees only what checkCode
        // started. While nothing resolves the view intent, nothing starts; once a browser is
        // registered for it, the same URL intent is started.
        shadowOf(activity).clearNextStartedActivities();
        AppActivity.checkCode("");
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/home"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        AppActivity.checkCode("");
        assertTrue(view.filterEquals(shadowOf(activity).getNextStartedActivity()));
    }
}
