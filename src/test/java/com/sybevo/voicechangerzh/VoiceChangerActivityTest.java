/*
 * Drives VoiceChangerActivity under Robolectric with real audio: recordings are sine tones written
 * by TestAudio, opened through the "path" extra. waitFor idles the main looper until a condition
 * holds or 20 s pass. As these tests read EffectUtil.isPlaying, 0 means playing and 1 stopped. A
 * saved result is checked through the intent starting SaveActivity, the type stored for its path,
 * and its measured frequency, length or 440 Hz share. controller keeps the last opened activity so
 * tearDown can pause it.
 */
package com.sybevo.voicechangerzh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sybevo.voicechangerzh.effects.EffectUtil;
import com.sybevo.voicechangerzh.entity.TimeBean;
import com.sybevo.voicechangerzh.ui.SaveActivity;
import com.sybevo.voicechangerzh.ui.VoiceChangerActivity;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.util.SharedPreferencesUtil;
import com.sybevo.voicechangerzh.viewmodel.VoiceChangerViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** VoiceChangerActivity: open, preview, save an effect, mix, leave. */
@RunWith(RobolectricTestRunner.class)
public class VoiceChangerActivityTest {
    /**
     * Null in tests that never open an activity.
     */
    private ActivityController<VoiceChangerActivity> controller;
    private VoiceChangerActivity activity;

    @Before
    public void setUp() {
        // Clears stored type codes so values from an earlier test cannot satisfy save()'s check.
        SharedPreferencesUtil.editor.clear().commit();
    }

    @After
    public void tearDown() {
        // Pausing the activity and stopping the effect sound keep playback from running on into
        // the next test.
        if (controller != null) {
            controller.pause();
        }
        EffectUtil.soundStop();
    }

    private static File record(double seconds) throws Exception {
        // Every call writes the same "rec" path, overwriting the last recording.
        return TestAudio.tone(new File(FileUtils.saveWav("rec")), 440, seconds);
    }

    private VoiceChangerActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceChangerActivity.class);
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(VoiceChangerActivity.class, intent.putExtra("path", path)).setup();
        activity = controller.get();
        return activity;
    }

    /** Opens the recording and waits for its duration and the effect grid. */
    private VoiceChangerActivity openReady(File rec) throws InterruptedException {
        open(rec.getPath());
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Ready means the time text no longer ends in 00:00, so the duration has loaded, and grid
        // position 5 has been bound.
        waitFor(() -> !text(R.id.time).endsWith("00:00") && row(rv, 5) != null);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper before testing, so work posted from other threads is
        // run first, then sleeps 50 ms.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                fail("timed out");
            }
            Thread.sleep(50);
        }
    }

    private static View row(RecyclerView rv, int position) {
        // Null until the RecyclerView has bound a view for that position.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses save and returns the SaveActivity it starts once its work has posted back. */
    private Intent save() throws InterruptedException {
        activity.findViewById(R.id.right).performClick();
        Intent[] started = new Intent[1];
        // The lambda keeps the intent it found so it can be returned, since getNextStartedActivity
        // hands each one out once.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(SaveActivity.class.getName(), started[0].getComponent().getClassName());
        File saved = new File(started[0].getStringExtra("path"));
        assertTrue(saved.isFile());
        // getAudioEffectDir ends with a separator, so one is added to the parent before comparing.
        assertEquals(FileUtils.getAudioEffectDir(activity), saved.getParent() + "/");
        // The type handed to SaveActivity must equal the one stored for the saved file's path.
        assertEquals(started[0].getIntExtra("selectType", -1), SharedPreferencesUtil.getAudioType(saved.getPath()));
        return started[0];
    }

    /** A path with no file behind it closes the screen at once. */
    @Test
    public void missingRecordingFinishes() {
        // saveWav("none") names a path with no file behind it.
        assertTrue(open(FileUtils.saveWav("none")).isFinishing());
    }

    /** A grid item plays; the countdown fills time and progress; play pauses and resumes; it ends. */
    @Test
    public void previewPlaysPausesResumesAndEnds() throws Exception {
        openReady(record(2));
        SeekBar progress = activity.findViewById(R.id.sb_play);
        View play = activity.findViewById(R.id.play);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Child 2 of a grid row is its selection mark.
        row(rv, 1).performClick();
        waitFor(() -> EffectUtil.isPlaying() == 0);
        assertEquals("the chosen item's mark", View.VISIBLE, ((ViewGroup) row(rv, 1)).getChildAt(2).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) row(rv, 0)).getChildAt(2).getVisibility());
        // For a 2 s recording, the text reads position / length. One second of looper time gives
        // 00:01 and a progress of 50 out of 100.
        assertEquals("00:00 / 00:02", text(R.id.time));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01 / 00:02", text(R.id.time));
        assertEquals(50, progress.getProgress());

        // Play during playback pauses. Two more seconds of looper time leave the text at 00:01,
        // and three real seconds later the sound still counts as playing.
        play.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:01 / 00:02", text(R.id.time));
        Thread.sleep(3000);
        assertEquals("paused past its length, still on", 0, EffectUtil.isPlaying());

        // Play again resumes: one more second reaches the end, progress 100, and playback stops.
        play.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, progress.getProgress());
        waitFor(() -> EffectUtil.isPlaying() == 1);
    }

    /** Save renders the chosen effect (loli: pitch up) into audio_save and opens SaveActivity. */
    @Test
    public void saveRendersChosenEffect() throws Exception {
        File rec = record(1);
        openReady(rec);
        row(activity.findViewById(R.id.rv), 1).performClick();
        Intent started = save();
        assertEquals(1, started.getIntExtra("selectType", -1));
        double hz = TestAudio.frequency(new File(started.getStringExtra("path")));
        // Frequencies come from zero crossings. The saved file must be above 1.4 times the input,
        // about 616 Hz for 440 Hz.
        assertTrue("pitch up: " + hz, hz > 1.4 * TestAudio.frequency(rec));
    }

    /** Play after the preview ended replays the chosen item, so save keeps its type. */
    @Test
    public void replayKeepsChosenEffect() throws Exception {
        openReady(record(1));
        row(activity.findViewById(R.id.rv), 3).performClick();
        // Waits for the preview to start and then end, so the next play is a replay.
        waitFor(() -> EffectUtil.isPlaying() == 0);
        waitFor(() -> EffectUtil.isPlaying() == 1);
        activity.findViewById(R.id.play).performClick();
        waitFor(() -> EffectUtil.isPlaying() == 0);
        assertEquals(4, save().getIntExtra("selectType", -1));
    }

    /** A background sound mixed in keeps the length and is heard, also from a path with a space; page 0's first item copies. */
    @Test
    public void mixSavesBackgroundOrCopy() throws Exception {
        // "my rec" puts a space into the recording's path.
        File rec = TestAudio.tone(new File(FileUtils.saveWav("my rec")), 440, 2);
        openReady(rec);
        File sound = new File(FileUtils.getAudioMixDir(activity) + "thunder.WAV");
        // The copied sound counts as complete once its length matches the asset in the source
        // tree.
        long size = new File("src/main/assets/thunder.WAV").length();
        waitFor(() -> sound.length() == size);
        activity.findViewById(R.id.mix).performClick();
        ViewPager vp = activity.findViewById(R.id.vp);
        // Waits until the pager has a page and that page's item 1 is bound.
        waitFor(() -> vp.getChildCount() > 0 && row((RecyclerView) vp.getChildAt(0), 1) != null);
        RecyclerView page = (RecyclerView) vp.getChildAt(0);

        row(page, 1).performClick();
        File mixed = new File(save().getStringExtra("path"));
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(mixed.getPath());
        long ms = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // The mixed file must keep the 2 s length within 100 ms. Its duration comes from the
        // ffprobe shadow.
        assertEquals(2000, ms, 100);
        double plain = toneShare(rec);
        double withBackground = toneShare(decode(mixed));
        // The mix is decoded back to 16 kHz mono for toneShare. The added background must lower
        // the 440 Hz share by more than 0.2.
        assertTrue(plain + " vs " + withBackground, withBackground < plain - 0.2);

        row(page, 0).performClick();
        Intent copy = save();
        // Item 0 gives type 0 and a file byte-identical to the recording.
        assertEquals(0, copy.getIntExtra("selectType", -1));
        assertArrayEquals(Files.readAllBytes(rec.toPath()),
                Files.readAllBytes(new File(copy.getStringExtra("path")).toPath()));
    }

    /** A file without a duration counts as 0 ms, so play's countdown ends at once. */
    @Test
    public void fileWithoutDurationCountsAsZero() throws Exception {
        File rec = new File(FileUtils.saveWav("noise"));
        // 100 zero bytes hold no readable duration.
        Files.write(rec.toPath(), new byte[100]);
        open(rec.getPath());
        LiveData<TimeBean> duration = new ViewModelProvider(activity).get(VoiceChangerViewModel.class).getAudioDuration(rec.getPath());
        // Once this value has arrived, the duration has been read, so play below starts from a
        // length of 0.
        waitFor(() -> duration.getValue() != null);
        activity.findViewById(R.id.play).performClick();
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.sb_play)).getProgress());
    }

    /** The back key and the header back each delete the recording and close the screen. */
    @Test
    public void backDeletesRecordingAndFinishes() throws Exception {
        File rec = record(1);
        // The back key is dispatched as a key-up event.
        open(rec.getPath()).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(rec.exists());
        assertTrue(activity.isFinishing());

        // record(1) rewrites the same "rec" path, so rec names this new file too.
        open(record(1).getPath()).findViewById(R.id.back).performClick();
        assertFalse(rec.exists());
        assertTrue(activity.isFinishing());
    }

    private File decode(File in) throws Exception {
        File out = new File(activity.getCacheDir(), "decoded.wav");
        // Converts any input to 16 kHz mono 16-bit PCM WAV, the layout TestAudio.samples reads.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-loglevel", "error", "-i", "file:" + in,
                "-ac", "1", "-ar", "16000", "-c:a", "pcm_s16le", "file:" + out).inheritIO().start();
        assertEquals(0, p.waitFor());
        return out;
    }

    /** Share of a WAV's power at 440 Hz (Goertzel): 1 for the pure tone, less with anything added. */
    private static double toneShare(File wav) throws Exception {
        short[] s = TestAudio.samples(wav);
        // Goertzel at 440 Hz for 16 kHz samples: w is the phase step per sample, c is 2cos w, and
        // s1 and s2 hold the last two filter outputs.
        double w = 2 * Math.PI * 440 / 16000, c = 2 * Math.cos(w), s1 = 0, s2 = 0, energy = 0;
        for (short x : s) {
            double s0 = x + c * s1 - s2;
            s2 = s1;
            s1 = s0;
            energy += (double) x * x;
        }
        // Squared magnitude of the 440 Hz component after the last sample.
        double power = s1 * s1 + s2 * s2 - c * s1 * s2;
        // For a pure sine of amplitude A over N samples, power ≈ N²A²/4 and energy ≈ N·A²/2. So
        // 2·power/(N·energy) ≈ 1.
        return 2 * power / (s.length * energy);
    }
}
