/*
 * Fills the abstract danmaku binding's fields in one pass over the inflated view tree and runs an
 * update cycle that has nothing to bind. A static table maps each view id to a slot in a 16-entry
 * array, with slot 0 kept for the root RelativeLayout. mapBindings fills that array, and the
 * private constructor hands the slots to the superclass in field order. The dirty flag is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears
 * it.
 */
package com.sysavik.showme.av.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatTopDanmakuBindingImpl extends AvLiveroomFloatTopDanmakuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no include table is kept.
        sIncludes = null;
        // Slots run three per set in the order motion, frame, content. For example,
        // motion_danmaku_2_1 takes 7, frame_danmaku_2_1 takes 8 and danmaku_2_1 takes 9, and the
        // constructor reads them back as bindings[7], [8] and [9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.motion_danmaku_1_1, 1);
        sViewsWithIds.put(R.id.frame_danmaku_1_1, 2);
        sViewsWithIds.put(R.id.danmaku_1_1, 3);
        sViewsWithIds.put(R.id.motion_danmaku_1_2, 4);
        sViewsWithIds.put(R.id.frame_danmaku_1_2, 5);
        sViewsWithIds.put(R.id.danmaku_1_2, 6);
        sViewsWithIds.put(R.id.motion_danmaku_2_1, 7);
        sViewsWithIds.put(R.id.frame_danmaku_2_1, 8);
        sViewsWithIds.put(R.id.danmaku_2_1, 9);
        sViewsWithIds.put(R.id.motion_danmaku_2_2, 10);
        sViewsWithIds.put(R.id.frame_danmaku_2_2, 11);
        sViewsWithIds.put(R.id.danmaku_2_2, 12);
        sViewsWithIds.put(R.id.motion_danmaku_3_1, 13);
        sViewsWithIds.put(R.id.frame_danmaku_3_1, 14);
        sViewsWithIds.put(R.id.danmaku_3_1, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AvLiveroomFloatTopDanmakuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root at index 0 plus the fifteen entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AvLiveroomFloatTopDanmakuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.learn.native_richtextpraser.ui.RichTextView) bindings[3]
            , (com.learn.native_richtextpraser.ui.RichTextView) bindings[6]
            , (com.learn.native_richtextpraser.ui.RichTextView) bindings[9]
            , (com.learn.native_richtextpraser.ui.RichTextView) bindings[12]
            , (com.sysavik.module_av.mlvb.ui.widget.NobleDanmakuChildView) bindings[15]
            , (com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout) bindings[2]
            , (com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout) bindings[5]
            , (com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout) bindings[8]
            , (com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout) bindings[11]
            , (com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout) bindings[14]
            , (com.sysavik.module_av.mlvb.ui.floatview.DanmakuMotionLayout2) bindings[1]
            , (com.sysavik.module_av.mlvb.ui.floatview.DanmakuMotionLayout2) bindings[4]
            , (com.sysavik.module_av.mlvb.ui.floatview.DanmakuMotionLayout2) bindings[7]
            , (com.sysavik.module_av.mlvb.ui.floatview.DanmakuMotionLayout2) bindings[10]
            , (com.sysavik.module_av.mlvb.ui.floatview.DanmakuMotionLayout2) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's existing tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled. This replaces the all-ones
        // starting value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flag holds this object's lock, which keeps those accesses
        // consistent with one another.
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
        // No variables are declared for this layout, so any id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only resets the flag, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
