// Stand-in for the unserved PhotoPicker library (me.iwf.photopicker): its file helper.
package me.iwf.photopicker.utils;

import java.io.File;

public class FileUtils {
    /** True when dirPath is a folder afterwards: it existed already or has just been made. */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
