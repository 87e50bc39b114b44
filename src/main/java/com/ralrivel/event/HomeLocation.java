/*
 * Holds public latitude, longitude and text fields for a location, while the "uses location" flag
 * lives in shared preferences under isUsePlotKey. init and resetHomeLocation write false to it,
 * setUsePlot writes a given value while holding a static lock, and getUsePlot reads it back.
 */
package com.ralrivel.event;

import com.ralrivel.utils.SharedPreferencesUtils;

/**
 * 保存首页用到的定位
 */
public class HomeLocation {
    public Double latitude=0.0;
    public Double longitude=0.0;
    public String locationString="";
    public boolean needUpdateToGlobal=false;

    private boolean isUsePlot=false;//是否使用了定位

    private static Object lock=new Object();

    private static String homeLocationObj="homeLocationObj";//首页定位
    private static String isUsePlotKey="isUsePlot";


    public static void init() {
        resetHomeLocation();
    }

    public static void resetHomeLocation() {
        SharedPreferencesUtils.saveBooleanPreferences(isUsePlotKey,false);
    }

    public static void setUsePlot(boolean status) {
        synchronized (lock){
            SharedPreferencesUtils.saveBooleanPreferences(isUsePlotKey,status);
        }
    }

    /**
     * Reads the stored preference, not the private isUsePlot field, so every instance sees the
     * same value.
     */
    public boolean getUsePlot() {
        return SharedPreferencesUtils.getPreferenceValueBoolean(isUsePlotKey);
    }
}
