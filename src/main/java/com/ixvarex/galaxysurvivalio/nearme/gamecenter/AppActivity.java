/*
 * Bridges a Cocos2d-x JavaScript game to a channel SDK for login, account switching, role
 * reporting, payment and exit. The script calls the public static methods, and these all act
 * through the static app instance set in onCreate. The SDK sends results to the notifiers
 * registered in initQkNotifiers, and each notifier passes them into the script with evalString on
 * the GL thread, always calling the Main component of the Canvas node. roleInfo is shared state:
 * setUserInfo fills it and pay reads it, so a role must be set before any payment. The activity
 * also forwards its lifecycle callbacks to Sdk and SDKWrapper, requests runtime permissions and
 * requires a double back press before exiting.
 */
package com.ixvarex.galaxysurvivalio.nearme.gamecenter;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
	private static String TAG = "quickLog";
	/**
	 * Set in onCreate only when the activity is the task root; every static bridge method
	 * dereferences it, so none of them may run before that.
	 */
	public static AppActivity app;
	boolean isLandscape = false;
	/**
	 * Built by setUserInfo and read by pay; it stays null until setUserInfo is first called.
	 */
	private static GameRoleInfo roleInfo;
	private static String goodID = "0";
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; because it starts at
	 * 0, the first press always shows the toast.
	 */
	private long exitTime = 0L;
	private static boolean isLogin;//是否登录成功

	//oppo参数
	private static String APP_ID = "YOUR_APP_ID";
	private static String AD_ID = "YOUR_APP_ID";
	public static final String KEY_AD_REQUEST_ID = "ad_request_id";
	private static final String CLICK_BN_TEXT_LAUNCH_APP = "打开";
	private static final String REWARD_TIPS_LAUNCH_APP = "注意：点击下载，安装完成后点击打开可以获取奖励";
	private static final String REWARD_TIPS_INSTALL_COMPLETED = "注意：点击下载并安装完成可获取奖励";
	private static final String REWARD_TOAST_TEXT = "完成任务、恭喜获取";
	private static final String REWARD_TV_TEXT = "+50积分";
	private Context mContext;
	private int mRewardScene;

	protected List<String> mNeedRequestPMSList = new ArrayList<>();
	private int mTotalCredit = 0;

	/**
	 * Ignores event and calls onCompletedAd with "1" at once, so the script receives getAdReward
	 * with no ad step in this class.
	 */
	public static void startAd(String event) {
		onCompletedAd("1");
	}

	/**
	 * Expects a JSON object with string fields cpOrder, id, des and price; a missing key makes
	 * getString throw JSONException, and a non-numeric price throws NumberFormatException.
	 */
	public static void pay(String json) throws JSONException {
		JSONObject product = new JSONObject(json);
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(product.getString("cpOrder"));
		orderInfo.setGoodsID(product.getString("id"));
		orderInfo.setGoodsName(product.getString("des"));
		orderInfo.setGoodsDesc(product.getString("des"));
		// The same parsed price fills both amount and price, e.g. "6" gives 6.0 for each, and the
		// count is fixed at 1 below.
		orderInfo.setAmount(Double.parseDouble(product.getString("price")));
		orderInfo.setPrice(Double.parseDouble(product.getString("price")));
		// roleInfo must already be set by setUserInfo; while it is null this line throws
		// NullPointerException before any order reaches the SDK.
		Log.d(AppActivity.TAG, "setExternalParams: " + roleInfo.getGameRoleID());
		orderInfo.setExtrasParams(roleInfo.getGameRoleID());
		orderInfo.setCount(1);
		// The outcome does not come back as a return value; it arrives later in the PayNotifier
		// registered in initQkNotifiers.
		Payment.getInstance().pay(app, orderInfo, roleInfo);
	}

	public static void checkPay(String str) {
	}

	//检测是否登录，未登录则拉起登录
	public static void startLoginActivity(String s) {
		// A null user info means there is no active login, so the SDK login is opened on the UI
		// thread and its result reaches the script later through LoginNotifier.onSuccess and
		// getUserPara; otherwise the stored token and UID go to the script at once.
		UserInfo info = User.getInstance().getUserInfo();
		if (info == null) {
			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					User.getInstance().login(app);
				}
			});
		}else{
			app.getUserPara(info.getToken(),info.getUID());
		}

	}

	public static void setUserInfo(String gameRoleID,String gameRoleName,String gameUserLevel,String roleCreateTime,String is_new){
		// Each call replaces the shared roleInfo that pay reads later.
		roleInfo = new GameRoleInfo();
		//设置区服信息
		roleInfo.setServerID("1");
		roleInfo.setServerName("通用服务器");
		//设置角色名称
		roleInfo.setGameRoleName(gameRoleName);
		//设置角色ID
		roleInfo.setGameRoleID(gameRoleID);
		//设置当前等级
		roleInfo.setGameUserLevel(gameUserLevel);
		//设置VIP等级
		roleInfo.setVipLevel("Vip0");
		//设置游戏内金币或钻石余额
		roleInfo.setGameBalance("0");
		//设置帮派或者公会
		roleInfo.setPartyName("");
		//设置角色创建时间
		roleInfo.setRoleCreateTime(roleCreateTime);
		Log.d(TAG,gameRoleName);
		Log.d(TAG,gameRoleID);
		// Boolean.parseBoolean gives true only for "true" in any letter case; "1", "yes" and null
		// all give false.
		boolean setNew = Boolean.parseBoolean(is_new);
		// Server, VIP level, balance and guild are fixed above, so only the name, ID, level and
		// creation time come from the caller.
		User.getInstance().setGameRoleInfo(app, roleInfo, setNew);
	}

	public static void setToFront(String s) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
				for (ActivityManager.RunningTaskInfo info : list) {
					// The loop stops at the first running task whose top activity belongs to this
					// package, and it only logs that task.
					if (info.topActivity.getPackageName().equals(app.getPackageName())) {
						Log.d("topActivity**:", info.topActivity.getPackageName());
						break;
					}
				}
			}
		});

	}

	public static String getLanguage() {
		// Joins language and country in lower case, e.g. a zh-CN locale gives "zh_cn"; a locale
		// with no country gives a trailing underscore, as in "en_".
		String language = Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toLowerCase();
		Log.d("Language**:", language);
		return language;
	}

	public static void logout(String s) {
		User.getInstance().logout(app);
	}

	public static void exitgame(String s) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Ends the whole process with System.exit(0) and does not call the SDK exit,
				// unlike the back-key path.
				System.exit(0);
			}
		});
	}

	public static void reboot(String s) {
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does the same as exitgame: the process is ended and nothing in this class starts
				// it again.
				System.exit(0);
			}
		});
	}

	//复制文本到剪切板
	public static void copyTextToClipboard(String text) {
		ClipboardManager clipboardManager = (ClipboardManager)
				Cocos2dxActivity.getContext().getSystemService(Cocos2dxActivity.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("Copied Text", text);
		// Replaces whatever is on the clipboard with a plain-text clip labelled "Copied Text".
		clipboardManager.setPrimaryClip(clipData);
	}

	//在浏览器中打开备案查询页面
	public static void checkCode(String s) {
		// ACTION_VIEW lets the system choose which app opens the fixed page.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("https://beian.miit.gov.cn/#/home");
		intent.setData(uri);
		app.startActivity(intent);
	}

	//把用户的基本信息和渠道id传给js
	public void getUserPara(String token,String uid){
		// The script engine runs on the GL thread, so the lookup and evalString are posted there
		// rather than run on the caller's thread.
		app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.d("Uid**:", uid);
				String packageName = app.getPackageName();
				String channelId = "";
				// Maps the installed package name to a channel ID; this build's own package gives
				// "23", and any package not listed also falls back to "23".
				if(packageName.equals("com.ixvarex.galaxysurvivalio.aligames")){
					channelId = "9";
				}else if(packageName.equals("com.ixvarex.galaxysurvivalio.mi")){
					channelId = "15";
				}else if(packageName.equals("com.ixvarex.galaxysurvivalio.nearme.gamecenter")){
					channelId = "23";
				}else if(packageName.equals("com.ixvarex.galaxysurvivorio.vivo")){
					channelId = "17";
				}else if(packageName.equals("com.ixvarex.galaxysurvivalio.honor")){
					channelId = "2376";
				}else if(packageName.equals("com.ixvarex.galaxysurvivalio.lenovo")){
					channelId = "29";
				}else if(packageName.equals("com.tencent.tmgp.pbsurvivor")){
					channelId = "32";
				}else if(packageName.equals("com.ixvarex.galaxysurvivorio.samsung")){
					channelId = "445";
				}else if(packageName.equals("com.ixvarex.galaxysurvivalio.m4399")){
					channelId = "27";
				}else if(packageName.equals("com.ixvarex.galaxysurvivalio.nubia")){
					channelId = "200";
				}else{
					channelId = "23";
				}
				// channelId is inserted without quotes, so the script receives it as a number,
				// while token and uid arrive as quoted strings.
				Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').getUserPara('"+token+"','"+uid+"',"+channelId+")");
			}
		});
	}

	private  void  checkAndRequestPermissions(){

		// READ_PHONE_STATE is requested only below Android 10 (Q); from Q on,
		// hasNecessaryPMSGranted treats it as not needed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
			}
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		//获取地理位置权限
		int permissionState = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);
		if (permissionState != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		// All missing permissions go out in one request, and the answer arrives in
		// onRequestPermissionsResult; if none are missing, no request is made.
		if (mNeedRequestPMSList.size() != 0){
			String[] temp = new String[mNeedRequestPMSList.size()];
			mNeedRequestPMSList.toArray(temp);
			ActivityCompat.requestPermissions(this, temp, Constants.REQUEST_PERMISSIONS_CODE);
		}

	}

	private boolean hasNecessaryPMSGranted() {
		// Only READ_PHONE_STATE counts as required, so a denied storage or location permission
		// changes nothing; from Q on this always returns true.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
				ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// If the phone-state permission is still denied, the user is sent to this app's system
		// settings page and the activity finishes, so the game does not go on without it.
		if (requestCode == Constants.REQUEST_PERMISSIONS_CODE && !hasNecessaryPMSGranted()){
			Toast.makeText(this, "应用缺少SDK运行必须的READ_PHONE_STATE权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
			finish();
		}
	}

	/**
	 * REQUEST_PERMISSIONS_CODE is used both by checkAndRequestPermissions and by
	 * onRequestPermissionsResult; the two must match for the result check to pass.
	 */
	public class Constants {

		/**
		 * 请求权限返回码
		 */
		public static final int REQUEST_PERMISSIONS_CODE = 100003;
		public static final int STATUS_PROGRESSING = 1;
		public static final int STATUS_COMPLETED = 2;
	}

	/**
	 * Registers one notifier per SDK event on the Platform singleton through chained setters; each
	 * notifier turns its event into a call on the script's Main component, posted to the GL
	 * thread.
	 */
	private void initQkNotifiers() {
		//初始化监听器
		Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				Log.d("Init:", "初始化成功");
			}

			// Every init failure starts another init with the same arguments, and this code sets
			// no limit on the number of retries.
			@Override
			public void onFailed(String code, String msg) {
				//初始化失败时重新初始化
				Sdk.getInstance().init(app, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// A null user info is ignored: isLogin stays unchanged and the script gets no
				// callback.
				if (userInfo != null) {
					isLogin = true;
					getUserPara(userInfo.getToken(),userInfo.getUID());
				}
			}

			// Failure and cancel both end in the same loginFail script call; only the log output
			// differs.
			@Override
			public void onFailed(String code, String msg) {
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').loginFail()");
					}
				});
				Log.d("登陆失败原因：", code);
			}

			@Override
			public void onCancel() {
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').loginFail()");
					}
				});
				Log.d("Init:", "取消登陆");
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			// The script tells the outcomes apart by argument: logout('1') on success and
			// logout('2') on failure.
			@Override
			public void onSuccess() {
				Log.d("Logout:", "注销成功");
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').logout('1')");
					}
				});
			}

			@Override
			public void onFailed(String code, String msg) {
				Log.d("注销失败原因：", code);
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').logout('2')");
					}
				});
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(final UserInfo userInfo) {
				if (userInfo != null){
					final String token  = userInfo.getToken();
					final String uid = userInfo.getUID();
					// Unlike getUserPara, switch receives uid before token and gets no channel ID.
					app.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').switch('" + uid + "','"+token+"')");
						}
					});
				}
			}

			@Override
			public void onCancel() {
				Log.d("SwitchAccount:","取消切换账号");
			}

			@Override
			public void onFailed(String code, String msg) {
				Log.d("切换账号失败:",code);
			}
		}).setPayNotifier(new PayNotifier() {

			// Success and cancel both call checkOrder, which leaves the script to check the order
			// state itself; only onFailed calls pay_fail.
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				Log.d(TAG, "支付成功: sdkorder " + sdkOrderID +  "  cpOrder " + cpOrderID + "    extrasParams " + extrasParams);
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').checkOrder()");
					}
				});
			}

			@Override
			public void onFailed(String cpOrderID, String code, String msg) {
				Log.d("支付失败:", "pay failed,cpOrderID:" + cpOrderID + ",message:" + code);
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').pay_fail()");
					}
				});
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.d("支付取消，cpOrderID:",cpOrderID);
				app.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').checkOrder()");
					}
				});
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onFailed(String code, String msg) {
				Log.d("退出失败:",code);
			}

			@Override
			public void onSuccess() {
				// The activity finishes only once the SDK reports a completed exit, whichever path
				// started that exit.
				AppActivity.this.finish();
			}
		});


	}

	private void exit(String s) {
		// If the platform shows its own exit dialog, the SDK exit runs directly; otherwise a local
		// confirmation dialog appears, only its positive button calls the SDK exit, and cancel
		// just closes it.
		if(Platform.getInstance().isShowExitDialog()){
			Sdk.getInstance().exit(this);
		}else{
			new AlertDialog.Builder(this).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Sdk.getInstance().exit(AppActivity.this);
				}
			}).setNegativeButton("取消",null).show();
		}
	}

	//设置手机震动
	public  static Vibrator myVibrator;
	public static void vibrate(int time) {
		// time is in milliseconds; myVibrator is assigned in onCreate, so a call made earlier
		// throws NullPointerException.
		myVibrator.vibrate(time);

	}

	//打开用户协议
	private static void showUser(){
		Log.d("打开用户协议:","打开用户协议");
		Intent intent = new Intent(app.getApplicationContext(), UserActivity.class);
		intent.putExtra("flag", "a");
		app.startActivity(intent);
	}

	private static void showPrivacy(String text) {
		Log.d("打开隐私:","打开隐私"+text);
		// "1" opens PrivacyActivity; any other value opens UserActivity, the same screen as
		// showUser, and a null text throws at equals.
		if(text.equals("1")){
			Intent intent = new Intent(app.getApplicationContext(), PrivacyActivity.class);
			intent.putExtra("flag", "a");
			app.startActivity(intent);
		}else{
			Intent intent = new Intent(app.getApplicationContext(), UserActivity.class);
			intent.putExtra("flag", "a");
			app.startActivity(intent);
		}
	}

	public static void privacyFail(){
		app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').privacyFail()");
			}
		});
	}

	private AlertDialog mAlertDialog;

	//广告播放失败
	public static void onFailAd(String s) {
		app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').getAdFail()");
			}
		});
	}

	//广告播放完成
	public static void onCompletedAd(String extrasParams) {
		//广告播放结束，发放奖励
		app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// extrasParams is not passed on, because the script's getAdReward is called with
				// no arguments.
				Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').getAdReward()");
			}
		});
	}

	//广告播放关闭
	public static void onCloseAd(String extraParams) {
		app.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find('Canvas');node.getComponent('Main').closeAdReward()");
			}
		});
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back-key events are consumed here and never reach super: the down event goes to
		// onKeyDown, and the up event is dropped.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				onKeyDown(event.getKeyCode(), event);
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	
	//返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first press shows a toast and records the time; a second press within 2000 ms starts
		// the SDK exit. For example, with presses at 10000 and 11500 ms, the first sees 10000 - 0
		// > 2000 and shows the toast, and the second sees 1500 and exits.
		if  (keyCode ==  KeyEvent.KEYCODE_BACK &&  event.getAction() ==  KeyEvent.ACTION_DOWN){
            // 如果两次按键时间间隔大于2000毫秒，则不退出
            if (System. currentTimeMillis() - exitTime >  2000 ) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序" , Toast. LENGTH_SHORT ).show();
                exitTime = System. currentTimeMillis();
            }  else {
            	Sdk.getInstance().exit(app);
            }
            return  true ;
        }
		return super.onKeyDown(keyCode, event);
	}
	
	//返回键按下自定义操作
	@Override
    public void onBackPressed() {
        // SDKWrapper's handling and the SDK exit both run before super performs the default back
        // behaviour.
        SDKWrapper. getInstance().onBackPressed();
        Sdk.getInstance().exit(app);
        super.onBackPressed();
    }

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the activity is not the task root, all setup below is skipped, so app, the SDK
		// notifiers and myVibrator keep what an earlier instance set, or stay null.
		if (!isTaskRoot()) {
            return ;
        }
		checkAndRequestPermissions();
		
		// app must be assigned before the SDK calls below, since each of them is given app.
		app = this;
		// 获取应用级别的上下文
		mContext= this .getApplicationContext(); 
		
		SDKWrapper.getInstance().init(app);
		Sdk.getInstance().onCreate(app);
		Platform.getInstance().setIsLandScape(app.isLandscape);
		// 初始化sdk
		Sdk.getInstance().init(app, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		app.initQkNotifiers();
		
		myVibrator = (Vibrator)app.getSystemService(Service.VIBRATOR_SERVICE);
	}
	
	//生命周期
	@Override
	protected void onStart() {
		super.onStart();
		Log.d("初始化:","初始化");
		// Each Sdk lifecycle forward in this class runs after its super call.
		Sdk.getInstance().onStart(this);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}
	
	
	@Override
    public void onConfigurationChanged(Configuration newConfig){  
        // The SDKWrapper forwards here run before super, the opposite order from the Sdk forwards.
        SDKWrapper. getInstance().onConfigurationChanged(newConfig);  
        super .onConfigurationChanged(newConfig);  
    }  

	
	@Override  
    protected void onSaveInstanceState(Bundle outState) {  
        SDKWrapper. getInstance().onSaveInstanceState(outState);  
          
        super .onSaveInstanceState(outState);  
    }
      
    @Override  
    protected void onRestoreInstanceState(Bundle savedInstanceState) {  
    	SDKWrapper. getInstance().onRestoreInstanceState(savedInstanceState);  
        super .onRestoreInstanceState(savedInstanceState);  
    }  
	
	
	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	// 游戏的渲染是通过Cocos2dxGLSurfaceView完成
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// cocos2dx本身需要一个透明的context
		glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
		glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
		glSurfaceView.setZOrderMediaOverlay(true);

		// SDKWrapper receives the view before it is returned to Cocos2dxActivity.
		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

		return glSurfaceView;
	}
}
