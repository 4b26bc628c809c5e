/*
 * Turns an image file into a JPEG file, either bounding its longer side in pixels or bounding its
 * size in bytes. Both methods decode through decode(), which throws IOException when the file
 * cannot be decoded. Both write through write(), which can delete the source after the output is
 * written.
 */
package com.elvatra.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class XImageUtil {

    /** Writes srcPath as a JPEG whose longer side is at most maxPx. */
    public static void ratioAndGenThumb(String srcPath, String outPath, float maxPx, boolean deleteSrc)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved side still reaches maxPx. For a 4000 px side
        // and maxPx 1000: 2000 gives 2, 1000 gives 4, and 500 stops, so the decode is about 1000
        // px.
        while (longer / (options.inSampleSize * 2) >= maxPx) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(srcPath, options);
        float scale = maxPx / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Only shrinks; an image already within maxPx keeps its size.
        if (scale < 1) {
            // Math.max keeps each side at least 1 px for very thin images.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        write(out, outPath, srcPath, deleteSrc);
    }

    /** Writes srcPath as a JPEG, lowering the quality until it is at most maxSizeKB. */
    public static void compressAndGenImage(String srcPath, String outPath, int maxSizeKB, boolean deleteSrc)
            throws IOException {
        Bitmap bitmap = decode(srcPath, new BitmapFactory.Options());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 100, 90 … 10. It stops at 10 even if the output is still larger; for
        // example, 200 KB means 204800 bytes.
        while (out.size() > maxSizeKB * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        write(out, outPath, srcPath, deleteSrc);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }

    private static void write(ByteArrayOutputStream out, String outPath, String srcPath, boolean deleteSrc)
            throws IOException {
        FileOutputStream file = new FileOutputStream(outPath);
        try {
            out.writeTo(file);
        } finally {
            file.close();
        }
        if (deleteSrc) {
            // The result of delete is ignored.
            new File(srcPath).delete();
        }
    }
}
