/*
 * Playback controls a player takes: load a path, play, pause, seek and release.
 */
package com.sybevo.voicechangerzh.play;

public interface PlayStatusListener {

    void loadData(String path);

    void play();

    void pause();

    void seekTo(int playProgress);

    void release();

}
