package org.fmod;

// Stand-in for the FMOD audio engine's Java side (org.fmod.FMOD). The engine is not rebuilt:
// the effect player in libchanger hands the audio to ffmpeg, so init only notes the context.

import android.content.Context;

public class FMOD {

    private static Context context;

    private FMOD() {
    }

    public static void init(Context context) {
        FMOD.context = context.getApplicationContext();
    }
}
