/*
 * Stand-in for the channel SDK's billing. No payment can be made here: every order answers unpaid
 * (the pay notifier's onFailed), unless a test's own call to setPaid(true) switches it to paid.
 */
package com.qumiuc;

import android.app.Activity;

import com.qumiuc.entity.GameRoleInfo;
import com.qumiuc.entity.OrderInfo;

public class Payment {

    private static final Payment INSTANCE = new Payment();
    private boolean paid;
    private int orders;

    public static Payment getInstance() {
        return INSTANCE;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        String sdkOrderID = "SDK" + (++orders);
        boolean isPaid = paid;
        Sdk.post(() -> {
            if (isPaid) {
                Platform.getInstance().getPayNotifier().onSuccess(sdkOrderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
            } else {
                Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "no payment was made");
            }
        });
    }
}
