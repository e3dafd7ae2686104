package com.vivo.mobilead.unified.splash;

import com.vivo.mobilead.unified.base.UnifiedAdListener;

/** Stand-in for the vivo ad SDK: what a splash ad tells the app. */
public interface UnifiedVivoSplashAdListener extends UnifiedAdListener {

    void onAdSkip();

    void onAdTimeOver();
}
