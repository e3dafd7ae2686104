package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: a place, longitude first. */
public class VLocation {

    public VLocation(double longitude, double latitude) {
    }
}
