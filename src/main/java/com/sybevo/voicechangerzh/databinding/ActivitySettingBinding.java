/*
 * Base binding for the activity_setting layout, giving typed access to its privacy policy and user
 * agreement text views. Each inflate and bind overload passes the activity_setting resource to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default one.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final AppCompatTextView tvUserAgreement;
  /**
   * The subclass passes the two text views in this order: privacy policy, then user agreement.
   */
  @SuppressWarnings("unchecked")
  protected ActivitySettingBinding(Object bindingComponent, View root,
      int localFieldCount, AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvUserAgreement) {
    super(bindingComponent, root, localFieldCount);
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast only holds because inflateInternal is given activity_setting.
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the returned view is not attached anywhere.
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach choice through with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from activity_setting for the cast to hold. The result is declared
    // nullable.
    return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }
  @Nullable
  @SuppressWarnings("unchecked")
  public static ActivitySettingBinding bind(@NonNull View view) {
    // Same as above, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
