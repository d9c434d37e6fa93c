/*
 * Builds the lottery binding from an array of root views and maps six child ids to slots 1 to 6,
 * with slot 0 holding the GameTouchMoveLayout container. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a one-bit dirty flag.
 */
package com.sysavik.showme.av.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatGameGloryLotteryBindingImpl extends AvLiveroomFloatGameGloryLotteryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.game_glory_lottery_title, 1);
    sViewsWithIds.put(R.id.game_glory_lottery_item_img_parent, 2);
    sViewsWithIds.put(R.id.game_glory_lottery_item_img, 3);
    sViewsWithIds.put(R.id.game_glory_lottery_item_name, 4);
    sViewsWithIds.put(R.id.game_glory_lottery_item_count, 5);
    sViewsWithIds.put(R.id.game_glory_lottery_count_down, 6);
  }

  public AvLiveroomFloatGameGloryLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Seven slots hold the container at 0 and the six ids above, so this count must grow with the
    // table.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
  }
  private AvLiveroomFloatGameGloryLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0]
        , 0
        , (com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the marker tag on the container once it has been mapped, before setRootTag associates
    // the roots with this binding.
    this.gameGloryLotteryContainer.setTag(null);
    setRootTag(roots);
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
    // Nothing is stored: any id is reported as set, and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
