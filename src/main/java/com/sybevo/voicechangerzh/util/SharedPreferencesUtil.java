/*
 * Wraps one private SharedPreferences file, named after the package, with typed getters and
 * setters. A static block opens the file and one shared Editor when the class is first used. Every
 * setter commits synchronously, so a read right after a write sees the new value.
 */
package com.sybevo.voicechangerzh.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    /**
     * One Editor is shared by all setters. Each setter puts one value and commits at once, so
     * nothing stays pending between calls.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences spf;

    static{
        if(spf == null){
            // This runs when the class loads, so AppContext must already hold the application or
            // loading fails.
            spf = AppContext.getApplication().getSharedPreferences(AppContext.getApplication().getPackageName(), Context.MODE_PRIVATE);
            editor = spf.edit();
        }
    }
    /**
     * Key for the stored flag that DialogUtil sets true once the privacy prompt is accepted.
     */
    public static String first = "first";//判断应用是否是第一次使用

    /**
     * Falls back to mode_normal (0) when no mode is stored under key.
     */
    public static int getAudioType(String key){
        return getValue(key,Common.mode_normal);
    }

    public static void setValue(String key, int value){
        editor.putInt(key,value);
        // commit writes to disk on the calling thread and blocks until done.
        editor.commit();
    }

    public static void setValue(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    public static void setValue(String key, float value){
        editor.putFloat(key,value);
        editor.commit();
    }

    public static void setValue(String key, long value){
        editor.putLong(key,value);
        editor.commit();
    }

    public static void setValue(String key, String value){
        editor.putString(key,value);
        editor.commit();
    }

    public static int getValue(String key, int defaultValue){
        return spf.getInt(key,defaultValue);
    }

    public static boolean getValue(String key, boolean defaultValue){
        return spf.getBoolean(key,defaultValue);
    }

    public static float getValue(String key, float defaultValue){
        return spf.getFloat(key,defaultValue);
    }

    public static long getValue(String key, long defaultValue){
        return spf.getLong(key,defaultValue);
    }

    public static String getValue(String key, String defaultValue){
        return spf.getString(key,defaultValue);
    }
}
