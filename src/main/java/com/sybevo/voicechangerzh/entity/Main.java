/*
 * Bindable page state: a recording flag, the timer text starting at 00:00:00, a delete-selection
 * toggle and a path, each with a non-null start value.
 */
package com.sybevo.voicechangerzh.entity;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class Main implements Serializable {
    public ObservableField<Boolean> isRecord = new ObservableField<>(false);  //设置当前页头的录音状态
    public ObservableField<String> curRecord = new ObservableField<>("00:00:00");  //录音计时
    public ObservableField<Boolean> displaySelectDel = new ObservableField<>(false);  //是否显示当前选择删除开关
    public ObservableField<String> path = new ObservableField<>(""); //路径参数
}
