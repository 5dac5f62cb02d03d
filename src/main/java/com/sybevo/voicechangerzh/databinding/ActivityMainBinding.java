/*
 * Exposes the views of the activity_main layout and its MainViewModel variable as typed fields. A
 * concrete subclass does the binding work. The static inflate and bind factories all resolve to
 * R.layout.activity_main. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.view.WaveView;
import com.sybevo.voicechangerzh.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView list;

  @NonNull
  public final ImageView logo;

  /**
   * Label beside the wave; it is set only by the layout, since no binding expression writes to it.
   */
  @NonNull
  public final TextView maxTime;

  /**
   * Its image comes from the current Main value, and the activity uses it as the start/stop
   * toggle.
   */
  @NonNull
  public final ImageView record;

  /**
   * Hidden or shown together with recordSelect, following the displaySelectDel flag.
   */
  @NonNull
  public final ImageView recordDel;

  @NonNull
  public final ImageView recordSelect;

  @NonNull
  public final ImageView setting;

  /**
   * Two-way bound to curRecord: model changes set the text, and text edits are written back.
   */
  @NonNull
  public final TextView time;

  /**
   * Draws the amplitude bars that the activity's countdown timer pushes in.
   */
  @NonNull
  public final WaveView waveView;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch at once.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView list, ImageView logo, TextView maxTime, ImageView record,
      ImageView recordDel, ImageView recordSelect, ImageView setting, TextView time,
      WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.logo = logo;
    this.maxTime = maxTime;
    this.record = record;
    this.recordDel = recordDel;
    this.recordSelect = recordSelect;
    this.setting = setting;
    this.time = time;
    this.waveView = waveView;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so binding adapters resolve the same way for every caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root view is added to root right away.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists, which must have been inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
