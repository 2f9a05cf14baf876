/*
 * Gives typed reads of the reward Bundle, one getter per REWARD_EXTRA_KEY_ key, each reading the
 * wrapped Bundle afresh on every call.
 */
package com.ixvarex.galaxysurvivalio.aligames.utils;

import android.os.Bundle;

import cn.sirius.nga.ad.NGRewardVideoAd;

/**
 * Reads the reward that the ad SDK hands to onRewardArrived. A missing key reads as null or 0.
 */
public class RewardBundleModel {

    /**
     * Stored without a null check, so a null bundle makes every getter throw NullPointerException.
     */
    private final Bundle mBundle;

    public RewardBundleModel(Bundle bundle) {
        mBundle = bundle;
    }

    public String getRewardName() {
        return mBundle.getString(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    public int getRewardAmount() {
        return mBundle.getInt(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public float getRewardPropose() {
        return mBundle.getFloat(NGRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }

    /**
     * For example, a bundle holding 40001 and 'duplicate' gives 40001 here and 'duplicate' from
     * getServerErrorMsg.
     */
    public int getServerErrorCode() {
        return mBundle.getInt(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return mBundle.getString(NGRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }
}
