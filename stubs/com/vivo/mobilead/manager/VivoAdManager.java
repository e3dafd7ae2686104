package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK, an ad service: init succeeds when a media id is set. */
public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean initialized;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        initialized = config.mediaId != null && !config.mediaId.isEmpty();
        if (initialized) {
            callback.suceess();
        } else {
            callback.failed(new VivoAdError(1, "no media id"));
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
