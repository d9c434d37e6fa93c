/*
 * Builds the concrete binding for main_activity_change_env. mapBindings walks the inflated tree
 * once and fills an array whose slot 0 is the root LinearLayout and whose slots 1 to 7 are the
 * views listed in sViewsWithIds. The private constructor passes those slots up to the base class,
 * ties the root to this binding and schedules a first rebind. The layout declares no variables or
 * observables, so the long dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, and hasPendingBindings reads it.
 */
package com.sysavik.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

/**
 * Generated binding with no variables; executeBindings only resets the dirty flag.
 */
public class MainActivityChangeEnvBindingImpl extends MainActivityChangeEnvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. The slots must
        // match the casts in the private constructor; for example R.id.rv_env maps to 3, which
        // becomes (RecyclerView) bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_js_white_list, 1);
        sViewsWithIds.put(R.id.murphy_appid_group, 2);
        sViewsWithIds.put(R.id.rv_env, 3);
        sViewsWithIds.put(R.id.tv_current_device_id, 4);
        sViewsWithIds.put(R.id.tv_current_env, 5);
        sViewsWithIds.put(R.id.tv_current_myuid, 6);
        sViewsWithIds.put(R.id.tv_current_version, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flag to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainActivityChangeEnvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainActivityChangeEnvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (RadioGroup) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that inflation left on the root; setRootTag then associates this binding
        // with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes the
            // flag.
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
        // Accepts any variable id without storing anything, because this layout has nothing to
        // bind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
