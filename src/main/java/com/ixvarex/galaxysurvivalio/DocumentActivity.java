/*
 * Shows a fixed text in a scrolling view built in code, with no layout resource. Each subclass
 * picks the text in its constructor, and must offer a public no-argument constructor, since
 * Android creates activities through one.
 */
package com.ixvarex.galaxysurvivalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A screen that shows one document, the privacy policy or the user agreement, for both channel
 * builds. Back closes it, as for any activity.
 */
public class DocumentActivity extends Activity {

    /**
     * Each text starts with its title line, which the screen tests match with startsWith, so the
     * title must stay first.
     */
    public static final String PRIVACY = "隐私政策\n\n"
            + "本游戏通过渠道SDK完成登录和支付：登录后取得的用户ID和令牌只用于识别您的游戏账号，角色信息和订单交给渠道SDK。\n"
            + "aligames版本在您选择观看时通过广告SDK播放激励视频。\n"
            + "游戏会使用手机震动，会申请存储权限，nearme.gamecenter版本还申请渠道SDK所需的电话状态和位置权限；"
            + "复制文本只在您操作时写入剪贴板。";
    public static final String USER = "用户协议\n\n"
            + "您使用渠道账号登录本游戏，游戏内购买通过渠道SDK支付，支付结果以渠道为准。\n"
            + "aligames版本中，完整观看激励视频广告可获得奖励。";

    private final String text;

    protected DocumentActivity(String text) {
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(text);
        // A ScrollView takes a single child, and the screen tests read that child at index 0 as
        // the TextView.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
