/*
 * Concrete binding for the gift guide layout. A static table assigns view IDs to slots 1 to 8, and
 * mapBindings fills a 9-slot array whose slot 0 is the root RelativeLayout. The private
 * constructor passes those slots to the parent's fields in constructor order. No variables or
 * expressions are processed, so the dirty flag only marks a pending first pass, and
 * executeBindings clears it.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public class AvLiveroomFloatGuideGiftBindingImpl extends AvLiveroomFloatGuideGiftBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.matting_view, 1);
    sViewsWithIds.put(R.id.motion_gift_guide, 2);
    sViewsWithIds.put(R.id.layout_gift_guide_anim, 3);
    sViewsWithIds.put(R.id.bg_gift_guide, 4);
    sViewsWithIds.put(R.id.tv_slide_horizontal_tips, 5);
    sViewsWithIds.put(R.id.gift_guide_top_ele, 6);
    sViewsWithIds.put(R.id.view_guide_anim_staff, 7);
    sViewsWithIds.put(R.id.img_gift_icon, 8);
  }

  // umbrella variable. If mDirtyFlags != 0, some variable changed its value.
  private long mDirtyFlags = -1L;

  public AvLiveroomFloatGuideGiftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The slot count is 9, covering indices 0 to 8.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
  }
  private AvLiveroomFloatGuideGiftBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Arguments follow the parent constructor's order. For example, gift_guide_top_ele sits at
    // slot 6 and becomes giftGuideTopEle, and slot 0 becomes rootMotionGiftGuide.
    super(bindingComponent, roots[0], 0
        , (com.sysavik.lib_common.view.widget.BackgroundView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.sysavik.lib_common.view.widget.matting.MattingView) bindings[1]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[7]
        );
    // Removes the binding tag that mapBindings used to find the root, so the view's tag is free
    // for other uses.
    this.rootMotionGiftGuide.setTag(null);
    setRootTag(roots);
    // Called after every field is set, so the first rebind sees a complete object.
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
    // Returns true from construction until executeBindings resets the flags.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so clearing the flags completes the pass.
        mDirtyFlags = 0;
    }
  }
}
