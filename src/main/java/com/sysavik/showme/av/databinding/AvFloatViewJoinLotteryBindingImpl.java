/*
 * Supplies the concrete binding for av_float_view_join_lottery. The constructor uses mapBindings
 * to collect the root and four ID'd views into an array and passes them to the base class by
 * index. The layout declares no variables or observed fields, so the only state is a dirty flag.
 * invalidateAll sets that flag, and executeBindings clears it without writing anything to the
 * views.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.showme.av.R;

public class AvFloatViewJoinLotteryBindingImpl extends AvFloatViewJoinLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root, so
        // the four IDs use slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_lottery_tools_join_root, 1);
        sViewsWithIds.put(R.id.icon_streamer, 2);
        sViewsWithIds.put(R.id.tv_lottery_tools_streamer, 3);
        sViewsWithIds.put(R.id.layout_bt_join_lottery, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public AvFloatViewJoinLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root in slot 0 plus the four ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AvFloatViewJoinLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the table above: slot 2 is icon_streamer, 4 is
        // layout_bt_join_lottery, 1 is layout_lottery_tools_join_root and 3 is
        // tv_lottery_tools_streamer.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundCornerRelativeLayout) bindings[4]
            , (RoundCornerRelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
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
        // There are no observed fields, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work, since no expressions are bound to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
