package com.jaeger.library;

// Stand-in for the StatusBarUtil library (com.jaeger.library), which is not served here.
// Only the call BaseBindActivity makes: a translucent status bar.

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Makes the activity's status bar translucent. Safe to call before super.onCreate: the
     * window exists once the activity is attached.
     */
    @SuppressWarnings("deprecation")
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
