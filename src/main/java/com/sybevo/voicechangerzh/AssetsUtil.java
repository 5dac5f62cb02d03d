/*
 * Recursively copies an asset file or folder tree to a filesystem path. Folders become
 * directories, and files are streamed across in 1 KB chunks. Errors are printed and swallowed, so
 * the caller gets no sign of failure.
 */
package com.sybevo.voicechangerzh;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    public static void copyFilesForAssets(Context context, String fileName, String newPath) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // An empty listing means the name is a file or is absent. For an absent name, open
            // below throws, and the exception is caught and printed.
            String[] fileNames = context.getAssets().list(fileName);
            if (fileNames.length > 0) {
                File file = new File(newPath);
                file.mkdirs();
                for (String string : fileNames) {
                    // Each child opens its own streams. This call's stream variables stay null, so
                    // its finally block closes nothing.
                    copyFilesForAssets(context, fileName + "/" + string, newPath + "/" + string);
                }
            } else {
                inputStream = context.getAssets().open(fileName);
                fileOutputStream = new FileOutputStream(new File(newPath));
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();
                // The streams are closed here and again in finally. Closing an already-closed
                // Closeable has no effect.
                inputStream.close();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(inputStream, fileOutputStream);
        }
    }

    /**
     * Closes each non-null argument. An IOException is printed rather than thrown, so one failed
     * close does not stop the rest.
     */
    private static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
