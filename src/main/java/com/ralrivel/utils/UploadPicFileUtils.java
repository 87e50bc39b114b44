package com.ralrivel.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class UploadPicFileUtils {

    /** The bitmap as JPEG, Base64-encoded (with line breaks, Base64.DEFAULT). */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * The photo stretched to the overlay's width and the given height, with the overlay (the
     * page's picture) drawn over it.
     */
    public static Bitmap newBitmap(int height, Bitmap nativeBmp, Bitmap photoBmp) {
        int width = nativeBmp.getWidth();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photoBmp, null, new Rect(0, 0, width, height), null);
        canvas.drawBitmap(nativeBmp, 0, 0, null);
        return result;
    }
}
