/*
 * Drives SaveActivity under Robolectric for a saved WAV. One test writes a three-second tone and
 * opens the screen with its path and type. It then plays, pauses and resumes the file while
 * stepping the main looper clock, and checks the play icon, the elapsed and total time text, the
 * seek bar, and the share and home intents. The other test opens an empty file and expects zero
 * times. Views are found by child index under the content root, so the layout's child order is
 * part of what is tested.
 */
package com.sybevo.voicechangerzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sybevo.voicechangerzh.effects.EffectUtil;
import com.sybevo.voicechangerzh.ui.SaveActivity;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    /**
     * Stops any sound still playing so it does not run on into the next test.
     */
    @After
    public void stop() {
        EffectUtil.soundStop();
    }

    /** Icon and "00:00 / mm:ss" match the file; play, pause and resume flip the play icon, time and progress follow; share and toHome start their activities. */
    @Test
    public void showsPlaysSharesAndGoesHome() throws Exception {
        // Clears FileProvider's cached roots so the share Uri built later is resolved against this
        // test's files directory.
        SaveListActivityTest.forgetFileProviderRoots();
        // A 440 Hz tone of 3 seconds at the save path for "j10"; its length is where the total
        // time 00:03 comes from.
        File file = TestAudio.tone(new File(FileUtils.saveWavSave("j10")), 440, 3);
        // Stores type 3 under the file's absolute path, alongside the selectType 3 extra sent in
        // the intent.
        SharedPreferencesUtil.setValue(file.getAbsolutePath(), 3);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("path", file.getAbsolutePath()).putExtra("selectType", 3);
        // setup() takes the activity through create, start, resume and visible, so the views are
        // filled before the asserts run.
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, start).setup().get();
        // The layout's root view; its children are read by index, with 1 as the type icon and 4 as
        // the time text.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ImageView playIcon = (ImageView) ((ViewGroup) activity.findViewById(R.id.play)).getChildAt(0);
        // getCreatedFromResId tells which mipmap resource the drawable was loaded from.
        assertEquals(R.mipmap.record_js, shadowOf(((ImageView) root.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals("00:00 / 00:03", ((TextView) root.getChildAt(4)).getText().toString());
        assertEquals(R.mipmap.list_play, shadowOf(playIcon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.list_pause, shadowOf(playIcon.getDrawable()).getCreatedFromResId());
        // Waits up to 10 seconds (200 × 50 ms of real time) for isPlaying to report 0, the value
        // these tests treat as playback under way.
        for (int i = 0; i < 200 && EffectUtil.isPlaying() != 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, EffectUtil.isPlaying());
        // Advancing the looper clock by one second lets the screen's timer tick once, giving 00:01
        // of 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01 / 00:03", ((TextView) root.getChildAt(4)).getText().toString());
        // 33 is one second of three scaled to 100 and truncated: 1 / 3 × 100 = 33.3.
        assertEquals(33, ((SeekBar) activity.findViewById(R.id.sb_play)).getProgress());
        activity.findViewById(R.id.play).performClick();
        // While paused, a second of looper time passes but the text must stay at 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.mipmap.list_play, shadowOf(playIcon.getDrawable()).getCreatedFromResId());
        assertEquals("paused, time holds", "00:01 / 00:03", ((TextView) root.getChildAt(4)).getText().toString());
        activity.findViewById(R.id.play).performClick();
        // After resuming, one more second of looper time moves the text on to 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.mipmap.list_pause, shadowOf(playIcon.getDrawable()).getCreatedFromResId());
        assertEquals("resumed, time goes on", "00:02 / 00:03", ((TextView) root.getChildAt(4)).getText().toString());

        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream extra is a content Uri under the app's FileProvider authority rather than a
        // file path; its path ends in the audio_save folder and the .wav name built from "j10".
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.sybevo.voicechangerzh.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/audio_save/j10.wav"));

        // toHome must start MainActivity.
        activity.findViewById(R.id.toHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A saved file without a duration opens as 00:00 / 00:00. */
    @Test
    public void fileWithoutDurationOpensAtZero() throws Exception {
        // An empty file at the save path; createNewFile must return true, so the file must not
        // already exist.
        File file = new File(FileUtils.saveWavSave("empty"));
        assertTrue(file.createNewFile());
        // Only the path is sent here, with no selectType extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class).putExtra("path", file.getAbsolutePath());
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, start).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // With no duration to read, both the elapsed and the total time show 00:00.
        assertEquals("00:00 / 00:00", ((TextView) root.getChildAt(4)).getText().toString());
    }
}
