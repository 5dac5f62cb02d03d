package com.sybevo.voicechangerzh;

import static org.junit.Assert.assertEquals;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Test helper: sound made with Debian's ffmpeg, a microphone for Robolectric's AudioRecord, and
 * measures of a WAV file.
 */
public final class TestAudio {
    private TestAudio() {
    }

    /** Writes a 16 kHz mono 16-bit WAV holding a sine tone of hz for the given seconds. */
    public static File tone(File out, int hz, double seconds) throws Exception {
        out.getParentFile().mkdirs();
        Process process = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-loglevel", "error", "-f", "lavfi",
                "-i", "sine=frequency=" + hz + ":sample_rate=16000:duration=" + seconds,
                "-ac", "1", "-c:a", "pcm_s16le", "file:" + out).inheritIO().start();
        assertEquals(0, process.waitFor());
        return out;
    }

    /**
     * Feeds AudioRecord at real-time pace for 16 kHz mono 16-bit (32000 bytes a second): each
     * byte is its running count. Returns the count of bytes fed so far.
     */
    public static AtomicLong feedMicrophone() {
        AtomicLong fed = new AtomicLong();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(size * 1000L / 32000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                long start = fed.getAndAdd(size);
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (byte) (start + i);
                }
                return size;
            }
        });
        return fed;
    }

    /** The 16-bit mono samples of a WAV's data chunk. */
    public static short[] samples(File wav) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(12);
        while (buffer.getInt() != 0x61746164) { // "data"
            int size = buffer.getInt();
            buffer.position(buffer.position() + size);
        }
        short[] samples = new short[buffer.getInt() / 2];
        buffer.asShortBuffer().get(samples);
        return samples;
    }

    /** The tone's frequency, from its zero crossings, at 16 kHz. */
    public static double frequency(File wav) throws IOException {
        short[] s = samples(wav);
        int crossings = 0;
        for (int i = 1; i < s.length; i++) {
            if ((s[i - 1] < 0) != (s[i] < 0)) {
                crossings++;
            }
        }
        return crossings / 2.0 / (s.length / 16000.0);
    }
}
