/*
 * Holds the app-specific C2D_MESSAGE permission name as a constant for GCM code.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.weldazo.mobile.apk.zalrira.omh.herbs.permission.C2D_MESSAGE";
    }
}
