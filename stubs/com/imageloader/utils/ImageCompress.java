/*
 * Stand-in for com.imageloader's ImageCompress, a local module of the original build that isn't
 * here (and no library of that name is served). Turns an image into Base64 JPEG text: a file is
 * decoded scaled down to at most MAX_SIDE px on its longer side, then Bitmap.compress makes the
 * JPEG.
 */
package com.imageloader.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageCompress {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 70;

    private ImageCompress() {
    }

    /** The image file as Base64 JPEG text; "" when it can't be read. */
    public static String bitmapToString(String filePath) {
        if (filePath == null || !new File(filePath).isFile()) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmapToString(bitmap);
    }

    /** The bitmap as Base64 JPEG text; "" for none. */
    public static String bitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
