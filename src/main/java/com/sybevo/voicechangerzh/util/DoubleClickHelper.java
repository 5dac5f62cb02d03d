/*
 * Returns true when called within 500 ms of the last accepted call, using one timestamp shared by
 * every caller.
 */
package com.sybevo.voicechangerzh.util;

/**
 * 处理一次点击两次触发事件的帮助类
 */
public class DoubleClickHelper {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
