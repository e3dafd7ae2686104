package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: a place, longitude first; the stand-in does not use it. */
public class VLocation {

    public VLocation(double longitude, double latitude) {
    }
}
