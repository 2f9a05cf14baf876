/*
 * Stand-in for the channel SDK's switch-account result callback.
 */
package com.qumiuc.notifier;

import com.qumiuc.entity.UserInfo;

public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
