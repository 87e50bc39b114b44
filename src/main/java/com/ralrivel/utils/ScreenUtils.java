/*
 * Reads the current display width from the application context's resources.
 */
package com.ralrivel.utils;

import com.ralrivel.QCYXApplication;

public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return QCYXApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
