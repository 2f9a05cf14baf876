/*
 * Stand-in for the ad SDK's ad loader. There is no ad server: a load fails until the SDK is
 * started or when the placement has no slot id, and otherwise delivers an ad for that placement,
 * first loaded and then cached; only a cached ad is ready to show.
 */
package cn.sirius.nga.ad;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.config.AdPlacement;

public class NGAdBase {

    public interface RewardVideoAdListener {
        void onError(int errCode, String errMsg);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdPlacement placement, RewardVideoAdListener listener) {
        if (!NGAdSdk.isSdkReady()) {
            listener.onError(1, "the ad sdk is not started");
        } else if (placement.getCodeId() == null || placement.getCodeId().isEmpty()) {
            listener.onError(2, "no ad slot id");
        } else {
            NGRewardVideoAd ad = new NGRewardVideoAd(placement);
            listener.onRewardVideoAdLoad(ad);
            ad.cached = true;
            listener.onRewardVideoCached(ad);
        }
    }
}
