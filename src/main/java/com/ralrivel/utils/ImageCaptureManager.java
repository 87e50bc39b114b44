package com.ralrivel.utils;

import android.content.Context;

/**
 * Builds the camera intent and remembers where the photo will be written: the photo picker's
 * capture manager, whose FileProvider authority is this app's "com.ralrivel.fileprovider".
 */
public class ImageCaptureManager extends me.iwf.photopicker.utils.ImageCaptureManager {

    public ImageCaptureManager(Context context) {
        super(context);
    }
}
