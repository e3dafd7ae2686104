package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.UnifiedAdListener;

/** Stand-in for the vivo ad SDK's banner, also used for template ads: a block with 广告 on it; a tap is a click. */
public class UnifiedVivoBannerAd extends BaseAd<UnifiedAdListener> {

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(block("广告", Color.rgb(0, 150, 80), v -> listener.onAdClick()));
    }
}
