package com.ralrivel.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IOUtils {

    /** Same store as SharedPreferencesUtils. */
    public static String getPreferenceValue(String key) {
        return SharedPreferencesUtils.getPreferenceValue(key);
    }

    /** Writes the bitmap into the file; false when it could not be written. */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
