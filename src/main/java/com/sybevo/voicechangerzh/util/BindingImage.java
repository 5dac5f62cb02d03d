/*
 * Picks the icon an ImageView shows from data-bound state: a record button driven by the Main
 * entity's isRecord flag, a play/pause toggle, a clicked/unclicked marker, or a raw resource ID.
 * All four are static helpers that only call setImageResource, so they keep no state.
 */
package com.sybevo.voicechangerzh.util;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.entity.Main;

public class BindingImage extends BaseObservable {
    public static void showSrc(ImageView view, Main main){
        // A null Main means nothing is bound yet, so the idle record icon is shown rather than
        // reading isRecord.
        if (main == null){
            view.setImageResource(R.mipmap.record_no);
            return;
        }
        if(main.isRecord.get()){
            view.setImageResource(R.mipmap.recording);
        } else {
            view.setImageResource(R.mipmap.record_no);
        }
    }

    /**
     * Any drawable or mipmap ID is passed straight through, so the caller must supply a valid
     * resource ID.
     */
    public static void showSrc(ImageView view, int res){
        view.setImageResource(res);
    }

    public static void showSrcPlay(ImageView view, boolean isPlaying){
        if(isPlaying){
            view.setImageResource(R.mipmap.list_pause);
        } else {
            view.setImageResource(R.mipmap.list_play);
        }
    }
    public static void showSrcClick(ImageView view,boolean isClick){
        if(isClick){
            view.setImageResource(R.mipmap.list_click);
        } else {
            view.setImageResource(R.mipmap.list_no_click);
        }
    }
}
