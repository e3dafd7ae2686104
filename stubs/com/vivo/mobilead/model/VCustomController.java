package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: what the app lets the SDK read. */
public interface VCustomController {

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    String getImei();

    boolean isCanUsePhoneState();

    boolean isCanUseLocation();

    VLocation getLocation();
}
