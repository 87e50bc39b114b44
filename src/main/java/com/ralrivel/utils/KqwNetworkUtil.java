/*
 * Checks through ConnectivityManager whether the device currently has a connected network.
 */
package com.ralrivel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class KqwNetworkUtil {

    /** true when a network is connected. */
    public static boolean getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Without an active network the info is null, so that case returns false, and so does a
        // network that is still connecting.
        return info != null && info.isConnected();
    }
}
