package com.elvatra.lifepyramid.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照/相册选图
 * The picked or shot image is copied into the cache folder, and imgPath holds that file's path.
 */
public class CameraUtils {
    /**
     * Request codes kept clear of the 0-4 result codes the screens switch on.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_ALBUM = 101;

    private Activity activity;
    /**
     * Where the camera writes the photo; a MediaStore entry, so no file provider is needed.
     */
    private Uri cameraUri;
    public String imgPath;

    public CameraUtils(Activity activity) {
        this.activity = activity;
    }

    //拍照
    public void camera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    //相册
    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * True when this is a camera or album result that gave an image, after imgPath is set.
     */
    public boolean onResultImage(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        if (requestCode == REQUEST_CAMERA) {
            return copy(cameraUri);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            return copy(data.getData());
        }
        return false;
    }

    private boolean copy(Uri uri) {
        File file = new File(XFileUtil.getCacheDownloadDir(activity), "src_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            return false;
        }
        imgPath = file.getPath();
        return true;
    }
}
