package com.sybevo.voicechangerzh.util;

import java.util.Locale;

public class SizeUtil {
    /**
     * Convert bytes to a human-readable format
     */
    public static String byteFormat(long size, boolean isUnit){
        String []units = {" B", " KB", " MB", " GB", " TB", " PB",
                " EB", " ZB", " YB"};
        // Example: 1536 gives 1 group and "1.5 KB", and 1048576 gives 2 groups and "1.0 MB".
        int digitGroups = (int) (Math.log(size) / Math.log(1024));
        double l_Result = size > 1024 ? (size / Math.pow(1024, digitGroups)) : (size / 1024.0);
        if (isUnit)
            return String.format(Locale.ENGLISH, "%.1f%s", l_Result, units[digitGroups]);
        return String.format(Locale.ENGLISH, "%.1f", l_Result);
    }
}
