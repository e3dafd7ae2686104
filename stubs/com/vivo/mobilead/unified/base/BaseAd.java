package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/** Stand-in for the vivo ad SDK: what its ads share. */
public abstract class BaseAd<L extends UnifiedAdListener> {

    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final String positionId;
    protected final L listener;

    protected BaseAd(Activity activity, AdParams params, L listener) {
        this.activity = activity;
        this.positionId = params.positionId;
        this.listener = listener;
    }

    /** Fails before init, for an empty placement id or with no network; answers on the main thread. */
    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        VivoAdError error = !VivoAdManager.getInstance().isInitialized() ? new VivoAdError(1, "not initialized")
                : positionId == null || positionId.isEmpty() ? new VivoAdError(2, "no placement id")
                : network == null || !network.isConnected() ? new VivoAdError(3, "no network")
                : null;
        MAIN.post(() -> {
            if (error == null) {
                onLoaded();
            } else {
                listener.onAdFailed(error);
            }
        });
    }

    protected abstract void onLoaded();

    /** A solid block of color with a word on it; a tap runs tap. */
    protected TextView block(String word, int color, View.OnClickListener tap) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(40, 40, 40, 40);
        view.setOnClickListener(tap);
        return view;
    }
}
