package com.sybevo.voicechangerzh.util;

import java.util.Locale;

public class SizeUtil {
    /**
     * Convert bytes to a human-readable format
     */
    public static String byteFormat(long size, boolean isUnit){
        String []units = {" B", " KB", " MB", " GB", " TB", " PB",
                " EB", " ZB", " YB"};
        // Example: 1536 gives 1 group and "1.5 KB", 1048576 gives 2 groups and "1.0 MB", and 500
        // gives 0 groups and "500.0 B". An empty file has no logarithm: 0 groups, "0.0 B".
        int digitGroups = size > 0 ? (int) (Math.log(size) / Math.log(1024)) : 0;
        double result = size / Math.pow(1024, digitGroups);
        if (isUnit)
            return String.format(Locale.ENGLISH, "%.1f%s", result, units[digitGroups]);
        return String.format(Locale.ENGLISH, "%.1f", result);
    }
}
