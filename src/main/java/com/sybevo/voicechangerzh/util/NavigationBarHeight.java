package com.sybevo.voicechangerzh.util;

import android.app.Activity;
import android.content.res.Resources;

public class NavigationBarHeight {
    /**
     * The system navigation bar's height in pixels, or 0 where the system declares none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
