package com.ralrivel;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its own context for the utilities and holds a few app-wide flags.
 */
public class QCYXApplication extends Application {
    private static Context context;

    /** Set by the goods list: true when a goods item is opened for editing. */
    public static boolean isJump;
    public static boolean isDelete;
    public static boolean isAttributeRowEmpty;
    /** Unread orders counted while the new-order list binds. */
    public static int unreadOrderCount;
    public static boolean WatermarkDetecting;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void initPush() {
        // The code names no push library, so there is nothing to set up.
    }
}
