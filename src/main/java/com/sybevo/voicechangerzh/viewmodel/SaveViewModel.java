/*
 * Builds the detail state of one saved audio file. The no-argument getSaveBean only returns the
 * shared LiveData. The two-argument one reads the file at path synchronously and fills a SaveBean
 * with its name, its duration, a "00:00 / total" label and the icon for audioType. It then sets
 * that bean as the LiveData's value before returning it.
 */
package com.sybevo.voicechangerzh.viewmodel;

import android.media.MediaMetadataRetriever;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.entity.SaveBean;
import com.sybevo.voicechangerzh.util.Common;
import com.sybevo.voicechangerzh.util.TimeUtil;

import java.io.IOException;

/**
 * 单个音频的详情
 */

public class SaveViewModel extends ViewModel {
    /**
     * Created lazily by either getter, so both return the same instance.
     */
    private MutableLiveData<SaveBean> saveBean;

    /**
     * Returns the current value holder without loading anything, for example to observers attached
     * after a detail load.
     */
    public MutableLiveData<SaveBean> getSaveBean() {
        if (saveBean == null) {
            saveBean = new MutableLiveData<>();
        }
        return saveBean;
    }

    /**
     * @param path      文件path
     * @param audioType 音频效果类型
     */
    public MutableLiveData<SaveBean> getSaveBean(String path, int audioType) {
        if (saveBean == null) {
            saveBean = new MutableLiveData<>();
        }
        //开始获取详情
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Metadata is read on the calling thread, so this call blocks until the file has been
        // opened.
        retriever.setDataSource(path);
        SaveBean bean = new SaveBean();
        // Keeps the last path segment and cuts it at its first dot, so "/x/voice/clip.wav" gives
        // "clip". A segment with no dot makes substring throw StringIndexOutOfBoundsException.
        String substring = path.substring(path.lastIndexOf("/") + 1);
        String name = substring.substring(0, substring.indexOf("."));
        bean.name.set(name);
        // A file without duration metadata counts as 0 ms.
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long total = duration == null ? 0 : Long.parseLong(duration);
        bean.duration.set(total);
        // For a 75000 ms file this reads "00:00 / 01:15".
        bean.durationSize.set("00:00 / " + TimeUtil.millisToString(total));
        try {
            // A failing release is only logged; the duration has already been taken.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Uses the same mapping as the list screen; an audioType matching no case leaves the icon
        // unset.
        switch (audioType) {
            case Common.mode_normal:
                bean.icon.set(R.mipmap.record_default);
                break;
            case Common.mode_ll:
                bean.icon.set(R.mipmap.record_ll);
                break;
            case Common.mode_ds:
                bean.icon.set(R.mipmap.record_ds);
                break;
            case Common.mode_js:
                bean.icon.set(R.mipmap.record_js);
                break;
            case Common.mode_gg:
                bean.icon.set(R.mipmap.record_gg);
                break;
            case Common.mode_kl:
                bean.icon.set(R.mipmap.record_kl);
                break;
            case Common.mode_thunder:
                bean.icon.set(R.mipmap.mixed_thunder);
                break;
            case Common.mode_lake:
                bean.icon.set(R.mipmap.mixed_lake);
                break;
            case Common.mode_wind:
                bean.icon.set(R.mipmap.mixed_wind);
                break;
            case Common.mode_thunderstorm:
                bean.icon.set(R.mipmap.mixed_thunderstorm);
                break;
            case Common.mode_rain:
                bean.icon.set(R.mipmap.mixed_rain);
                break;
            case Common.mode_forest:
                bean.icon.set(R.mipmap.mixed_forest);
                break;
            case Common.mode_landslide:
                bean.icon.set(R.mipmap.mixed_landslide);
                break;
            case Common.mode_water_flow:
                bean.icon.set(R.mipmap.mixed_waterflow);
                break;
            case Common.mode_bird_calling:
                bean.icon.set(R.mipmap.mixed_birdcalling);
                break;
            case Common.mode_leaves:
                bean.icon.set(R.mipmap.mixed_leaves);
                break;
            case Common.mode_cattle:
                bean.icon.set(R.mipmap.mixed_cattle);
                break;
            case Common.mode_beast:
                bean.icon.set(R.mipmap.mixed_beast);
                break;
            case Common.mode_game:
                bean.icon.set(R.mipmap.mixed_game);
                break;
            case Common.mode_cartoons:
                bean.icon.set(R.mipmap.mixed_cartoons);
                break;
            case Common.mode_interesting:
                bean.icon.set(R.mipmap.mixed_interesting);
                break;

        }
        // setValue updates synchronously and must run on the main thread, unlike the postValue
        // used by the list scan.
        saveBean.setValue(bean);
        return saveBean;
    }
}
