/*
 * Concrete binding for the guide action layout, built from an array of root views instead of a
 * single view. mapBindings fills a one-slot array with no id table, and slot 0 becomes
 * rlContainer. Dirty-flag handling works as in the other binding classes: invalidateAll sets the
 * flag and requests a rebind, and executeBindings clears it without touching any view, since the
 * layout declares no variables.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvLiveroomFloatGuideActionBindingImpl extends AvLiveroomFloatGuideActionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because the only view needed is the one in slot 0, which is found without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public AvLiveroomFloatGuideActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 1 is the slot count: the RoomActionGuideView is the sole entry in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AvLiveroomFloatGuideActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] is passed as the base root, so the array must contain at least one view or this
        // throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, root[0], 0
            , (com.sysavik.module_av.mlvb.ui.guide.RoomActionGuideView) bindings[0]
            );
        // The guide view's plain tag is cleared once mapping has read it, leaving it free for
        // other use.
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which only clears the dirty flag here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit suffices because the layout has a single thing to track.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass; hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
