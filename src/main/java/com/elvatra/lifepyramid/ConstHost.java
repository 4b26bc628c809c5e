/*
 * Holds the server base URL, overridable via system property lifepyramid.url.
 */
package com.elvatra.lifepyramid;

public final class ConstHost {
    //网络地址前缀
    public static String URL = System.getProperty("lifepyramid.url", "http://203.0.113.10");
}
