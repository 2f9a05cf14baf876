/*
 * Stand-in for the channel SDK's sign-in. There is no account server: login signs in a local
 * account of its own making, with a new uid and token, which stays the user until logout.
 */
package com.qumiuc;

import android.app.Activity;
import android.util.Log;

import com.qumiuc.entity.GameRoleInfo;
import com.qumiuc.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final String TAG = "User";
    private static final User INSTANCE = new User();
    private UserInfo userInfo;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        UserInfo user = new UserInfo();
        user.setUID(Long.toString(System.currentTimeMillis()));
        user.setToken(UUID.randomUUID().toString());
        userInfo = user;
        Sdk.post(() -> Platform.getInstance().getLoginNotifier().onSuccess(user));
    }

    public void logout(Activity activity) {
        boolean loggedIn = userInfo != null;
        userInfo = null;
        Sdk.post(() -> {
            if (loggedIn) {
                Platform.getInstance().getLogoutNotifier().onSuccess();
            } else {
                Platform.getInstance().getLogoutNotifier().onFailed("1", "no user is logged in");
            }
        });
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d(TAG, "role " + roleInfo.getGameRoleID() + " " + roleInfo.getGameRoleName()
                + " lv " + roleInfo.getGameUserLevel() + " created " + roleInfo.getRoleCreateTime()
                + " new " + isCreate);
    }
}
