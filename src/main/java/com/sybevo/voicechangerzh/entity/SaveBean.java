/*
 * Bindable row for one saved audio file, read by the save screens. It holds the name, path,
 * duration in milliseconds and the text showing progress, plus the play and more-menu flags the
 * activities set to switch icons.
 */
package com.sybevo.voicechangerzh.entity;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class SaveBean implements Serializable {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<Integer> icon = new ObservableField<>();  //文件类型(mp3或者wav)
    public ObservableField<String> durationSize=new ObservableField<>("");             //音频时长大小
    public ObservableField<Boolean> isPlay=new ObservableField<>(false);             //当前是否播放
    public ObservableField<Boolean> isClick=new ObservableField<>(false);            //更多按钮是否点击
    public ObservableField<String> path=new ObservableField<>("");             //路径
    /**
     * duration starts as null; SaveActivity unboxes it for its countdown, so it must be filled
     * before play.
     */
    public ObservableField<Long> duration=new ObservableField<>();             //当前时长
}
