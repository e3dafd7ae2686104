package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: where an ad's back button leads. */
public class BackUrlInfo {

    public final String url;
    public final String title;

    public BackUrlInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
