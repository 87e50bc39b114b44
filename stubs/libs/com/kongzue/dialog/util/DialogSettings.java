// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): its global settings.
package com.kongzue.dialog.util;

public class DialogSettings {
    /** When true, a CustomDialog shown while another is open waits until that one is dismissed. */
    public static boolean modalDialog = false;

    /** Puts the settings back to their defaults. */
    public static void init() {
        modalDialog = false;
    }
}
