/*
 * Stand-in for the channel SDK's login result callback.
 */
package com.qumiuc.notifier;

import com.qumiuc.entity.UserInfo;

public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
