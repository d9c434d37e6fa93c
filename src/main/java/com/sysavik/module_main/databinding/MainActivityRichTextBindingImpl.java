/*
 * Concrete data binding for the rich-text layout. It takes the root LinearLayout and four child
 * views from a slot array and passes the children to the abstract parent in that class's parameter
 * order. Rebind state is one dirty-flag word, read and written while synchronized on this. No
 * variables or observed fields exist, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package com.sysavik.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.module_main.R;

public class MainActivityRichTextBindingImpl extends MainActivityRichTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root. With this order richtext is slot 1 and
        // hengfu_richtext slot 3, which is why the constructor reads bindings[3] first.
        sViewsWithIds.put(R.id.richtext, 1);
        sViewsWithIds.put(R.id.richtext_apply, 2);
        sViewsWithIds.put(R.id.hengfu_richtext, 3);
        sViewsWithIds.put(R.id.use_xml_parser, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MainActivityRichTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityRichTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by slot to fit the parent's parameters: hengfuRichtext from slot 3,
        // richtext from 1, richtextApply from 2 and useXmlParser from 4.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (RichTextView) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit. requestRebind is called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers makes a flag set on another thread
            // visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, although no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so clearing the flags is all a rebind does, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
