/*
 * Stand-in for the channel SDK's exit result callback.
 */
package com.qumiuc.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
