// Stand-in for the unserved AndroidAutoSize library (me.jessyan:autosize): its debug log helper.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
