package com.vivo.mobilead.unified.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.UnifiedAdListener;

/** Stand-in for the vivo ad SDK: a native ad load answers with the ad, not a view. */
public interface NativeAdListener extends UnifiedAdListener {

    @Override
    default void onAdReady(View view) {
    }

    void onAdReady(NativeResponse response);
}
