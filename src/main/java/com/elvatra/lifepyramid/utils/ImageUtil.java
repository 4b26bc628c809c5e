/*
 * Shows a remote image in a Fresco SimpleDraweeView, building its URI by appending path directly
 * to ConstHost.URL.
 */
package com.elvatra.lifepyramid.utils;

import android.net.Uri;

import com.elvatra.lifepyramid.ConstHost;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageUtil {
    public static void bindImage(SimpleDraweeView simpleDraweeView, String path) {
        Uri uri = Uri.parse(ConstHost.URL + path);
        simpleDraweeView.setImageURI(uri);
    }
}
