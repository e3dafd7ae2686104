package com.vivo.mobilead.unified.nativead;

import android.util.Log;

/** Stand-in for the vivo ad SDK's native ad: its fields come from the placement id; reports are logged. */
public class NativeResponse {

    public final String title;
    public final String desc;
    public final String iconUrl;
    public final String imageUrl;
    private final String positionId;

    NativeResponse(String positionId) {
        this.positionId = positionId;
        title = "广告 " + positionId;
        desc = "来自 " + positionId + " 的广告";
        iconUrl = "ad://" + positionId + "/icon.png";
        imageUrl = "ad://" + positionId + "/image.png";
    }

    public void reportExposure() {
        Log.i("NativeResponse", "exposure " + positionId);
    }

    public void reportClick() {
        Log.i("NativeResponse", "click " + positionId);
    }
}
