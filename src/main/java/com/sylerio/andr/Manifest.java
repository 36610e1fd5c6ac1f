/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.sylerio.andr;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.sylerio.andr.permission.C2D_MESSAGE";
    }
}
