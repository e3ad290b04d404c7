package com.elnorex.phonelocation;

/** Permissions required to use features provided by Jpush SDK
 */
public final class Manifest {

    public static final class permission {
        /**
         * Begins with the same application ID as BuildConfig.
         */
        public static final String JPUSH_MESSAGE = "com.xbqdingwei.hw.permission.JPUSH_MESSAGE";
    }
}
