/*
 * Main-thread helpers backed by the application context and one shared Handler on the main looper.
 */
package com.ralrivel.utils;

import android.os.Handler;
import android.os.Looper;

import com.ralrivel.QCYXApplication;

public class ViewUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static String getString(int resId) {
        return QCYXApplication.getContext().getString(resId);
    }

    /** Runs the task on the main thread. */
    public static void runInHandlerThread(Runnable task) {
        // Posts even when the caller is already on the main thread, so the task runs later, not
        // inline.
        MAIN.post(task);
    }
}
