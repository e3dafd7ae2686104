package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: what a native ad load tells the app. */
public interface NativeAdListener {

    void onAdReady(NativeResponse response);

    void onAdFailed(VivoAdError vivoAdError);
}
