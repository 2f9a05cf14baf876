/*
 * Stand-in for the ad SDK's manager, which makes the ad loaders.
 */
package cn.sirius.nga;

import android.content.Context;

import cn.sirius.nga.ad.NGAdBase;

public class NGAdManager {

    public NGAdBase createAdNative(Context context) {
        return new NGAdBase();
    }
}
