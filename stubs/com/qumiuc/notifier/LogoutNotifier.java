/*
 * Stand-in for the channel SDK's logout result callback.
 */
package com.qumiuc.notifier;

public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
