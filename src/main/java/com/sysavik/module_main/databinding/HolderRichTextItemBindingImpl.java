/*
 * Concrete binding for holder_rich_text_item. mapBindings fills a two-slot array with the root
 * LinearLayout and the RichTextView, and the constructor hands slot 1 to the base as richTextShow.
 * With no variables or observed fields, a rebind only clears mDirtyFlags.
 */
package com.sysavik.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.learn.native_richtextpraser.ui.RichTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

/**
 * Generated binding with no variables; executeBindings only resets the dirty flag.
 */
public class HolderRichTextItemBindingImpl extends HolderRichTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.rich_text_show goes to slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.rich_text_show, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderRichTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HolderRichTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RichTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit and means a full rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is all; hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
