package com.ralrivel.base;

import com.ralrivel.QCYXApplication;
import com.ralrivel.utils.SharedPreferencesUtils;

import java.io.File;

/**
 * App-wide session values: the login token and the folder for saved pictures.
 */
public class LkhdManager {
    private static final LkhdManager INSTANCE = new LkhdManager();

    private LkhdManager() {
    }

    public static LkhdManager getInstance() {
        return INSTANCE;
    }

    /** The stored login token, or null when nobody is logged in. */
    public String getToken() {
        return SharedPreferencesUtils.getPreferenceValue("token");
    }

    /** The folder cropped pictures are saved into; created if missing. */
    public File getOfficialRootFile() {
        return QCYXApplication.getContext().getExternalFilesDir("official");
    }

    /** Records that the user has shared through WeChat. */
    public void markShared() {
        SharedPreferencesUtils.saveBooleanPreferences("is_shared", true);
    }
}
