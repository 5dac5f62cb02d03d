package com.sybevo.voicechangerzh.play;

/**
 * States a player reports with each playBack callback, from load through release.
 */
public enum AudioStatus {
    play,
    pause,
    play_completion,
    load,
    error,
    prepared,
    release
}
