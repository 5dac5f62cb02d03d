package com.sybevo.voicechangerzh.record;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Joins the PCM segments that AudioRecordUtil writes (16000 Hz, mono, 16-bit) into one WAV.
 */
public class PcmToWav {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;

    /**
     * Writes the PCM files in the given order behind a 44-byte RIFF header. Returns false when a
     * file can't be read or the WAV can't be written.
     */
    public static boolean mergePCMFilesToWAVFile(List<String> filePathList, String destinationPath) {
        // The lengths are taken first and each file is copied up to its length, so the header
        // holds even while a writer still appends to the last segment.
        long[] lengths = new long[filePathList.size()];
        long dataLength = 0;
        for (int i = 0; i < lengths.length; i++) {
            File file = new File(filePathList.get(i));
            if (!file.isFile()) {
                return false;
            }
            lengths[i] = file.length();
            dataLength += lengths[i];
        }
        try (OutputStream out = new FileOutputStream(destinationPath)) {
            out.write(header(dataLength));
            byte[] buffer = new byte[4096];
            for (int i = 0; i < lengths.length; i++) {
                try (InputStream in = new FileInputStream(filePathList.get(i))) {
                    long left = lengths[i];
                    int len;
                    while (left > 0 && (len = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                        out.write(buffer, 0, len);
                        left -= len;
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static byte[] header(long dataLength) {
        int byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        byte[] header = new byte[44];
        writeAscii(header, 0, "RIFF");
        writeInt(header, 4, dataLength + 36);
        writeAscii(header, 8, "WAVE");
        writeAscii(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, CHANNELS);
        writeInt(header, 24, SAMPLE_RATE);
        writeInt(header, 28, byteRate);
        writeShort(header, 32, CHANNELS * BITS_PER_SAMPLE / 8);
        writeShort(header, 34, BITS_PER_SAMPLE);
        writeAscii(header, 36, "data");
        writeInt(header, 40, dataLength);
        return header;
    }

    private static void writeAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int at, long v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void writeShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
