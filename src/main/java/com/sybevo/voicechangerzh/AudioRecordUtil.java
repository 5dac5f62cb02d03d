package com.sybevo.voicechangerzh;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import com.sybevo.voicechangerzh.record.PcmToWav;
import com.sybevo.voicechangerzh.record.RecordStatus;
import com.sybevo.voicechangerzh.record.RecordStreamListener;
import com.sybevo.voicechangerzh.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton recorder for 16 kHz mono 16-bit PCM from the microphone. Each start after a pause
 * writes a new PCM segment. Stopping merges all segments, in order, into one WAV named after
 * recordName.
 */
public class AudioRecordUtil {
    private List<String> multiList;
    //音频输入-麦克风
    private final static int audio_input = MediaRecorder.AudioSource.MIC;
    //采样率
    private final static int audio_sample_rate = 16000;
    //编码格式
    private final static int audio_encode = AudioFormat.ENCODING_PCM_16BIT;
    //声道--单声道
    private final static int audio_channel = AudioFormat.CHANNEL_IN_MONO;

    private AudioRecord audioRecord;
    private int bufferSizeInByte = 0;
    private volatile RecordStatus status;
    private String recordName;
    private Thread writer;

    private AudioRecordUtil() {
        bufferSizeInByte = 0;
        status = RecordStatus.STATUS_NO_READY;
        multiList = new ArrayList<>();
    }

    public static AudioRecordUtil getInstance() {
        return AudioRecordUtilHolder.getInstance();
    }

    private static class AudioRecordUtilHolder {

        private static AudioRecordUtil instance;

        public static AudioRecordUtil getInstance() {
            if (instance == null) {
                instance = new AudioRecordUtil();
            }
            return instance;
        }
    }

    /**
     * 采用默认配置创建录音器
     */
    public void createDefaultAudio(String fileName) {
        //获得缓冲区字节大小
        bufferSizeInByte = AudioRecord.getMinBufferSize(audio_sample_rate, audio_channel, audio_encode);
        // The minimum buffer size is used both for the recorder and as the size of every read
        // chunk.
        audioRecord = new AudioRecord(audio_input, audio_sample_rate, audio_channel, audio_encode, bufferSizeInByte);
        //设置输出文件
        recordName = fileName;
        status = RecordStatus.STATUS_READY;
    }

    public void startRecord(RecordStreamListener listener) {
        // Precondition: createDefaultAudio must have set a non-empty name. Starting while already
        // recording throws.
        if (status == RecordStatus.STATUS_NO_READY || TextUtils.isEmpty(recordName)) {
            throw new IllegalStateException("recordPath isEmpty");
        }
        if (status == RecordStatus.STATUS_START) {
            throw new IllegalStateException("cur status = STATUS_START");
        }
        audioRecord.startRecording();
        // The segment's name depends on whether this start follows a pause. Status turns to START
        // here, before the writer runs, so a pause or stop right after this call is not overwritten.
        boolean afterPause = status == RecordStatus.STATUS_PAUSE;
        status = RecordStatus.STATUS_START;

        // The read loop runs on its own thread until pauseRecord or stopRecord changes status.
        writer = new Thread(() -> {
            writePCM(listener, afterPause);
        });
        writer.start();
    }

    private void writePCM(RecordStreamListener listener, boolean afterPause) {
        //写入PCM
        byte[] bytes = new byte[bufferSizeInByte];
        FileOutputStream fos = null;
        try {
            String temp = recordName;
            File file;
            // Segment names: the first keeps recordName, and later ones append the current segment
            // count. For example "rec", then "rec1", then "rec2".
            if (afterPause) {
                temp += multiList.size();
            }
            multiList.add(temp);
            file = new File(FileUtils.savePcm(temp));
            // A leftover file of the same name is removed so the segment starts empty.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
        } catch (IllegalStateException e) {
            Log.e("AudioRecorder", e.getMessage());
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            Log.e("AudioRecorder", e.getMessage());
        }
        // The loop below exits as soon as status is no longer STATUS_START.
        while (status == RecordStatus.STATUS_START) {
            //读取到音频数据
            int read = audioRecord.read(bytes, 0, bufferSizeInByte);
            if (read > 0 && fos != null) {
                try {
                    fos.write(bytes, 0, read);
                    if (listener != null) {
                        listener.recordOfByte(bytes, 0, read);
                    }
                } catch (IOException e) {
                    Log.e("AudioRecorder", e.getMessage());
                }
            }
        }
        if (fos != null) {
            try {
                fos.close();// 关闭写入流
            } catch (IOException e) {
                Log.e("AudioRecorder", e.getMessage());
            }
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // Stopping ends the writer loop; once the writer has closed its segment, release() merges the
        // segments.
        if (status != RecordStatus.STATUS_NO_READY || status == RecordStatus.STATUS_READY) {
            audioRecord.stop();
            status = RecordStatus.STATUS_STOP;
            joinWriter();
            release();
        }
    }

    public boolean isRecord() {
        return audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        if (status == RecordStatus.STATUS_START) {
            // Keeps the recorder and segment list, so the next startRecord appends a new segment.
            audioRecord.stop();
            status = RecordStatus.STATUS_PAUSE;
            joinWriter();
        } else {
            throw new IllegalStateException("no record");
        }
    }

    /**
     * Waits for the writer thread to close its segment, so that the next start or the merge
     * follows it.
     */
    private void joinWriter() {
        try {
            writer.join();
        } catch (InterruptedException e) {
            Log.e("AudioRecorder", e.getMessage());
        }
    }

    /**
     * Collects full PCM paths in recording order and clears the list. It merges to WAV on a pool
     * thread, then frees the recorder. Status returns to NO_READY, so createDefaultAudio must run
     * again. The merge keeps the WAV path it was given, and recordName is cleared at once, so a new
     * recording's name is neither merged into nor cleared. A failed merge throws on the pool thread.
     */
    private void release() {
        //将单个pcm文件合成一个完整pcm文件
        List<String> pcmPaths = new ArrayList<>();
        for (String str : multiList) {
            pcmPaths.add(FileUtils.savePcm(str));
        }
        multiList.clear();
        String wavPath = FileUtils.saveWav(recordName);
        ExecutorService executorService = Executors.newFixedThreadPool(5);
        executorService.execute(() -> {
            boolean mergeSuccess = PcmToWav.mergePCMFilesToWAVFile(pcmPaths, wavPath);
            if (!mergeSuccess) {
                throw new IllegalStateException("mergePCMFilesToWAVFile fail");
            }
        });
        executorService.shutdown();
        recordName = null;
        // 释放资源
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = RecordStatus.STATUS_NO_READY;
    }
}
