package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/** Stand-in for the vivo ad SDK's splash ad: a block with 跳过 on it that runs out after 5 s. */
public class UnifiedVivoSplashAd extends BaseAd<UnifiedVivoSplashAdListener> {

    private boolean ended;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params, listener);
    }

    @Override
    protected void onLoaded() {
        FrameLayout view = new FrameLayout(activity);
        view.addView(block("广告", Color.rgb(0, 120, 200), v -> listener.onAdClick()));
        view.addView(block("跳过", Color.DKGRAY, v -> end(true)), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdReady(view);
        listener.onAdShow();
        // The countdown here is a fixed 5 s that nothing in the params can change; the ended flag
        // lets only the first of skip or time-out reach the listener.
        MAIN.postDelayed(() -> end(false), 5000);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
