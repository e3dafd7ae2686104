package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: where an ad's back button leads. */
public class BackUrlInfo {

    public BackUrlInfo(String url, String title) {
    }
}
