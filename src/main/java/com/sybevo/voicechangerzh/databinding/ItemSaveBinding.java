package com.sybevo.voicechangerzh.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.entity.SaveBean;

/**
 * Binding for R.layout.item_save, one saved file in the list, with a SaveBean variable. click and
 * play are the row's two buttons.
 */
public abstract class ItemSaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView click;

  @NonNull
  public final ImageView play;

  @Bindable
  protected SaveBean mData;

  protected ItemSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView click, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click = click;
    this.play = play;
  }

  public abstract void setData(@Nullable SaveBean data);

  @Nullable
  public SaveBean getData() {
    return mData;
  }
}
