package com.vivo.mobilead.unified.nativead;

import android.util.Log;

/** Stand-in for the vivo ad SDK's native ad: its fields come from the placement id; reports are logged. */
public class NativeResponse {

    private final String positionId;

    NativeResponse(String positionId) {
        this.positionId = positionId;
    }

    public String getTitle() {
        return "广告 " + positionId;
    }

    public String getDesc() {
        return "来自 " + positionId + " 的广告";
    }

    public String getIconUrl() {
        return "ad://" + positionId + "/icon.png";
    }

    public String getImgUrl() {
        return "ad://" + positionId + "/image.png";
    }

    public void reportExposure() {
        Log.i("NativeResponse", "exposure " + positionId);
    }

    public void reportClick() {
        Log.i("NativeResponse", "click " + positionId);
    }
}
