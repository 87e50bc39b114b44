/*
 * Shared toast helper. Every public overload funnels into show, which posts a Runnable to a
 * main-looper Handler. That Runnable builds the toast with the application context and centres it
 * when asked.
 */
package com.ralrivel.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.ralrivel.QCYXApplication;

/**
 * Shows toasts from any thread: each one is posted to the main looper.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    /**
     * Bound to the main looper, so posting works even from threads that have no looper of their
     * own.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * duration is passed straight to Toast.makeText, so it takes Toast.LENGTH_SHORT or
     * LENGTH_LONG.
     */
    public void showToast(String msg, int duration) {
        show(msg, duration, false);
    }

    /** Shows the number itself (it is not a resource id). */
    public void showToast(int value) {
        show(String.valueOf(value), Toast.LENGTH_SHORT, false);
    }

    public void showCenterToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public void showCenterToast(String msg, int duration) {
        show(msg, duration, true);
    }

    /**
     * The parameters are final because the anonymous Runnable captures them. The toast is built
     * inside run, so it is made on the main thread.
     */
    private void show(final String msg, final int duration, final boolean center) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(QCYXApplication.getContext(), msg, duration);
                if (center) {
                    // Zero offsets keep it exactly centred.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        });
    }
}
