/*
 * Shadows MediaMetadataRetriever for the tests. setDataSource keeps the path once it names a file,
 * and extractMetadata answers only the duration key by running ffprobe on that path. ffprobe's
 * seconds are turned into whole milliseconds as a string.
 */
package com.sybevo.voicechangerzh.shadows;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Robolectric's MediaMetadataRetriever reads no file. This shadow, registered for every
 * run in robolectric.properties, answers the duration from the file itself through Debian's
 * ffprobe; other keys stay unknown (null).
 */
@Implements(MediaMetadataRetriever.class)
public class FfprobeMediaMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        // A path that is not a file throws, leaving no path stored.
        if (!new File(path).isFile()) {
            throw new IllegalArgumentException("no such file: " + path);
        }
        this.path = path;
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        // Any other key, or no data source set, gives null.
        if (keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null) {
            return null;
        }
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration", "-of", "csv=p=0", "file:" + path).redirectErrorStream(true).start();
            String line;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                line = reader.readLine();
            }
            // Seconds become rounded milliseconds; for example, 1.9996 gives "2000".
            return process.waitFor() == 0 && line != null
                    ? String.valueOf(Math.round(Double.parseDouble(line.trim()) * 1000)) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
