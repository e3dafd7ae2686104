package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's constants. */
public class VivoConstants {

    public enum JumpType { FORUM }
}
