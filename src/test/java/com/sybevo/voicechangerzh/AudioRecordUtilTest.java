/*
 * Robolectric tests for the recorder's rules on when start and pause are allowed, and for how its
 * PCM segments are merged into one WAV in order. Each test feeds input through
 * TestAudio.feedMicrophone and drives the object that AudioRecordUtil.getInstance returns.
 * awaitWav idles the main looper until the merged file in audio_wav is complete, and every test
 * waits there after its last stop.
 */
package com.sybevo.voicechangerzh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sybevo.voicechangerzh.util.AppContext;
import com.sybevo.voicechangerzh.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordUtilTest {

    /** A start after a pause writes segment name+"1", and the stop's merge appends it after the first. */
    @Test
    public void pauseThenStartAppendsSecondSegmentInOrder() throws Exception {
        AtomicLong fed = TestAudio.feedMicrophone();
        AudioRecordUtil rec = AudioRecordUtil.getInstance();
        rec.createDefaultAudio("take");
        rec.startRecord(null);
        Thread.sleep(600);
        rec.pauseRecord();
        Thread.sleep(600);
        // This is read after the pause has had 600 ms to take hold. The test expects it to equal
        // the byte count of the first segment.
        long atPause = fed.get();
        rec.startRecord(null);
        Thread.sleep(600);
        rec.stopRecord();

        byte[] wav = Files.readAllBytes(awaitWav(dir("audio_wav")).toPath());
        byte[] first = Files.readAllBytes(new File(FileUtils.savePcm("take")).toPath());
        byte[] second = Files.readAllBytes(new File(FileUtils.savePcm("take1")).toPath());
        assertEquals(atPause, first.length);
        assertTrue(second.length > 0 && wav.length > 44 + first.length);
        // The second segment's first byte must equal the first segment's length cast to byte. For
        // example, a 16000-byte first segment gives (byte) 16000 = -128.
        assertEquals((byte) first.length, second[0]);
        assertArrayEquals(first, Arrays.copyOfRange(wav, 44, 44 + first.length));
        // Only the part of the second segment that the merge copied is compared, because the merge
        // copies each segment only up to the length it measured.
        assertArrayEquals(Arrays.copyOfRange(second, 0, wav.length - 44 - first.length),
                Arrays.copyOfRange(wav, 44 + first.length, wav.length));
    }

    /** No start before createDefaultAudio or while recording; no pause with nothing recording. */
    @Test
    public void refusesStartWhenNotReadyOrRecordingAndPauseWhenIdle() throws Exception {
        AudioRecordUtil rec = AudioRecordUtil.getInstance();
        assertThrows(IllegalStateException.class, () -> rec.startRecord(null));
        assertThrows(IllegalStateException.class, rec::pauseRecord);
        TestAudio.feedMicrophone();
        rec.createDefaultAudio("rule");
        assertThrows(IllegalStateException.class, rec::pauseRecord);
        rec.startRecord(null);
        File pcm = new File(FileUtils.savePcm("rule"));
        // Polls for up to 400 × 50 ms = 20 s until the writer has put bytes in the segment. This
        // way the next start is refused because a take is recording, not because the recorder is
        // still starting.
        for (int i = 0; i < 400 && pcm.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertThrows(IllegalStateException.class, () -> rec.startRecord(null));
        rec.stopRecord();
        assertThrows(IllegalStateException.class, rec::pauseRecord);
        awaitWav(dir("audio_wav"));
    }

    /**
     * A pause right after start is taken; stop returns once the writer has
     * closed its segment; a next take set up before the merge ran keeps its own name and starts.
     */
    @Test
    public void pauseAtOnceStopAfterWriterAndNextTakeKeepsItsName() throws Exception {
        TestAudio.feedMicrophone();
        AudioRecordUtil rec = AudioRecordUtil.getInstance();
        rec.createDefaultAudio("quick");
        rec.startRecord(null);
        // The pause comes straight after start with no wait, to check that a pause is still taken
        // this early.
        rec.pauseRecord();
        rec.startRecord(null);
        Thread.sleep(600);
        rec.stopRecord();
        File second = new File(FileUtils.savePcm("quick1"));
        // The length is read right after stopRecord returns. It must still be the same later,
        // which shows the writer had closed the segment by then.
        long atStop = second.length();
        // The next take is set up before awaitWav idles the looper that the merge waits on. The
        // merged file must still be named quick.wav, and the next stop must give next.wav.
        rec.createDefaultAudio("next");

        File wav = awaitWav(dir("audio_wav"));
        assertEquals("quick.wav", wav.getName());
        assertEquals(atStop, second.length());
        // The WAV holds the 44 header bytes plus both segments, copied in full.
        assertEquals(44 + new File(FileUtils.savePcm("quick")).length() + atStop, wav.length());
        // Deleting this WAV leaves audio_wav empty, so the next awaitWav can find exactly one
        // file.
        assertTrue(wav.delete());
        rec.startRecord(null);
        Thread.sleep(300);
        rec.stopRecord();
        assertEquals("next.wav", awaitWav(dir("audio_wav")).getName());
    }

    static File dir(String name) {
        return new File(AppContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC), name);
    }

    /**
     * Idles the main looper until dir holds one WAV whose data chunk is fully written, then lets the
     * writer's last read (one 8000-byte buffer, 250 ms) end; returns the WAV.
     */
    static File awaitWav(File dir) throws Exception {
        // Waits for at most 400 rounds of about 50 ms each, roughly 20 s, before failing.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            File[] files = dir.listFiles();
            if (files != null && files.length == 1 && files[0].length() >= 44) {
                byte[] bytes = Files.readAllBytes(files[0].toPath());
                // Offset 40 holds the little-endian size of the data chunk. The file counts as
                // complete once its length reaches 44 plus that size.
                if (bytes.length >= 44 + ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(40)) {
                    Thread.sleep(400);
                    return files[0];
                }
            }
            Thread.sleep(50);
        }
        // fail throws an AssertionError, so the return below is never reached.
        fail("no complete WAV in " + dir);
        return null;
    }
}
