/*
 * Resolves the finish layout's views from a single root and maps each needed view id to a binding
 * slot. It keeps only a one-bit dirty flag, since executeBindings has nothing to evaluate.
 */
package com.sysavik.showme.av.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatGameGloryContentFinishBindingImpl extends AvLiveroomFloatGameGloryContentFinishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.game_glory_lottery_title, 1);
    sViewsWithIds.put(R.id.game_union_battle_glory_union_name, 2);
    sViewsWithIds.put(R.id.game_union_battle_glory_union_rank, 3);
    sViewsWithIds.put(R.id.game_union_battle_glory_union_fail_tips, 4);
    sViewsWithIds.put(R.id.game_glory_lottery_count_down, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AvLiveroomFloatGameGloryContentFinishBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover the root at 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AvLiveroomFloatGameGloryContentFinishBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (com.sysavik.lib_common.view.widget.EleImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // The root is kept privately, because the abstract class exposes only the five child views.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any field, since no observable is registered and the local field count is
    // zero.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
