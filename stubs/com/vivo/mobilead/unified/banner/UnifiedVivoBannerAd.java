package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.UnifiedAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's banner: a block with 广告 on it; a tap is a click. */
public class UnifiedVivoBannerAd extends BaseAd {

    private final UnifiedAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(block("广告", Color.rgb(0, 150, 80), v -> listener.onAdClick()));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
