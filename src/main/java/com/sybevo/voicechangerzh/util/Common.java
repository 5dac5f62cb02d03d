/*
 * Defines the int codes for audio modes: 0 is the unprocessed voice, 1 to 5 are further voice
 * modes, and 10 to 24 are mixed-in sounds.
 */
package com.sybevo.voicechangerzh.util;

public class Common {
    /**
     * Zero is the default that SharedPreferencesUtil.getAudioType returns when no mode has been
     * saved.
     */
    public static final int mode_normal = 0;
    public static final int mode_ll = 1;
    public static final int mode_ds = 2;
    public static final int mode_js = 3;
    public static final int mode_gg = 4;
    public static final int mode_kl = 5;
    /**
     * The codes 10 to 24 run in the same order as the sound entries that MixUtil.mix builds.
     */
    public static final int mode_thunder = 10;
    public static final int mode_lake = 11;
    public static final int mode_wind = 12;
    public static final int mode_thunderstorm = 13;
    public static final int mode_rain = 14;
    public static final int mode_forest = 15;
    public static final int mode_landslide = 16;
    public static final int mode_water_flow = 17;
    public static final int mode_bird_calling = 18;
    public static final int mode_leaves = 19;
    public static final int mode_cattle = 20;
    public static final int mode_beast = 21;
    public static final int mode_game = 22;
    public static final int mode_cartoons = 23;
    public static final int mode_interesting = 24;
}
