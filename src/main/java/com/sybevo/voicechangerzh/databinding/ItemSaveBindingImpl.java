/*
 * Keeps the views of one item_save row in step with its SaveBean through one long of dirty bits.
 * setData sets 0x20, a change in any observed field sets that field's own bit through
 * onFieldChange, and invalidateAll sets 0x40, and each of these asks for a rebind. executeBindings
 * then takes the bits and clears them under the lock. For each field whose own bit, 0x20 or 0x40
 * is set, it moves the listener to the current field, reads the value, and writes it to the
 * field's view. The play and click buttons are the parent's public fields, and the other views are
 * private slots.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.BR;

/**
 * Binds a SaveBean to item_save: the type icon, name and "duration | size", and the play and
 * more buttons' images from isPlay and isClick. Each field is observed, so a later set redraws
 * the row.
 */
public class ItemSaveBindingImpl extends ItemSaveBinding  {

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
    private final android.widget.TextView mboundView3;

    public ItemSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 the bound views, 4 play and 5 click.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 icon, 1 name, 2 durationSize, 3 isPlay, 4 isClick.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.click.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.play.setTag(null);
        setRootTag(root);
        // Every mask in executeBindings includes 0x40, so the first pass reads and writes all five
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the earlier bits, which loses nothing because
                // 0x40 alone already selects every field.
                mDirtyFlags = 0x40L;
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
            // Only BR.data is accepted, and any other id makes the method return false. A value
            // that is not a SaveBean throws ClassCastException at this cast.
            setData((com.sybevo.voicechangerzh.entity.SaveBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sybevo.voicechangerzh.entity.SaveBean Data) {
        // mData is stored before the flag is set, so the pass that sees 0x20 reads the new bean.
        this.mData = Data;
        synchronized(this) {
            // 0x20 is part of every mask, so a new bean redraws all five views. A null bean gives
            // icon 0, null texts, and false for both buttons.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all notification, the one ObservableField.set sends, marks its flag.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 4) {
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
        // The bits are taken and cleared together, so a change that arrives during the pass sets a
        // new bit for the next pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works from one bean even if setData runs at the
        // same time.
        com.sybevo.voicechangerzh.entity.SaveBean data = mData;
        int dataIconGet = 0;
        java.lang.String dataNameGet = null;
        java.lang.String dataDurationSizeGet = null;
        boolean dataIsPlayGet = false;
        boolean dataIsClickGet = false;

        // Each field is read again when it, data (0x20) or a full rebind (0x40) changed.
        if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> dataIcon = data != null ? data.icon : null;
                // updateRegistration moves slot 0's listener to this field, or drops it when the
                // field is null, so the fields of a replaced bean stop marking bits.
                updateRegistration(0, dataIcon);
                // a null icon unboxes to 0
                dataIconGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIcon != null ? dataIcon.get() : null);
        }
        // 0x62 is 0x40, 0x20 and 0x02, meaning a full rebind, a new bean, or a change to name.
        if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> dataName = data != null ? data.name : null;
                updateRegistration(1, dataName);
                dataNameGet = dataName != null ? dataName.get() : null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> dataDurationSize = data != null ? data.durationSize : null;
                updateRegistration(2, dataDurationSize);
                dataDurationSizeGet = dataDurationSize != null ? dataDurationSize.get() : null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> dataIsPlay = data != null ? data.isPlay : null;
                updateRegistration(3, dataIsPlay);
                // safeUnbox turns a null Boolean into false, so a missing isPlay shows the
                // not-playing image.
                dataIsPlayGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIsPlay != null ? dataIsPlay.get() : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> dataIsClick = data != null ? data.isClick : null;
                updateRegistration(4, dataIsClick);
                dataIsClickGet = androidx.databinding.ViewDataBinding.safeUnbox(dataIsClick != null ? dataIsClick.get() : null);
        }
        // The views are written only after every read, and each write uses the same mask as its
        // read, so a view changes only when its value was read again.
        if ((dirtyFlags & 0x61L) != 0) {
            com.sybevo.voicechangerzh.util.BindingImage.showSrc(this.mboundView1, dataIconGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDurationSizeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.sybevo.voicechangerzh.util.BindingImage.showSrcPlay(this.play, dataIsPlayGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.sybevo.voicechangerzh.util.BindingImage.showSrcClick(this.click, dataIsClickGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.icon
        flag 1 (0x2L): data.name
        flag 2 (0x4L): data.durationSize
        flag 3 (0x8L): data.isPlay
        flag 4 (0x10L): data.isClick
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
