/*
 * Keeps activity_main in step with MainViewModel's main LiveData. The record image follows the
 * whole Main value, the delete and select buttons show only while displaySelectDel is true, and
 * the time text mirrors curRecord in both directions. Each observable change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes a snapshot of the bits under the lock
 * and clears them, then redoes only the views whose masks overlap that snapshot. The mask values
 * come from the flag table at the end.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.sybevo.voicechangerzh.BR;
import com.sybevo.voicechangerzh.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to array slots 5 to 10; slots 0 to 4 are the root, time, record,
        // recordDel and recordSelect, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.setting, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.waveView, 9);
        sViewsWithIds.put(R.id.max_time, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // Inverse Binding Event Handlers
    private InverseBindingListener timeTextAttrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelMainLiveDataCurRecord.get()
            //         is viewModelMainLiveDataCurRecord.set((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // vm
            com.sybevo.voicechangerzh.viewmodel.MainViewModel vm = null;
            // vm.getMainLiveData()
            androidx.lifecycle.MutableLiveData<com.sybevo.voicechangerzh.entity.Main> vmGetMainLiveData = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.curRecord != null
            boolean vmCurRecordJavaLangObjectNull = false;
            // vm.getMainLiveData().getValue()
            com.sybevo.voicechangerzh.entity.Main vmGetMainLiveDataGetValue = null;
            // vm.getMainLiveData().getValue() != null
            boolean vmGetMainLiveDataGetValueJavaLangObjectNull = false;
            // value of time
            java.lang.String timeTextString;
            // vm.getMainLiveData().getValue().curRecord
            androidx.databinding.ObservableField<java.lang.String> vmGetMainLiveDataCurRecord = null;



            // Get value of time
            timeTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(time);
            // vm
            vm = mViewModel;

            // The chain is walked one step at a time so that a null anywhere ends it without an
            // exception.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // vm.getMainLiveData()
                vmGetMainLiveData = vm.getMainLiveData();

                vmGetMainLiveDataGetValueJavaLangObjectNull = (vmGetMainLiveData) != (null);
                if (vmGetMainLiveDataGetValueJavaLangObjectNull) {




                    vmGetMainLiveDataGetValue = vmGetMainLiveData.getValue();

                    vmCurRecordJavaLangObjectNull = (vmGetMainLiveDataGetValue) != (null);
                    if (vmCurRecordJavaLangObjectNull) {




                        vmGetMainLiveDataCurRecord = vmGetMainLiveDataGetValue.curRecord;

                        vmCurRecordJavaLangObjectNull = (vmGetMainLiveDataCurRecord) != (null);
                        if (vmCurRecordJavaLangObjectNull) {




                            // Setting the field notifies its observers, which in turn marks flag
                            // 0x2 and refreshes the text.
                            vmGetMainLiveDataCurRecord.set(((java.lang.String) (timeTextString)));
                        }
                    }
                }
            }
        }
    };

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, one for each index from 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for displaySelectDel, 1 for curRecord and 2 for the main LiveData,
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.sybevo.voicechangerzh.view.WaveView) bindings[9]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tags used to find the bound views are reset to null once the views are mapped.
        this.rootScrollView.setTag(null);
        this.record.setTag(null);
        this.recordDel.setTag(null);
        this.recordSelect.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Schedules the first full bind that fills every view from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 overlaps the 0x1c, 0x1d and 0x1e masks, so every
                // expression is recomputed; for example, 0x10 & 0x1d = 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.sybevo.voicechangerzh.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sybevo.voicechangerzh.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside all three expression masks, so a new view model refreshes the image,
            // the buttons and the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainLiveDataDisplaySelectDel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMainLiveDataCurRecord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMainLiveData((androidx.lifecycle.MutableLiveData<com.sybevo.voicechangerzh.entity.Main>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMainLiveDataDisplaySelectDel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMainLiveDataDisplaySelectDel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainLiveDataCurRecord(androidx.databinding.ObservableField<java.lang.String> ViewModelMainLiveDataCurRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainLiveData(androidx.lifecycle.MutableLiveData<com.sybevo.voicechangerzh.entity.Main> ViewModelMainLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMainLiveDataCurRecordGet = null;
        int vmDisplaySelectDelGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.sybevo.voicechangerzh.entity.Main> vmMainLiveData = null;
        androidx.databinding.ObservableField<java.lang.String> vmMainLiveDataCurRecord = null;
        com.sybevo.voicechangerzh.entity.Main vmMainLiveDataGetValue = null;
        boolean vmDisplaySelectDelGetJavaLangObjectNull = false;
        boolean vmDisplaySelectDelGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmMainLiveDataDisplaySelectDel = null;
        com.sybevo.voicechangerzh.viewmodel.MainViewModel vm = mViewModel;
        java.lang.Boolean vmDisplaySelectDelGetJavaLangObjectNull_vmDisplaySelectDelGet = null;

        // 0x1f covers flags 0 to 4, the only ones that need values read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d covers flags 0, 2, 3 and 4: any change to displaySelectDel, the LiveData, the
            // view model, or a full invalidate.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read vm.mainLiveData
                        vmMainLiveData = vm.getMainLiveData();
                    }
                    // Observation is moved to the current LiveData on each pass, so swapping the
                    // view model also swaps what is watched.
                    updateLiveDataRegistration(2, vmMainLiveData);


                    if (vmMainLiveData != null) {
                        // read vm.mainLiveData.getValue()
                        vmMainLiveDataGetValue = vmMainLiveData.getValue();
                    }


                if (vmMainLiveDataGetValue != null) {
                    // read vm.mainLiveData.getValue().displaySelectDel
                    vmMainLiveDataDisplaySelectDel = vmMainLiveDataGetValue.displaySelectDel;
                }
                // Watches the flag object held by the current Main, so that replacing Main also
                // moves the watch.
                updateRegistration(0, vmMainLiveDataDisplaySelectDel);


                vmDisplaySelectDelGetJavaLangObjectNull = (vmMainLiveDataDisplaySelectDel) != (null);
                if (vmDisplaySelectDelGetJavaLangObjectNull) {


                    // read vm.mainLiveData.getValue().displaySelectDel.get()
                    vmDisplaySelectDelGetJavaLangObjectNull_vmDisplaySelectDelGet = vmMainLiveDataDisplaySelectDel.get();
                }


                // read safe_unbox(vm.mainLiveData.getValue().displaySelectDel.get())
                vmDisplaySelectDelGet = androidx.databinding.ViewDataBinding.safeUnbox(vmDisplaySelectDelGetJavaLangObjectNull_vmDisplaySelectDelGet);
                if((dirtyFlags & 0x1dL) != 0) {
                    if(vmDisplaySelectDelGet) {
                            // 0x40 or 0x20 records which branch was taken; nothing later in this
                            // method reads either bit.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safe_unbox(vm.mainLiveData.getValue().displaySelectDel.get()) ? View.VISIBLE : View.GONE
                    vmDisplaySelectDelGetJavaLangObjectNullViewVISIBLEViewGONE = ((vmDisplaySelectDelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1e covers flags 1, 2, 3 and 4. The LiveData is read again here so the text still
            // updates when the 0x1d block was skipped, for example when only curRecord changed
            // (0x2).
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.mainLiveData
                        vmMainLiveData = vm.getMainLiveData();
                    }
                    updateLiveDataRegistration(2, vmMainLiveData);


                    if (vmMainLiveData != null) {
                        // read vm.mainLiveData.getValue()
                        vmMainLiveDataGetValue = vmMainLiveData.getValue();
                    }


                if (vmMainLiveDataGetValue != null) {
                    // read vm.mainLiveData.getValue().curRecord
                    vmMainLiveDataCurRecord = vmMainLiveDataGetValue.curRecord;
                }
                // Slot 1 follows whichever curRecord field the current Main holds.
                updateRegistration(1, vmMainLiveDataCurRecord);


                if (vmMainLiveDataCurRecord != null) {
                    // read vm.mainLiveData.getValue().curRecord.get()
                    vmMainLiveDataCurRecordGet = vmMainLiveDataCurRecord.get();
                }
            }
        }
        // 0x1c covers flags 2, 3 and 4, so the image depends only on which Main is present. A
        // change to curRecord alone (0x2 & 0x1c = 0) leaves it untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.sybevo.voicechangerzh.util.BindingImage.showSrc(this.record, vmMainLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Both buttons always share one visibility value.
            this.recordDel.setVisibility(vmDisplaySelectDelGetJavaLangObjectNullViewVISIBLEViewGONE);
            this.recordSelect.setVisibility(vmDisplaySelectDelGetJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, vmMainLiveDataCurRecordGet);
        }
        // Set only on a full invalidate (flag 0x10), so the inverse listener is attached once
        // rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.time, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, timeTextAttrListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainLiveData.displaySelectDel
        flag 1 (0x2L): viewModel.mainLiveData.curRecord
        flag 2 (0x4L): viewModel.mainLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.mainLiveData.displaySelectDel.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.mainLiveData.displaySelectDel.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
