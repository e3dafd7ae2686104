package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: where an ad's back button leads; the stand-in does not use it. */
public class BackUrlInfo {

    public BackUrlInfo(String url, String title) {
    }
}
