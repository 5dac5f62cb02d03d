package com.sybevo.voicechangerzh.util;

import android.app.Application;

/**
 * The running Application, handed on by App.onCreate for code that has no Context of its own.
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
