/*
 * Exposes the app's custom JPush message permission name as a constant.
 */
package com.elvatra.lifepyramid;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.shengmingjinzita.lifepyramid.permission.JPUSH_MESSAGE";
    }
}
