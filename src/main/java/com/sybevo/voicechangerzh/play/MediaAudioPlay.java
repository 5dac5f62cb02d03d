/*
 * Wraps one Android MediaPlayer behind PlayStatusListener and reports each change to a
 * PlayBackListener as duration, position and AudioStatus. loadData must come before play: it
 * resets the player, sets the source and prepares it synchronously. play starts playback and, the
 * first time only, schedules a one-second position report on a single scheduler thread. pause and
 * seekTo act directly on the player. release shuts the scheduler down, reports release and frees
 * the player; after that, pause and seekTo do nothing.
 */
package com.sybevo.voicechangerzh.play;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MediaAudioPlay implements PlayStatusListener {
    private MediaPlayer mediaPlayer;
    private PlayBackListener playBackListener;
    /**
     * Single thread that runs PlayTime; set to null once it has been shut down.
     */
    private ScheduledExecutorService executors;
    /**
     * Handle of the repeating report; non-null means the schedule already exists.
     */
    private ScheduledFuture<?> playTime;
    private String path;

    public MediaAudioPlay(PlayBackListener playBackListener) {
        this.playBackListener = playBackListener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {

        });
        //预加载好多媒体数据
        mediaPlayer.setOnPreparedListener(mp -> {
            if (playBackListener != null) {
                playBackListener.playBack(mp.getDuration(), 0, AudioStatus.prepared);
            }
        });
        //播放异常监听
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer go on to call the completion listener after an
                // error, and that listener does nothing here.
                return false;
            }
        });
        executors = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public void loadData(String path) {
        this.path = path;
        try {
            // reset puts the player back in the idle state so that a player already holding a
            // source can take a new one; setDataSource outside idle would throw.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this.path);
            // prepare() blocks the calling thread until the file is ready. An IOException is
            // logged and reported as error, with -1 for both values.
            mediaPlayer.prepare();
            if (playBackListener != null) {
                playBackListener.playBack(-1, -1, AudioStatus.load);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (playBackListener != null) {
                playBackListener.playBack(-1, -1, AudioStatus.error);
            }
        }
    }

    @Override
    public void release() {
        // The null check makes a second release call harmless.
        if (mediaPlayer != null) {
            // The scheduler is stopped first, so no report reaches a player that is being
            // released.
            stopUpdatingCallbackWithPosition();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    public void play() {
        // Calling play while already playing does nothing and sends no event.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (playBackListener != null) {
                playBackListener.playBack(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition(), AudioStatus.play);
            }
            // The first play schedules a position report every second; it reports only while playing,
            // so later plays after a pause need no other.
            if (playTime == null) {
                // With a 1000 ms delay and period, reports arrive about 1 s, 2 s, 3 s after the
                // first start.
                playTime = executors.scheduleAtFixedRate(new PlayTime(), 1000, 1000, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            if (playBackListener != null) {
                playBackListener.playBack(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition(), AudioStatus.pause);
            }
        }
    }

    @Override
    public void seekTo(int playProgress) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(playProgress);
        }
    }

    private void stopUpdatingCallbackWithPosition() {
        if (executors != null) {
            // shutdownNow interrupts a running report and drops any pending one.
            executors.shutdownNow();
            executors = null;
            if (playBackListener != null) {
                playBackListener.playBack(0, 0, AudioStatus.release);
            }
        }
    }

    /**
     * Runs on the scheduler thread, so playBack is called off the main thread. The catch matters
     * because a fixed-rate task that throws would not be run again.
     */
    class PlayTime implements Runnable {

        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                try {
                    if (playBackListener != null) {
                        playBackListener.playBack(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition(), AudioStatus.play);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


}
