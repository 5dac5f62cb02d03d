/*
 * Connects a save screen layout to a SaveViewModel so that an icon image, a play-state image and a
 * duration text follow the view model's saveBean. The constructor uses mapBindings to turn the
 * inflated tree into a slot array, passes the play, sb_play and share views to the parent, keeps
 * four more views, and asks for a first rebind. The view model setter and the four change
 * callbacks only set bits in mDirtyFlags. executeBindings then takes and clears those bits,
 * re-reads just the parts of the chain that changed, moves its observer registrations, and writes
 * the new values to the views. Every read and write of the flags happens while holding this
 * binding's own monitor.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.R;

public class ActivitySaveBindingImpl extends ActivitySaveBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array. Slots 4 to 6 are views found by id
        // that have no expressions. Slots 0 to 3 are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play, 4);
        sViewsWithIds.put(R.id.sb_play, 5);
        sViewsWithIds.put(R.id.share, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivitySaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: four expression views (0-3) plus three id-only views (4-6).
        // This count must grow with any new slot added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields. It matches localFieldId 0 to 3 in
        // onFieldChange and the registration indexes used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the layout tag is not left on
        // the widget.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks every flag dirty and schedules the first executeBindings, so the views show the
        // state as soon as a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and it is part of every mask in executeBindings (0x3f, 0x33,
                // 0x35, 0x39). For example, 0x20 & 0x33 = 0x20, which is non-zero, so a full
                // invalidation refreshes all three views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. There are no child bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id this layout uses for its view model, the same id passed to
        // notifyPropertyChanged below. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (2 == variableId) {
            // The cast throws ClassCastException if the object is not a SaveViewModel. A null
            // value is accepted and leads to empty view values.
            setViewModel((com.sybevo.voicechangerzh.viewmodel.SaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sybevo.voicechangerzh.viewmodel.SaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is flag 4, which is in every mask, so a new view model makes executeBindings
            // re-read the whole saveBean chain.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        // Only schedules the update. The views change when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration. Returning true tells the base class to request a rebind, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveBean((androidx.lifecycle.MutableLiveData<com.sybevo.voicechangerzh.entity.SaveBean>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveBeanDurationSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSaveBeanIsPlay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSaveBeanIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveBean(androidx.lifecycle.MutableLiveData<com.sybevo.voicechangerzh.entity.SaveBean> ViewModelSaveBean, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData and ObservableField report. Any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveBeanDurationSize(androidx.databinding.ObservableField<java.lang.String> ViewModelSaveBeanDurationSize, int fieldId) {
        // Sets flag 1, so only the duration text branch (mask 0x33) reruns for this change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveBeanIsPlay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveBeanIsPlay, int fieldId) {
        // Sets flag 2, so only the play-state branch (mask 0x35) reruns for this change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveBeanIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSaveBeanIcon, int fieldId) {
        // Sets flag 3, so only the icon branch (mask 0x39) reruns for this change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // bind then sets a fresh bit and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelSaveBeanDurationSizeGet = null;
        androidx.lifecycle.MutableLiveData<com.sybevo.voicechangerzh.entity.SaveBean> ViewModelSaveBean = null;
        java.lang.Boolean ViewModelSaveBeanIsPlayGet = null;
        com.sybevo.voicechangerzh.viewmodel.SaveViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSaveBeanDurationSize = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSaveBeanIsPlay = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelSaveBeanIcon = null;
        java.lang.Integer ViewModelSaveBeanIconGet = null;
        int ViewModelSaveBeanIconGetJavaLangObjectNull1 = 0;
        boolean ViewModelSaveBeanIsPlayGetJavaLangObjectNullJavaLangBooleanFalse = false;
        com.sybevo.voicechangerzh.entity.SaveBean ViewModelSaveBeanGet = null;

        // 0x3f covers all six flags, so saveBean and its current value are read whenever anything
        // is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.saveBean
                    ViewModelSaveBean = ViewModel.getSaveBean();
                }
                // Points observer slot 0 at the current LiveData, dropping the old one, and clears
                // it when the view model or its saveBean is null.
                updateLiveDataRegistration(0, ViewModelSaveBean);


                if (ViewModelSaveBean != null) {
                    // read ViewModel.saveBean.getValue()
                    ViewModelSaveBeanGet = ViewModelSaveBean.getValue();
                }

            // 0x33 is saveBean, durationSize, viewModel and full invalidation. If only icon
            // changed, 0x8 & 0x33 = 0, so the text branch is skipped.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (ViewModelSaveBeanGet != null) {
                        // read ViewModel.saveBean.getValue().durationSize
                        ViewModelSaveBeanDurationSize = ViewModelSaveBeanGet.durationSize;
                    }
                    // Re-registers slot 1 on the new field, or drops it when the bean is null, so
                    // changes on a replaced bean stop reaching this binding.
                    updateRegistration(1, ViewModelSaveBeanDurationSize);


                    if (ViewModelSaveBeanDurationSize != null) {
                        // read ViewModel.saveBean.getValue().durationSize.get()
                        ViewModelSaveBeanDurationSizeGet = ViewModelSaveBeanDurationSize.get();
                    }
            }
            // 0x35 is saveBean, isPlay, viewModel and full invalidation.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (ViewModelSaveBeanGet != null) {
                        // read ViewModel.saveBean.getValue().isPlay
                        ViewModelSaveBeanIsPlay = ViewModelSaveBeanGet.isPlay;
                    }
                    updateRegistration(2, ViewModelSaveBeanIsPlay);


                    if (ViewModelSaveBeanIsPlay != null) {
                        // read ViewModel.saveBean.getValue().isPlay.get()
                        ViewModelSaveBeanIsPlayGet = ViewModelSaveBeanIsPlay.get();
                    }

                // a null isPlay unboxes to false
                ViewModelSaveBeanIsPlayGetJavaLangObjectNullJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSaveBeanIsPlayGet);
            }
            // 0x39 is saveBean, icon, viewModel and full invalidation.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (ViewModelSaveBeanGet != null) {
                        // read ViewModel.saveBean.getValue().icon
                        ViewModelSaveBeanIcon = ViewModelSaveBeanGet.icon;
                    }
                    updateRegistration(3, ViewModelSaveBeanIcon);


                    if (ViewModelSaveBeanIcon != null) {
                        // read ViewModel.saveBean.getValue().icon.get()
                        ViewModelSaveBeanIconGet = ViewModelSaveBeanIcon.get();
                    }

                // a null icon unboxes to 0
                ViewModelSaveBeanIconGetJavaLangObjectNull1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSaveBeanIconGet);
            }
        }
        // Same mask as the read above, so the image is only set when its input may have changed.
        // With no view model, 0 is passed.
        if ((dirtyFlags & 0x39L) != 0) {

            com.sybevo.voicechangerzh.util.BindingImage.showSrc(this.mboundView1, ViewModelSaveBeanIconGetJavaLangObjectNull1);
        }
        // With a null chain, false is passed.
        if ((dirtyFlags & 0x35L) != 0) {

            com.sybevo.voicechangerzh.util.BindingImage.showSrcPlay(this.mboundView2, ViewModelSaveBeanIsPlayGetJavaLangObjectNullJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // When any link up to durationSize is null, this sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelSaveBeanDurationSizeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveBean
        flag 1 (0x2L): viewModel.saveBean.durationSize
        flag 2 (0x4L): viewModel.saveBean.isPlay
        flag 3 (0x8L): viewModel.saveBean.icon
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
