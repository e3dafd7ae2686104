package com.vivo.unionsdk.open;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the vivo union SDK, a sign-in service: each call is only logged. */
public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";

    public static void onPrivacyAgreed(Activity activity) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login");
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        Log.i(TAG, "jumpTo " + type);
    }
}
