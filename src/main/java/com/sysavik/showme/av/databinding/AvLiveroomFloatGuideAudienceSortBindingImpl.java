/*
 * Concrete binding for the audience-sort guide layout. A static table maps view IDs to slots, and
 * mapBindings fills a 12-slot array from the inflated tree. The private constructor then passes
 * those slots on to the parent's fields. No variables or expressions are handled, so the dirty
 * flag only records that a first pass is pending, and executeBindings just clears it.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatGuideAudienceSortBindingImpl extends AvLiveroomFloatGuideAudienceSortBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 2 are missing from this table because the three ConstraintLayouts are located by
   * their binding tags rather than by ID. Slots 3 to 11 come from these IDs.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_arrow_income, 3);
    sViewsWithIds.put(R.id.bg_audience_income_guide, 4);
    sViewsWithIds.put(R.id.tv_guide_income, 5);
    sViewsWithIds.put(R.id.bg_audience_sort_guide, 6);
    sViewsWithIds.put(R.id.tv_guide, 7);
    sViewsWithIds.put(R.id.img_arrow, 8);
    sViewsWithIds.put(R.id.bg_income_sort_guide, 9);
    sViewsWithIds.put(R.id.tv_income_guide, 10);
    sViewsWithIds.put(R.id.img_income_arrow, 11);
  }

  // umbrella variable. If mDirtyFlags != 0, some variable changed its value.
  private long mDirtyFlags = -1L;

  public AvLiveroomFloatGuideAudienceSortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The slot count is 12, one more than the highest index, 11, used below.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
  }
  private AvLiveroomFloatGuideAudienceSortBindingImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example,
    // bg_audience_income_guide was put at slot 4, so bindings[4] becomes bgAudienceIncomeGuide,
    // while slot 0 becomes layoutAudienceIncomeGuide.
    super(bindingComponent, roots[0], 0
        , (com.sysavik.lib_common.view.widget.BackgroundView) bindings[4]
        , (com.sysavik.lib_common.view.widget.BackgroundView) bindings[6]
        , (com.sysavik.lib_common.view.widget.BackgroundView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags that let mapBindings find these three layouts, which leaves their view tags
    // free for other uses.
    this.layoutAudienceIncomeGuide.setTag(null);
    this.layoutAudienceSortGuide.setTag(null);
    this.layoutIncomeSortGuide.setTag(null);
    setRootTag(roots);
    // Runs last so that every field is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag inside the lock keeps it consistent with hasPendingBindings and
        // executeBindings, which read and reset it under the same monitor.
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
    // No variable is stored, and the method answers true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply, so resetting the flags to 0 is the entire pass. After it,
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
