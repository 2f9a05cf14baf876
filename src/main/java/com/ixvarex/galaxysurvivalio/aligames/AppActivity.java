/*
 * Hosts the Cocos2d-x game and connects it to a login and payment SDK and to a rewarded-video ad
 * SDK. The static entry points take string arguments and reach the live activity through the
 * static app field set in onCreate. Results go back to the game by evaluating JavaScript on the GL
 * thread against the Main component of the Canvas node. pay reads the role stored by setUserInfo,
 * so setUserInfo must run first. An ad request runs load, then show when the ad is ready or
 * cached, then interaction callbacks that report a reward, a failure or a close.
 */
package com.ixvarex.galaxysurvivalio.aligames;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;

import com.ixvarex.galaxysurvivalio.aligames.config.NGAdManagerHolder;
import com.ixvarex.galaxysurvivalio.aligames.utils.RewardBundleModel;
import com.qumiuc.Payment;
import com.qumiuc.Platform;
import com.qumiuc.Sdk;
import com.qumiuc.User;
import com.qumiuc.entity.GameRoleInfo;
import com.qumiuc.entity.OrderInfo;
import com.qumiuc.entity.UserInfo;
import com.qumiuc.notifier.ExitNotifier;
import com.qumiuc.notifier.InitNotifier;
import com.qumiuc.notifier.LoginNotifier;
import com.qumiuc.notifier.LogoutNotifier;
import com.qumiuc.notifier.PayNotifier;
import com.qumiuc.notifier.SwitchAccountNotifier;

import java.util.List;
import java.util.Locale;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Passed to the platform in onCreate; false matches the portrait orientation (1) that each
     * reward ad request asks for.
     */
    boolean isLandscape = false;


    /**
     * Latest loaded or cached ad, set by both load callbacks; showRewardVideoAd treats null as a
     * failure and reports getAdFail.
     */
    private NGRewardVideoAd mNGRewardVideoAd;
    /**
     * Only read in the pay-success callback, where it becomes the first argument of the script's
     * checkPay.
     */
    private static String goodID = "0";
    private Context mContext;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;

    private static String AD_ID = "YOUR_AD_ID";
    public static final String KEY_AD_REQUEST_ID = "ad_request_id";
    private static String TAG = "quickLog";

    /**
     * Both listener fields are rebuilt by initListeners before each ad request.
     */
    private NGAdBase.RewardVideoAdListener mRewardVideoListener;
    private NGRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    /**
     * Set in onCreate by the task-root instance only; every static entry point dereferences it, so
     * none of them may run before onCreate.
     */
    public static AppActivity app;

    /**
     * Back is consumed on both down and up. Down goes to onKeyDown, which asks to exit on a second
     * press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onKeyDown(keyCode, event);
            }
            // Returning true for both down and up keeps the framework from handling back itself,
            // so this key path never reaches onBackPressed.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * When the platform shows its own exit dialog, the SDK exit runs directly; otherwise a local
     * confirm dialog asks first, and its cancel button only dismisses it.
     */
    private void exit(String gameName) {
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(AppActivity.this);
        } else {
            new AlertDialog.Builder(AppActivity.this).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Sdk.getInstance().exit(AppActivity.this);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * runOnGLThread puts the evaluation on the engine's thread, where script calls such as
     * Main.privacyFail must run.
     */
    public static void privacyFail() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').privacyFail()");
            }
        });
    }

    public static String getLanguage() {
        // Example: a default locale of English in the United States gives "en_us"; a locale with
        // no country gives "en_", keeping the underscore.
        String language = Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toLowerCase();
        Log.d("Language**:", language);
        return language;
    }

    public static void startLoginActivity(String str) {
        // Runs on the UI thread: the ad SDK is initialised, then the SDK login starts, and its
        // result comes back through the LoginNotifier set in initQkNotifiers.
        app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                app.initAdSdk();
                User.getInstance().login(app);
            }
        });
    }

    public static void logout(String str) {
        // The outcome arrives through the LogoutNotifier, which calls the script's logout with '1'
        // on success or '2' on failure.
        User.getInstance().logout(app);
    }

    /**
     * Builds an order from JSON with keys cpOrder, id, des and price; des fills both name and
     * description, price fills both amount and unit price, and count is 1. For example
     * {"cpOrder":"A1","id":"7","des":"Gems","price":"6"} gives amount 6.0. A missing key throws
     * JSONException, and a price that is not numeric throws NumberFormatException, both before the
     * SDK is called. The stored role's ID is sent as the extras parameter.
     */
    public static void pay(String str) throws JSONException {
        JSONObject json_obj = new JSONObject(str);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(json_obj.getString("cpOrder"));
        orderInfo.setGoodsID(json_obj.getString("id"));
        orderInfo.setGoodsName(json_obj.getString("des"));
        orderInfo.setGoodsDesc(json_obj.getString("des"));
        orderInfo.setAmount(Double.parseDouble(json_obj.getString("price")));
        orderInfo.setPrice(Double.parseDouble(json_obj.getString("price")));
        Log.d(TAG, "setExternalParams: " + roleInfo.getGameRoleID());
        orderInfo.setExtrasParams(roleInfo.getGameRoleID());
        orderInfo.setCount(1);
        Payment.getInstance().pay(app, orderInfo, roleInfo);
    }


    public void getUserPara(String token, final String uid) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                Log.d("Uid**:", uid);
                // JSONObject.quote turns token and uid into quoted, escaped JavaScript string
                // literals, so quotes or backslashes inside them cannot break the evaluated call.
                String code = "node.getComponent('Main').getUserPara(" + JSONObject.quote(token) + "," + JSONObject.quote(uid) + ")";
                Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
            }
        });
    }


    public static void checkCode(String str) {
        // Opens a fixed web address through ACTION_VIEW; startActivity would throw
        // ActivityNotFoundException if no app handled it, so when resolveActivity finds none
        // nothing happens.
        Intent intent=new Intent(Intent.ACTION_VIEW);

        String url="https://beian.miit.gov.cn/#/home";

        Uri uri = Uri.parse(url);
        intent.setData(uri);

        if(intent.resolveActivity(app.getPackageManager())!=null){
            //确保有应用可以打开该链接
            app.startActivity(intent);
        }
    }

    public static void setToFront(String str) {
        app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
                // Scans up to 100 running tasks and logs the package of the first one whose top
                // activity belongs to this app.
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo info : list) {
                    if (info.topActivity.getPackageName().equals(app.getPackageName())) {
                        Log.d("topActivity**:", info.topActivity.getPackageName());
                        break;
                    }
                }
            }
        });
    }

    public static void reboot(String str) {
        // System.exit ends the whole process at once, so no further lifecycle callbacks run and
        // the SDK's onDestroy is never called.
        app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                System.exit(0);
            }
        });
    }

    public static void exitgame(String str) {
        // Ends the process the same way as reboot.
        app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                System.exit(0);// 此方法为暴力关闭
            }
        });
    }

    public static void startAd(String str) {
        // Starts one load-and-show cycle; the result reaches the script as getAdReward, getAdFail
        // or closeAdReward through the three methods below.
        app.loadRewardVideoAd();
    }

    public static void checkPay(String str) {

    }

    public static void onCompletedAd(String str) {
        // Reports a granted reward; its only caller is onRewardArrived, and only with a valid
        // reward.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').getAdReward()");
            }
        });
    }

    public static void onFailAd(String str) {
        // Reports a failed ad; called on a load error, a video error, a show with no ad, and an ad
        // SDK init or start failure.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').getAdFail()");
            }
        });
    }

    public static void onCloseAd(String str) {
        // Reports a closed ad; called when the ad closes and when the video is skipped.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').closeAdReward()");
            }
        });
    }

    /**
     * Set in onCreate; vibrate needs it, so it cannot be called before onCreate.
     */
    public static Vibrator myVibrator;

    public static void vibrate(int duration) {
        // duration is in milliseconds and widens to long for Vibrator.vibrate(long).
        myVibrator.vibrate(duration);
    }

    /**
     * Becomes true once a login succeeds with non-null user info.
     */
    private static boolean isLogin = false;

    /**
     * Role built by the latest setUserInfo call; pay attaches it to every order.
     */
    private static GameRoleInfo roleInfo;

    /**
     * Replaces the stored role with one on server 1 with fixed VIP, balance and guild values, then
     * reports it to the user SDK. isNew goes through Boolean.parseBoolean, so only "true" in any
     * case marks a new role; "1" or null gives false.
     */
    public static void setUserInfo(String id, String name, String lv, String createTime, String isNew) {
        roleInfo = new GameRoleInfo();
        roleInfo.setServerID("1");//choose serverId which player chose
        roleInfo.setServerName("通用服务器");//server name
        roleInfo.setGameRoleName(name);//give role name which player chose
        roleInfo.setGameRoleID(id);
        roleInfo.setGameUserLevel(lv);//game user level
        roleInfo.setVipLevel("Vip0");//if have vip set vip level
        roleInfo.setGameBalance("0");//role gold num
        roleInfo.setPartyName("");//guild name
        roleInfo.setRoleCreateTime(createTime);

        Log.d(TAG, name);
        Log.d(TAG, id);
        boolean new_role = Boolean.parseBoolean(isNew);
        User.getInstance().setGameRoleInfo(app, roleInfo, new_role);
    }


    /**
     * Builds a fresh pair of load and interaction listeners; loadRewardVideoAd calls this before
     * every request, so each load replaces the earlier pair.
     */
    private void initListeners() {
        //激励视频广告加载的监听器
        mRewardVideoListener = new NGAdBase.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.i("NG_Demo", "reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
                // A load error goes to the script as getAdFail.
                onFailAd("1");
            }

            @Override
            public void onRewardVideoAdLoad(NGRewardVideoAd ad) {
                Log.i("NG_Demo", "reward load success");
                // A loaded ad is shown at once if it is ready; otherwise it is shown once cached.
                mNGRewardVideoAd = ad;
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached(NGRewardVideoAd ad) {
                Log.i("NG_Demo", "reward cached success 2");
                mNGRewardVideoAd = ad;
                showRewardVideoAd();
            }

        };

        //激励视频交互的监听器
        mRewardVideoAdInteractionListener = new NGRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.i("NG_Demo", "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("NG_Demo", "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i("NG_Demo", "reward close");
                // Closing the ad is reported as closeAdReward, whether or not a reward arrived
                // before it.
                onCloseAd("1");
            }

            @Override
            public void onVideoComplete() {
                Log.i("NG_Demo", "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i("NG_Demo", "reward onVideoError");
                // A playback error is reported as getAdFail.
                onFailAd("1");
            }

            // The script is told about the reward only when isValid is true; otherwise the server
            // error is logged.
            @Override
            public void onRewardArrived(boolean isValid, int type, Bundle extraData) {
                Log.i("NG_Demo", "reward onRewardArrived");
                if (isValid) {
                    onCompletedAd("1");
                }
                // The extra bundle is wrapped for both valid and invalid rewards, since the
                // summary log and the server-error log both read it.
                RewardBundleModel rewardBundleModel = new RewardBundleModel(extraData);
                Log.e("NG_Demo", "Callback --> rewardVideoAd has onRewardArrived " +
                        "\n奖励是否有效：" + isValid + "\n奖励类型：" + type + "\n奖励名称：" + rewardBundleModel.getRewardName()
                        + "\n奖励数量：" + rewardBundleModel.getRewardAmount() + "\n建议奖励百分比：" + rewardBundleModel.getRewardPropose());

                if (!isValid) {
                    Log.d("NG_Demo", "发送奖励失败 code：" + rewardBundleModel.getServerErrorCode()
                            + "\n msg：" + rewardBundleModel.getServerErrorMsg());
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i("NG_Demo", "reward onSkippedVideo");
                // A skipped video is reported as a close, not a failure, so the script gets
                // closeAdReward and no reward.
                onCloseAd("1");
            }
        };
    }

    public void initAdSdk() {
        // Two chained steps: start runs only after init succeeds. A failure in either step reaches
        // the script as getAdFail, and full success reports nothing.
        NGAdSdk.init(this, NGAdManagerHolder.config(), new NGAdSdk.Callback() {
            @Override
            public void success() {
                NGAdSdk.start(new NGAdSdk.Callback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        onFailAd("1");
                    }
                });
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onFailAd("1");
            }
        });
    }

    /**
     * Code ID of the ad slot placed in each reward request.
     */
    public String mMediaId = "YOUR_AD_CODE_ID";

    private void loadRewardVideoAd(){
        // 构造广告请求参数AdPlacement
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId(mMediaId)//广告位id
                .setOrientation(1)//设置竖屏
                .build();

        // 构造广告管理器，调用方法，注册广告回调接口监听、加载广告
        NGAdBase ngAdNative = NGAdManagerHolder.get().createAdNative(this);
        // Must come before the load, because the load passes mRewardVideoListener and the later
        // show step reads the interaction listener, and both stay null until this first runs.
        initListeners();
        ngAdNative.loadRewardVideoAd(adPlacement, mRewardVideoListener);
    }

    private void showRewardVideoAd(){
        // With no ad stored, the script gets getAdFail and nothing is shown.
        if (mNGRewardVideoAd == null){
            Log.i("NG_Demo", "请先加载广告或等待广告加载完毕后再调用show方法");
            onFailAd("1");
            return;
        }
        // The interaction listener is attached before the show so that show, close, skip and
        // reward events reach the script.
        mNGRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);     //添加激励视频的交互监听器
        // An ad that is not ready yet is shown by the cached callback.
        if (mNGRewardVideoAd.getMediationManager() != null && mNGRewardVideoAd.getMediationManager().isReady()) {
            mNGRewardVideoAd.showRewardVideoAd(this);
        }
    }

    /**
     * Registers a notifier for each SDK event on the platform singleton in one chain; each one
     * either bridges its outcome to the script on the GL thread or just logs it. onCreate calls
     * this right after SDK init.
     */
    private void initQkNotifiers() {
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d("Init:", "初始化成功");
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                // An init failure retries init with the same product code and key, and each
                // further failure retries again with no limit.
                Sdk.getInstance().init(app, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");//重新调起init
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Null user info leaves isLogin unchanged and tells the script nothing.
                if (userInfo != null) {

                    isLogin = true;
                    getUserPara(userInfo.getToken(), userInfo.getUID());
                }
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                // A failed login and a cancelled login both call loginFail, so the script cannot
                // tell them apart.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String code = "node.getComponent('Main').loginFail()";
                        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
                    }
                });
                Log.d("登陆失败原因：", error);
            }

            @Override
            public void onCancel() {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String code = "node.getComponent('Main').loginFail()";
                        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
                    }
                });
                Log.d("Init:", "取消登陆");
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.d("Logout:", "注销成功");
                // The argument tells the script the logout result: '1' for success, '2' for
                // failure.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String code = "node.getComponent('Main').logout('1')";
                        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
                    }
                });
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                Log.d("注销失败原因：", error);
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String code = "node.getComponent('Main').logout('2')";
                        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
                    }
                });
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    Log.d("SwitchAccount:", "切换账号成功");
                }
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                Log.d("切换账号失败:", error);
            }

            @Override
            public void onCancel() {
                Log.d("SwitchAccount:", "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String s, String cpOrderID, String extraParams) {
                Log.d(TAG, "支付成功: sdkorder " + s + "  cpOrder " + cpOrderID + "    extrasParams "
                        + extraParams);
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The SDK order ID s is escaped by JSONObject.quote; goodID is placed
                        // inside single quotes as it is.
                        String code = "node.getComponent('Main').checkPay('" + goodID + "'," + JSONObject.quote(s) + ")";
                        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
                    }
                });
            }

            @Override
            public void onFailed(String cpOrderID, String error, String errorMsg) {
                Log.d("支付失败:", "pay failed,cpOrderID:" + cpOrderID + ",message:" + error);
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed payment and a cancelled one both call pay_fail.
                        String code = "node.getComponent('Main').pay_fail()";
                        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
                    }
                });
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d("支付取消，cpOrderID:", cpOrderID);
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String code = "node.getComponent('Main').pay_fail()";
                        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');" + code);
                    }
                });
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // A confirmed exit finishes only this activity; the process is not killed here.
                AppActivity.this.finish();
            }

            @Override
            public void onFailed(String error, String errorMsg) {
                Log.d("退出失败:", error);
            }
        });
    }

    private void showUser() {
        Log.d("打开用户协议:", "打开用户协议");
        Intent intent = new Intent(app.getApplicationContext(), UserActivity.class);
        intent.putExtra("flag", "a");
        startActivity(intent);
    }

    /**
     * "1" opens PrivacyActivity; any other value, "0" included, opens UserActivity, and both get
     * flag "a". A null str throws NullPointerException at equals.
     */
    private static void showPrivacy(String str) {
        Log.d("打开隐私:", "打开隐私" + str);
        if (str.equals("1")) {
            Intent intent = new Intent(app.getApplicationContext(), PrivacyActivity.class);
            intent.putExtra("flag", "a");
            app.startActivity(intent);
        } else {
            Intent intent = new Intent(app.getApplicationContext(), UserActivity.class);
            intent.putExtra("flag", "a");
            app.startActivity(intent);
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // Places this GL surface above other surfaces in the window while keeping it behind the
        // window itself.
        glSurfaceView.setZOrderMediaOverlay(true);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

        return glSurfaceView;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Activity results are passed to the SDK after the framework has handled them.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the task root returns here, before app or any SDK is set up, so
        // the static bridge keeps using the root instance.
        if (!isTaskRoot()) {
            return;
        }

        // Storage write permission is requested with request code 1 when missing; if the check
        // itself throws, it is requested anyway.
        try {
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(
                                this,
                                new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                1);
            }
        } catch (Exception e) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                            1);
        }

        // app must be set before the SDK calls below, since the notifiers and the init-failure
        // retry use it.
        AppActivity.app = AppActivity.this;
        mContext = getApplicationContext();
        SDKWrapper.getInstance().init(this);
        Sdk.getInstance().onCreate(this);//SDK 生命周期初始化
        Platform.getInstance().setIsLandScape(app.isLandscape);//设置游戏横竖屏
        Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");//需替换为你的AppId和ChannelID
        //设置SDK各种回调通知
        initQkNotifiers();

        myVibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);

        // When the ad SDK already reports ready, the holder's startActivity runs first; init and
        // start run on every task-root create either way.
        if (NGAdSdk.isSdkReady()) {
            NGAdManagerHolder.startActivity(this);
        }
        NGAdManagerHolder.init(this);
        NGAdManagerHolder.start(this);
    }

    /**
     * Each lifecycle callback below calls super first and then forwards the event to the SDK with
     * this activity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);//SDK 生命周期
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("初始化:","初始化");
        Sdk.getInstance().onStart(this);//SDK 生命周期
    }

    @Override
    protected void onResume() {
        super.onResume();

        Sdk.getInstance().onResume(this);//SDK 生命周期
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);//SDK 生命周期
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);//SDK 生命周期
    }

    /**
     * The wrapper is notified, the SDK is asked to exit, and then the default handling finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        Sdk.getInstance().exit(AppActivity.app);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The wrapper sees the new configuration before the framework applies it.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);//SDK 生命周期
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Saved state passes to the wrapper before super, both on restore and on save.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Two-press exit: a press more than 2000 ms after the last toast shows the toast and records
     * the time; a press within 2000 ms asks the SDK to exit and leaves exitTime unchanged.
     * Example: presses at 10,000 and 11,500 ms are 1,500 apart, so the second one exits; a press
     * at 12,500 ms would be 2,500 apart and show the toast again. A gap of exactly 2000 exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        Toast.makeText(getApplicationContext(), "再按一次退出程序",
                                Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        Sdk.getInstance().exit(AppActivity.app);
                    }
                    return true;
                }
                break;
            }
        }

        // Other keys, and a back event that is not a key-down, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK's onDestroy runs after the framework's.
        Sdk.getInstance().onDestroy(this);//SDK 生命周期
    }

}
