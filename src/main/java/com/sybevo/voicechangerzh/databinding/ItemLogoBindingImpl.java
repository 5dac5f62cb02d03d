package com.sybevo.voicechangerzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.BR;

/**
 * Binds a LogoBean to item_logo: icon into the image, name into the text, and display shows the
 * mark under the chosen item. Each field is observed, so a later set redraws the row.
 */
public class ItemLogoBindingImpl extends ItemLogoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public ItemLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root and 1 to 3 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 is display, 1 is icon, 2 is name, matching onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.sybevo.voicechangerzh.entity.LogoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sybevo.voicechangerzh.entity.LogoBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all notification, the one ObservableField.set sends, marks its flag.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybevo.voicechangerzh.entity.LogoBean data = mData;
        androidx.databinding.ObservableField<java.lang.Boolean> dataDisplay = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataIcon = null;
        androidx.databinding.ObservableField<java.lang.String> dataName = null;
        int dataDisplayViewVISIBLEViewINVISIBLE = 0;
        int dataIconGet = 0;
        java.lang.String dataNameGet = null;

        // 0x19 is flags 0, 3 and 4: display, data and a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {
                if (data != null) {
                    // read data.display
                    dataDisplay = data.display;
                }
                updateRegistration(0, dataDisplay);
                // read safe_unbox(data.display.get()) ? View.VISIBLE : View.INVISIBLE
                dataDisplayViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(dataDisplay != null ? dataDisplay.get() : null) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // 0x1a is flags 1, 3 and 4.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (data != null) {
                    // read data.icon
                    dataIcon = data.icon;
                }
                updateRegistration(1, dataIcon);
                // a null icon unboxes to 0
                dataIconGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIcon != null ? dataIcon.get() : null);
        }
        // 0x1c is flags 2, 3 and 4.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                }
                updateRegistration(2, dataName);
                if (dataName != null) {
                    // read data.name.get()
                    dataNameGet = dataName.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.sybevo.voicechangerzh.util.BindingImage.showSrc(this.mboundView1, dataIconGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(dataDisplayViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.display
        flag 1 (0x2L): data.icon
        flag 2 (0x4L): data.name
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
