package com.vivo.mobilead.unified.base;

import android.view.View;

/** Stand-in for the vivo ad SDK: what an ad tells the app. */
public interface UnifiedAdListener {

    /** view is the ad to put on screen; null for full-screen ads, which show themselves. */
    void onAdReady(View view);

    void onAdFailed(VivoAdError vivoAdError);

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }

    default void onRewardVerify() {
    }
}
