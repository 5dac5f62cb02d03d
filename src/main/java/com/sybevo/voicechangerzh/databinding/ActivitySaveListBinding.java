/*
 * Base binding for the activity_save_list layout, giving typed access to its root LinearLayout and
 * its RecyclerView. Each static inflate and bind overload passes the same layout resource to
 * ViewDataBinding, and the overloads without a component add DataBindingUtil's default component.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevo.voicechangerzh.R;

public abstract class ActivitySaveListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout root;
  /**
   * Parent constructors store the views the subclass passes in. localFieldCount sets how many
   * observable slots the base class allots.
   */
  @SuppressWarnings("unchecked")
  protected ActivitySaveListBinding(Object bindingComponent, View root,
      int localFieldCount, LinearLayout root_, RecyclerView rv) {
    super(bindingComponent, root, localFieldCount);
    // The parameter is named root_ so it does not clash with the View root passed to super. The
    // field holds the layout's LinearLayout.
    this.root = root_;
    this.rv = rv;
  }
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivitySaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast only holds when inflateInternal makes a binding for activity_save_list.
    return (ActivitySaveListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_save_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivitySaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the returned view is not attached anywhere.
    return (ActivitySaveListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_save_list, null, false, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach choice through with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivitySaveListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from activity_save_list for the cast to hold. The result is
    // declared nullable.
    return (ActivitySaveListBinding)bind(bindingComponent, view, R.layout.activity_save_list);
  }
  @Nullable
  @SuppressWarnings("unchecked")
  public static ActivitySaveListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
