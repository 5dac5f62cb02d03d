package com.sybevo.voicechangerzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.R;

/**
 * Field holder for the activity_ysitk layout. Its only referenced view is tv, and it has no bound
 * variables.
 */
public abstract class ActivityYsitkBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;
  @SuppressWarnings("unchecked")
  protected ActivityYsitkBinding(Object bindingComponent, View root,
      int localFieldCount, TextView tv) {
    // localFieldCount is forwarded to ViewDataBinding. Subclasses pass the number of fields they
    // observe.
    super(bindingComponent, root, localFieldCount);
    this.tv = tv;
  }
  /**
   * The deprecated overloads take an explicit binding component. The others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityYsitkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityYsitkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ysitk, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityYsitkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityYsitkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the caller attaches the returned root itself.
    return (ActivityYsitkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ysitk, null, false, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityYsitkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityYsitkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityYsitkBinding)bind(bindingComponent, view, R.layout.activity_ysitk);
  }
  /**
   * The result may be null, so callers must check it before use.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static ActivityYsitkBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
