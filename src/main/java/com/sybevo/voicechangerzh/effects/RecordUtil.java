/*
 * Loads the three native libraries on first use and declares one native recording call that takes
 * a file path.
 */
package com.sybevo.voicechangerzh.effects;

public class RecordUtil {
    static{
        System.loadLibrary("fmod");//加载fmod库
        System.loadLibrary("fmodL");//加载fmodl库
        System.loadLibrary("changer");
    }
    public static native void record(String filePath);
}
