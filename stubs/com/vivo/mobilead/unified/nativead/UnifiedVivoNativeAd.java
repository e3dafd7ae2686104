package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's native ad load: one ad a load, which the app draws. */
public class UnifiedVivoNativeAd extends BaseAd {

    private final NativeAdListener listener;

    public UnifiedVivoNativeAd(Activity activity, AdParams params, NativeAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(new NativeResponse(positionId));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
