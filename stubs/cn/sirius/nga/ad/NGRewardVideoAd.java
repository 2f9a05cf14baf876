/*
 * Stand-in for the ad SDK's rewarded video. No video plays: showing it once plays the callbacks of
 * a video watched to its end, with a valid reward in the bundle under the REWARD_EXTRA_KEY_ keys.
 */
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

import cn.sirius.nga.config.AdPlacement;

public class NGRewardVideoAd {

    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "error_msg";

    private final AdPlacement placement;
    private RewardAdInteractionListener listener;
    private boolean shown;
    boolean cached;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isValid, int type, Bundle extraData);

        void onSkippedVideo();
    }

    /** Tells whether the ad can be shown: once it is cached, and only once. */
    public interface MediationManager {
        boolean isReady();
    }

    NGRewardVideoAd(AdPlacement placement) {
        this.placement = placement;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return () -> cached && !shown;
    }

    public void showRewardVideoAd(Activity activity) {
        shown = true;
        listener.onAdShow();
        listener.onVideoComplete();
        Bundle reward = new Bundle();
        reward.putString(REWARD_EXTRA_KEY_REWARD_NAME, placement.getCodeId());
        reward.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, 1);
        reward.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
        listener.onRewardArrived(true, 0, reward);
        listener.onAdClose();
    }
}
