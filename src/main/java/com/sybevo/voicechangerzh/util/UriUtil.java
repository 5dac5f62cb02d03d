package com.sybevo.voicechangerzh.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {
    /**
     * A content Uri for the file through the FileProvider that the manifest declares, so that the
     * app receiving a share can read it.
     */
    public static Uri getFileUri(Context context, String type, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
