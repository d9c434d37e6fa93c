/*
 * Concrete binding for the union battle layout. Its static block records that the pager and
 * indicator are found by id at slots 1 and 2, while the container fills slot 0 through its binding
 * tag. The constructor passes the three slots to the base class, clears the container's tag and
 * schedules the first rebind. The layout has no variables or observable fields, so the dirty flag,
 * guarded by the instance lock, is the only state. invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatGameUnionBattleBindingImpl extends AvLiveroomFloatGameUnionBattleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The pager and indicator carry ids but no binding tags, so this map tells mapBindings which
    // slot each one fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.game_union_battle_viewpager, 1);
    sViewsWithIds.put(R.id.indicator_view, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x1, so the binding is
   * pending from creation.
   */
  private long mDirtyFlags = -1L;

  public AvLiveroomFloatGameUnionBattleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] views) {
    // Three slots: index 0 for the tagged container, and 1 and 2 from sViewsWithIds.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 3, sIncludes, sViewsWithIds));
  }
  private AvLiveroomFloatGameUnionBattleBindingImpl(DataBindingComponent bindingComponent,
      View[] views, Object[] bindings) {
    // The casts follow the slot numbers in sViewsWithIds. Changing those numbers without changing
    // the casts would put a view in the wrong field and fail with ClassCastException.
    super(bindingComponent, views[0], 0
        , (com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout) bindings[0]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        , (com.zhpan.indicator.IndicatorView) bindings[2]
        );
    // Clears the binding tag left on the container, so its tag reads null after construction.
    this.gameUnionBattleContainer.setTag(null);
    setRootTag(views);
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
    // Returns true for any id without storing the value, as this layout has no variables.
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
      // Only clears the flag. With no variables there are no view updates, so a scheduled rebind
      // ends here.
      mDirtyFlags = 0;
    }
  }
}
