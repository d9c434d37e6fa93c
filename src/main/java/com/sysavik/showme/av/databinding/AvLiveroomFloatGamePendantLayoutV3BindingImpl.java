/*
 * Concrete binding for the pendant layout, which declares no variables or observable fields, so
 * the only binding state is one dirty flag. The constructor maps the inflated views into a
 * one-slot array and hands the container to the base class. It then clears the container's tag and
 * calls invalidateAll, which sets the flag and schedules a rebind. executeBindings later clears
 * the flag, and hasPendingBindings reports whether that has happened. Every access to mDirtyFlags
 * is synchronized on the instance.
 */
package com.sysavik.showme.av.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvLiveroomFloatGamePendantLayoutV3BindingImpl extends AvLiveroomFloatGamePendantLayoutV3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no id-only views, so mapBindings finds only tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set, so the binding already counts as pending before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public AvLiveroomFloatGamePendantLayoutV3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] views) {
    // One slot is enough: index 0 receives the tagged RelativeLayout.
    this(bindingComponent, views, mapBindings(bindingComponent, views, 1, sIncludes, sViewsWithIds));
  }
  private AvLiveroomFloatGamePendantLayoutV3BindingImpl(DataBindingComponent bindingComponent,
      View[] views, Object[] bindings) {
    super(bindingComponent, views[0], 0
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the binding tag mapBindings used to locate the view, so its tag reads null after
    // construction.
    this.rlContainer.setTag(null);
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
    // Returns true for any id without storing the value, as no variable exists to receive it.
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
      // Only clears the flag, because there are no view updates to apply.
      mDirtyFlags = 0;
    }
  }
}
