/*
 * Gives typed access to the activity_save layout's play area, seek bar and share label, along with
 * its SaveViewModel variable. A concrete subclass supplies setViewModel and the binding logic. The
 * static inflate and bind factories all resolve to R.layout.activity_save. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.viewmodel.SaveViewModel;

public abstract class ActivitySaveBinding extends ViewDataBinding {
  /**
   * Container that callers use as the play control.
   */
  @NonNull
  public final RelativeLayout play;

  /**
   * Seek bar for playback position; no binding expression in this class touches it.
   */
  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView share;

  @Bindable
  protected SaveViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may watch.
   */
  protected ActivitySaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout play, SeekBar sbPlay, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.play = play;
    this.sbPlay = sbPlay;
    this.share = share;
  }

  /**
   * The implementation is expected to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SaveViewModel viewModel);

  @Nullable
  public SaveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root immediately.
    return ViewDataBinding.<ActivitySaveBinding>inflateInternal(inflater, R.layout.activity_save, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root view.
    return ViewDataBinding.<ActivitySaveBinding>inflateInternal(inflater, R.layout.activity_save, null, false, component);
  }

  public static ActivitySaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from activity_save, since the result is cast to this type.
    return (ActivitySaveBinding)bind(component, view, R.layout.activity_save);
  }
}
