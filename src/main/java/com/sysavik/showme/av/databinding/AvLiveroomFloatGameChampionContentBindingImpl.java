/*
 * Implements the champion-content binding. The constructor maps the layout's views into a 12-slot
 * array and hands each slot to the superclass fields. sViewsWithIds fixes each id's slot, and slot
 * 0 holds the root ConstraintLayout. The dirty-flag methods track a pending rebind that has
 * nothing to bind, since this class handles no variables or observed fields.
 */
package com.sysavik.showme.av.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatGameChampionContentBindingImpl extends AvLiveroomFloatGameChampionContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; slots 1 to 11 are used, and 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_union_battle_glory_title, 1);
        sViewsWithIds.put(R.id.game_union_battle_defending_state, 2);
        sViewsWithIds.put(R.id.game_union_battle_glory_rank, 3);
        sViewsWithIds.put(R.id.game_union_battle_glory_number_value_title, 4);
        sViewsWithIds.put(R.id.game_union_battle_glory_number_value, 5);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_before_title, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_before, 8);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_after_title, 9);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_after, 10);
        sViewsWithIds.put(R.id.game_union_battle_glory_until_finish, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AvLiveroomFloatGameChampionContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AvLiveroomFloatGameChampionContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view. For example,
        // game_union_battle_defending_state was put at 2, so bindings[2] becomes
        // gameUnionBattleDefendingState. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.sysavik.lib_common.view.widget.EleImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.sysavik.lib_common.view.widget.EleImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit, replacing the all-ones initial value, then schedules a
                // rebind.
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
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, which makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
