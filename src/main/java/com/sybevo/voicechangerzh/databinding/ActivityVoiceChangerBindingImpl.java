/*
 * Concrete binding for the voice changer layout, with no variables or observed fields. The
 * constructor fills 20 slots: the root LinearLayout at 0 by tag, and nineteen views at 1 to 19 by
 * id. It casts each slot to the parent's field type, passes them in the parent's parameter order,
 * then schedules one pass. executeBindings only clears the dirty flag.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.R;

public class ActivityVoiceChangerBindingImpl extends ActivityVoiceChangerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the views in the layout. The constructor below reads
        // them back by these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audio, 1);
        sViewsWithIds.put(R.id.mix, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.mixed_ll, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.cur1, 6);
        sViewsWithIds.put(R.id.cur2, 7);
        sViewsWithIds.put(R.id.ll_audio, 8);
        sViewsWithIds.put(R.id.sb_pitch, 9);
        sViewsWithIds.put(R.id.sk_timbre, 10);
        sViewsWithIds.put(R.id.sb_speed, 11);
        sViewsWithIds.put(R.id.sb_frequency, 12);
        sViewsWithIds.put(R.id.llMix, 13);
        sViewsWithIds.put(R.id.sk_v1, 14);
        sViewsWithIds.put(R.id.sk_v2, 15);
        sViewsWithIds.put(R.id.llPlay, 16);
        sViewsWithIds.put(R.id.play, 17);
        sViewsWithIds.put(R.id.sb_play, 18);
        sViewsWithIds.put(R.id.time, 19);
    }

    public ActivityVoiceChangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the nineteen views with ids at 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceChangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, sbFrequency takes slot 12 before sbPitch takes slot 9. Each slot and parameter
        // must keep its pairing when views change, because a wrong index still compiles when the
        // types match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.sybevo.voicechangerzh.view.AutoHeightViewPager) bindings[5]
            );
        // this.root is the field holding the LinearLayout from slot 0, not the View parameter with
        // the same name.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect, since no values are written to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
