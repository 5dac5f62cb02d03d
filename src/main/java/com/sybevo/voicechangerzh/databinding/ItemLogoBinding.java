package com.sybevo.voicechangerzh.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.entity.LogoBean;

/**
 * Binding for R.layout.item_logo, one effect or background sound in a grid, with a LogoBean
 * variable. CommonAdapter inflates it through DataBindingUtil.
 */
public abstract class ItemLogoBinding extends ViewDataBinding {
  @Bindable
  protected LogoBean mData;

  protected ItemLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable LogoBean data);

  @Nullable
  public LogoBean getData() {
    return mData;
  }
}
