/*
 * Concrete binding for the pendant layout: it maps the root RelativeLayout and tracks only whether
 * a rebind is pending. A long of dirty flags, guarded by synchronizing on the instance, is set by
 * invalidateAll and cleared by executeBindings, which updates no views. setVariable and
 * onFieldChange store and observe nothing.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvLiveroomFloatGamePendantLayoutBindingImpl extends AvLiveroomFloatGamePendantLayoutBinding {

    /**
     * Both are null, so mapBindings gets neither included layouts nor extra views mapped by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public AvLiveroomFloatGamePendantLayoutBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View[] roots) {
        // The count 1 asks mapBindings for one slot. bindings[0] holds the root view, which is
        // cast to RelativeLayout and stored as rlContainer.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds)
        );
    }

    private AvLiveroomFloatGamePendantLayoutBindingImpl(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (RelativeLayout) bindings[0]
        );
        // Clears the view's tag; setRootTag then stores this binding on the root views.
        this.rlContainer.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty so that hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this method does, so after it runs hasPendingBindings
            // returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
