package com.sybevo.voicechangerzh.play;

public interface PlayBackListener {
    /**
     * duration and progress are in milliseconds; load and error pass -1 for both and release passes 0.
     */
    void playBack(int duration, int progress, AudioStatus status);
}
