/*
 * Concrete binding for the union battle content layout. A static table maps each view id to a slot
 * index; mapBindings walks the inflated tree once and fills a 21-slot array, and the constructor
 * casts the slots into the base class fields. A dirty-flag word records whether a binding pass is
 * pending: invalidateAll sets it and requests a rebind, executeBindings clears it. The layout has
 * no variables or observable fields, so a binding pass writes nothing to the views.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatGameUnionBattleContentBindingImpl extends AvLiveroomFloatGameUnionBattleContentBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot indexes start at 1 because slot 0 is reserved for the root ConstraintLayout, which
     * needs no entry. For example, game_union_battle_bonus_state maps to 7, so bindings[7] becomes
     * gameUnionBattleBonusState as the first view argument below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.game_union_battle_glory_title, 1);
        sViewsWithIds.put(R.id.game_union_battle_ongoing, 2);
        sViewsWithIds.put(R.id.game_union_battle_glory_stage, 3);
        sViewsWithIds.put(R.id.game_union_battle_glory_union_name, 4);
        sViewsWithIds.put(R.id.game_union_battle_glory_rank, 5);
        sViewsWithIds.put(R.id.game_union_battle_glory_number_value_title, 6);
        sViewsWithIds.put(R.id.game_union_battle_bonus_state, 7);
        sViewsWithIds.put(R.id.game_union_battle_glory_number_value, 8);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_before_title, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_before, 11);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_after_title, 12);
        sViewsWithIds.put(R.id.game_union_battle_glory_distance_after, 13);
        sViewsWithIds.put(R.id.game_union_battle_glory_until_finish, 14);
        sViewsWithIds.put(R.id.game_union_battle_fail, 15);
        sViewsWithIds.put(R.id.game_union_battle_glory_union_name_fail, 16);
        sViewsWithIds.put(R.id.game_union_battle_glory_union_fail_tips, 17);
        sViewsWithIds.put(R.id.game_union_battle_glory_value_title_fail, 18);
        sViewsWithIds.put(R.id.game_union_battle_glory_value_fail, 19);
        sViewsWithIds.put(R.id.game_union_battle_glory_until_finish_fail, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AvLiveroomFloatGameUnionBattleContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: one root slot plus the twenty ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AvLiveroomFloatGameUnionBattleContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameter order rather than slot
        // order; for instance the second argument is slot 15, the fail container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.sysavik.lib_common.view.widget.EleImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.sysavik.lib_common.view.widget.EleImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[10]
            );
        // Slot 0 holds the root view; it is kept here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, which lets later lookups on the same view
        // return this instance.
        setRootTag(root);
        // Marks the binding dirty so the first binding pass is scheduled on construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because the layout has nothing that can change independently.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen
            // here.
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
        // Returns false because there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a binding pass does here; hasPendingBindings then reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
