/*
 * Holds the upload size cap: 1024 * 800 = 819200 bytes.
 */
package com.elvatra.lifepyramid.factory;

/**
 * 常量设置
 */
public class Const {

    public static int UPLOADFILE_MAX_SIZE = 1024 * 800;

}
