package com.arthenica.mobileffmpeg;

// Stand-in for mobile-ffmpeg's Config (com.arthenica.mobileffmpeg), which is not served here.
// Only what VoiceChangerViewModel.mix uses: the two return codes and the last run's output.

import android.util.Log;

public class Config {

    public static final int RETURN_CODE_SUCCESS = 0;

    public static final int RETURN_CODE_CANCEL = 255;

    static final String TAG = "mobile-ffmpeg";

    /** Combined standard output and error of the last FFmpeg.execute run. */
    private static volatile String lastCommandOutput = "";

    private Config() {
    }

    static void setLastCommandOutput(String output) {
        lastCommandOutput = output == null ? "" : output;
    }

    public static void printLastCommandOutput(int logPriority) {
        Log.println(logPriority, TAG, lastCommandOutput);
    }
}
