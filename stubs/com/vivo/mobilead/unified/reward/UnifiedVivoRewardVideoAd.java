package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;

/** Stand-in for the vivo ad SDK's rewarded video: its dialog verifies the reward before it reports close. */
public class UnifiedVivoRewardVideoAd extends UnifiedVivoInterstitialAd {

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    protected void closed() {
        listener.onRewardVerify();
        super.closed();
    }
}
