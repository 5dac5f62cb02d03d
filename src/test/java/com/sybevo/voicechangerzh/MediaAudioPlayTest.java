package com.sybevo.voicechangerzh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sybevo.voicechangerzh.play.MediaAudioPlay;
import com.sybevo.voicechangerzh.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaAudioPlayTest {

    /** MediaAudioPlay loads, plays and pauses a file, reporting each step with the duration and position, each second while it plays. */
    @Test
    public void loadsPlaysAndPauses() throws Exception {
        String path = TestAudio.tone(new java.io.File(FileUtils.saveWavSave("media")), 440, 1).getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        MediaAudioPlay player = new MediaAudioPlay((duration, progress, status) -> events.add(status + " " + duration + " " + progress));

        player.loadData(path);
        shadowOf(Looper.getMainLooper()).idle();
        player.play();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        player.pause();
        player.release();

        assertEquals(Arrays.asList("load -1 -1", "prepared 3000 0", "play 3000 0", "play 3000 0", "play 3000 0", "pause 3000 500", "release 0 0"), events);
    }
}
