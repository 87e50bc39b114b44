package com.ralrivel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrivel.QCYXApplication;

/**
 * All app preferences, in one file. The int methods share one key space, so a value saved by
 * either save method is read by either get method.
 */
public class SharedPreferencesUtils {
    private static final String PREFS_NAME = "ralrivel_prefs";

    private static SharedPreferences prefs() {
        return QCYXApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void savePreferenceValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The stored string, or null when absent. */
    public static String getPreferenceValue(String key) {
        return prefs().getString(key, null);
    }

    public static void removePreferenceValue(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void saveBooleanPreferences(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getPreferenceValueBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void savePreferenceValueInt(String key, Integer value) {
        saveIntValue(key, value);
    }

    /** A null value removes the key, so it reads back as 0. */
    public static void saveIntValue(String key, Integer value) {
        if (value == null) {
            removePreferenceValue(key);
        } else {
            prefs().edit().putInt(key, value).apply();
        }
    }

    public static int getIntValue(String key) {
        return prefs().getInt(key, 0);
    }

    public static int getPreferenceValueInt(String key) {
        return getIntValue(key);
    }
}
