/*
 * Bindable pair of a time label and a duration; the duration is null until set.
 */
package com.sybevo.voicechangerzh.entity;

import androidx.databinding.ObservableField;

public class TimeBean {
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<Long> duration = new ObservableField<>();
}
