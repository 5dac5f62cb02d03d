/*
 * Loads data off the main thread and publishes it through LiveData: an audio file's duration, a
 * fixed list of six voice effects, the groups built by MixUtil.mix(), and the outcome of an FFmpeg
 * two-track mix. Each method makes a single-thread executor, hands it one task and shuts it down
 * at once, so the task still runs and the thread then ends. Worker tasks deliver results with
 * postValue. The effect and mix lists are kept in fields after their first load, so later calls
 * republish them with setValue, which must run on the main thread.
 */
package com.sybevo.voicechangerzh.viewmodel;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.entity.LogoBean;
import com.sybevo.voicechangerzh.entity.TimeBean;
import com.sybevo.voicechangerzh.util.AppContext;
import com.sybevo.voicechangerzh.util.MixUtil;
import com.sybevo.voicechangerzh.util.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoiceChangerViewModel extends ViewModel {
    /**
     * One holder is reused across calls, so each new path posts a fresh TimeBean into the same
     * LiveData that observers already hold.
     */
    private MutableLiveData<TimeBean> audioDuration;
    private MutableLiveData<List<LogoBean>> audio;
    private MutableLiveData<List<List<LogoBean>>> mixed;
    private List<LogoBean> audioList;
    private List<List<LogoBean>> mixedLists;

    public MutableLiveData<TimeBean> getAudioDuration(String audioPath) {
        if (audioDuration == null) {
            audioDuration = new MutableLiveData<>();
        }
        // shutdown() right after execute() rejects further tasks but lets this queued one finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(audioPath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // METADATA_KEY_DURATION is in milliseconds; a file without it counts as 0. TimeBean
            // keeps the raw value and its formatted text.
            long d = duration == null ? 0 : Long.parseLong(duration);
            TimeBean timeBean = new TimeBean();
            timeBean.duration.set(d);
            timeBean.time.set(TimeUtil.millisToString(d));
            // postValue is needed because this runs on the worker thread; observers receive the
            // value on the main thread.
            audioDuration.postValue(timeBean);
        });
        executor.shutdown();
        return audioDuration;
    }

    public MutableLiveData<List<LogoBean>> getAudio() {
        if (audio == null) {
            audio = new MutableLiveData<>();
        }
        // audioList is the cache flag: it is assigned here before the worker fills it, and every
        // later call takes the setValue branch.
        if (audioList == null) {
            audioList = new ArrayList<>();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // The add order fixes list positions: index 0 is the unmodified voice, followed by
                // the five effects.
                LogoBean original = new LogoBean();
                original.icon.set(R.mipmap.record_default);
                original.name.set(AppContext.getApplication().getString(R.string.original));
                audioList.add(original);
                LogoBean loli = new LogoBean();
                loli.icon.set(R.mipmap.record_ll);
                loli.name.set(AppContext.getApplication().getString(R.string.loli));
                audioList.add(loli);
                LogoBean uncle = new LogoBean();
                uncle.icon.set(R.mipmap.record_ds);
                uncle.name.set(AppContext.getApplication().getString(R.string.uncle));
                audioList.add(uncle);
                LogoBean horror = new LogoBean();
                horror.icon.set(R.mipmap.record_gg);
                horror.name.set(AppContext.getApplication().getString(R.string.horror));
                audioList.add(horror);
                LogoBean funny = new LogoBean();
                funny.icon.set(R.mipmap.record_js);
                funny.name.set(AppContext.getApplication().getString(R.string.funny));
                audioList.add(funny);
                LogoBean ethereal = new LogoBean();
                ethereal.icon.set(R.mipmap.record_kl);
                ethereal.name.set(AppContext.getApplication().getString(R.string.ethereal));
                audioList.add(ethereal);
                audio.postValue(audioList);
            });
            executor.shutdown();
        } else {
            // setValue delivers synchronously, so this branch must be called from the main thread.
            audio.setValue(audioList);
        }
        return audio;
    }

    public MutableLiveData<List<List<LogoBean>>> getMixed() {
        if (mixed == null) {
            mixed = new MutableLiveData<>();
        }
        // mixedLists is set only inside the worker task, so calls made before that task ends each
        // start another MixUtil.mix() run.
        if (mixedLists == null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                mixedLists = MixUtil.mix();
                mixed.postValue(mixedLists);
            });
            executor.shutdown();
        } else {
            mixed.setValue(mixedLists);
        }
        return mixed;
    }

    /**
     * Returns a new LiveData per call that starts at false and turns true only on a successful
     * FFmpeg run.
     */
    public MutableLiveData<Boolean> mix(Context context, String audio1, String audio2, String dest, float volume1, float volume2) {
        Log.i("wx", volume1 + ":" + volume2);
        MutableLiveData<Boolean> isFinished = new MutableLiveData<>(false);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Each input gets its own volume filter before amix joins them. With volume1 = 0.5, %f
        // writes "volume=0.500000". duration=first ends the output with the first input. "-ac 2"
        // forces stereo, and libmp3lame with "-q:a 4" writes a variable-bitrate MP3 to dest.
        executor.execute(() -> {
            // An argument list, so paths with spaces stay whole. Locale.US keeps the volume values
            // with a decimal point inside the filter graph
            int rc = FFmpeg.execute(new String[]{"-i", audio1, "-i", audio2, "-filter_complex",
                    String.format(Locale.US, "[0:a]volume=%f[a0]; [1:a]volume=%f[a1]; [a0][a1]amix=inputs=2:duration=first", volume1, volume2),
                    "-ac", "2", "-c:a", "libmp3lame", "-q:a", "4", dest});
            // Cancel and failure both post false, so observers cannot tell them apart. Only the
            // failure branch logs FFmpeg's last output.
            if (rc == Config.RETURN_CODE_SUCCESS) {
                isFinished.postValue(true);
            } else if (rc == Config.RETURN_CODE_CANCEL) {
                isFinished.postValue(false);
            } else {
                isFinished.postValue(false);
                // Writes the last FFmpeg command's captured output to the log at INFO level.
                Config.printLastCommandOutput(Log.INFO);
            }
        });
        executor.shutdown();
        return isFinished;
    }
}
