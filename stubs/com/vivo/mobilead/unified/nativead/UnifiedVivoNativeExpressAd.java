package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedAdListener;

/** Stand-in for the vivo ad SDK's template ad, a view the SDK draws: like its banner. */
public class UnifiedVivoNativeExpressAd extends UnifiedVivoBannerAd {

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener);
    }
}
