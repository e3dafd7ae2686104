package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.UnifiedAdListener;

/** Stand-in for the vivo ad SDK's interstitial: a full-screen dialog with 广告 and 关闭. */
public class UnifiedVivoInterstitialAd extends BaseAd<UnifiedAdListener> {

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(null);
    }

    /**
     * This stub shows its dialog even when no load has succeeded, and reports onAdShow as soon as
     * the dialog is shown.
     */
    public void showAd() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(block("广告", Color.rgb(200, 90, 0), v -> listener.onAdClick()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        view.addView(block("关闭", Color.DKGRAY, v -> dialog.dismiss()));
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> closed());
        dialog.show();
        listener.onAdShow();
    }

    protected void closed() {
        listener.onAdClose();
    }
}
