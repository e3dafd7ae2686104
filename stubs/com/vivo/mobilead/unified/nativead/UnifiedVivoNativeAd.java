package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/** Stand-in for the vivo ad SDK's native ad load: one ad a load, which the app draws. */
public class UnifiedVivoNativeAd extends BaseAd<NativeAdListener> {

    public UnifiedVivoNativeAd(Activity activity, AdParams params, NativeAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(new NativeResponse(positionId));
    }
}
