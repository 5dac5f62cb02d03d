/*
 * Bindable item holding a name, an integer icon, path, sdPath and a display flag; each field is an
 * ObservableField, so bound layouts refresh when it is set.
 */
package com.sybevo.voicechangerzh.entity;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class LogoBean implements Serializable {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Integer> icon = new ObservableField<>();
    public ObservableField<String> path = new ObservableField<>();
    public ObservableField<String> sdPath = new ObservableField<>();
    /**
     * display starts at false rather than null, so a bound visibility has a value before anything
     * sets it.
     */
    public ObservableField<Boolean> display = new ObservableField<>(false);
}
