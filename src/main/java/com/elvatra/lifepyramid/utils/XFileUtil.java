package com.elvatra.lifepyramid.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders for the app's temporary image files, created on first use.
 */
public class XFileUtil {

    /**
     * Path of the cache folder, without a trailing "/".
     */
    public static String getCacheDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "download");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Path of the image folder, with a trailing "/" so a file name can be appended.
     */
    public static String getImageDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "image");
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
