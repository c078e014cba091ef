/*
 * Holds the service's permission name strings in a nested permission class, so callers refer to
 * them as Manifest.permission constants.
 */
package com.zalvidor.fusionservice;

public final class Manifest {
    public static final class permission {
        public static final String FUSION_CHANGE = "com.zalvidor.permission.FUSION_CHANGE";
        public static final String FUSION_ACCESS = "com.zalvidor.permission.FUSION_ACCESS";
        public static final String FUSION_PRIVATE = "com.zalvidor.permission.FUSION_PRIVATE";
    }
}
