/*
 * Builds the list of saved audio effect files for display. getSaveBean scans the effect directory
 * on a background thread and sorts the files with FileUtils.CalculateByLastModified. Each file
 * becomes a SaveBean holding an icon chosen from the effect type stored in shared preferences
 * under the file's path, a name without its extension, the duration in ms, and a "duration | size"
 * label. The finished list is posted to the same LiveData the method returns, and every call
 * rescans and replaces it.
 */
package com.sybevo.voicechangerzh.viewmodel;

import android.media.MediaMetadataRetriever;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.entity.SaveBean;
import com.sybevo.voicechangerzh.util.AppContext;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.util.SharedPreferencesUtil;
import com.sybevo.voicechangerzh.util.SizeUtil;
import com.sybevo.voicechangerzh.util.Common;
import com.sybevo.voicechangerzh.util.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 音频列表
 */

public class SaveListViewModel extends ViewModel {
    /**
     * Shared across calls; it is created lazily on the first request and overwritten by each
     * scan's posted list.
     */
    private MutableLiveData<List<SaveBean>> saveBean;

    public MutableLiveData<List<SaveBean>> getSaveBean() {
        if (saveBean == null) {
            saveBean = new MutableLiveData<>();
        }
        // Each call makes a new pool, shut down once its task is done. The list is built on a
        // worker thread and delivered later with postValue, so the returned LiveData is empty at
        // first.
        ExecutorService executors = Executors.newFixedThreadPool(5);
        executors.execute(() -> {
            //1、首先在工作线程获取文件列表
            File dir = new File(FileUtils.getAudioEffectDir(AppContext.getApplication()));
            // Every entry in the directory is read, with no filtering by extension.
            File[] files = dir.listFiles();
            //根据最后一次更新时间进行排序
            Arrays.sort(files, new FileUtils.CalculateByLastModified());
            //2、遍历整个文件列表
            List<SaveBean> beanList = new ArrayList<>();
            // Each file yields exactly one SaveBean, appended in sorted order.
            for (int i = 0; i < files.length; i++) {
                // This local saveBean shadows the LiveData field inside the loop, so the post
                // after the loop refers to the field again.
                SaveBean saveBean = new SaveBean();
                //首先查看一下音效类型，获取icon
                int audioType = SharedPreferencesUtil.getAudioType(files[i].getAbsolutePath());
                // Maps the stored effect type to its icon; a type matching none of these cases
                // leaves the icon unset.
                switch (audioType) {
                    case Common.mode_normal:
                        saveBean.icon.set(R.mipmap.record_default);
                        break;
                    case Common.mode_ll:
                        saveBean.icon.set(R.mipmap.record_ll);
                        break;
                    case Common.mode_ds:
                        saveBean.icon.set(R.mipmap.record_ds);
                        break;
                    case Common.mode_js:
                        saveBean.icon.set(R.mipmap.record_js);
                        break;
                    case Common.mode_gg:
                        saveBean.icon.set(R.mipmap.record_gg);
                        break;
                    case Common.mode_kl:
                        saveBean.icon.set(R.mipmap.record_kl);
                        break;
                    case Common.mode_thunder:
                        saveBean.icon.set(R.mipmap.mixed_thunder);
                        break;
                    case Common.mode_lake:
                        saveBean.icon.set(R.mipmap.mixed_lake);
                        break;
                    case Common.mode_wind:
                        saveBean.icon.set(R.mipmap.mixed_wind);
                        break;
                    case Common.mode_thunderstorm:
                        saveBean.icon.set(R.mipmap.mixed_thunderstorm);
                        break;
                    case Common.mode_rain:
                        saveBean.icon.set(R.mipmap.mixed_rain);
                        break;
                    case Common.mode_forest:
                        saveBean.icon.set(R.mipmap.mixed_forest);
                        break;
                    case Common.mode_landslide:
                        saveBean.icon.set(R.mipmap.mixed_landslide);
                        break;
                    case Common.mode_water_flow:
                        saveBean.icon.set(R.mipmap.mixed_waterflow);
                        break;
                    case Common.mode_bird_calling:
                        saveBean.icon.set(R.mipmap.mixed_birdcalling);
                        break;
                    case Common.mode_leaves:
                        saveBean.icon.set(R.mipmap.mixed_leaves);
                        break;
                    case Common.mode_cattle:
                        saveBean.icon.set(R.mipmap.mixed_cattle);
                        break;
                    case Common.mode_beast:
                        saveBean.icon.set(R.mipmap.mixed_beast);
                        break;
                    case Common.mode_game:
                        saveBean.icon.set(R.mipmap.mixed_game);
                        break;
                    case Common.mode_cartoons:
                        saveBean.icon.set(R.mipmap.mixed_cartoons);
                        break;
                    case Common.mode_interesting:
                        saveBean.icon.set(R.mipmap.mixed_interesting);
                        break;
                }
                //然后获取name、path、duration、size
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // The retriever opens each file by absolute path and is released right after the
                // duration is read.
                mediaMetadataRetriever.setDataSource(files[i].getAbsolutePath());
                // The path stored here is the same absolute path used as the key for the
                // effect-type lookup.
                saveBean.path.set(files[i].getAbsolutePath());
                // The name is everything before the first dot, so "clip.pitch.wav" becomes "clip";
                // a file name without a dot leaves the field unset.
                if (files[i].getName().indexOf(".") != -1) {
                    String name = files[i].getName().substring(0, files[i].getName().indexOf("."));
                    saveBean.name.set(name);
                }
                // The duration metadata is a string of milliseconds; a file without it counts as 0.
                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // If release throws IOException, the exception is only logged and the duration
                // already read is still used.
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // For example, "75000" parses to 75000 ms, which the label below renders as
                // "01:15" followed by " | " and the formatted file size.
                long total = duration == null ? 0 : Long.parseLong(duration);
                saveBean.duration.set(total);
                String durationSize = TimeUtil.millisToString(total) + " | " + SizeUtil.byteFormat(files[i].length(), true);
                saveBean.durationSize.set(durationSize);
                beanList.add(saveBean);
            }
            // The list is posted once, after all files are processed, so observers never see a
            // partial list.
            saveBean.postValue(beanList);
        });
        // shutdown lets the queued scan run to the end and then frees the pool's threads.
        executors.shutdown();
        return saveBean;
    }
}
