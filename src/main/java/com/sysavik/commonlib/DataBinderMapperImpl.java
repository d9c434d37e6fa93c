/*
 * Supplies data-binding lookups for this module. Both getDataBinder overloads only enforce a tag
 * on views whose layout is flagged in viewTagFlags, then return null. getLayoutId and
 * convertBrIdToString read the static tables in the two nested registries. collectDependencies
 * hands back the base adapters mapper so lookups can chain to it. The flag table and the layout
 * map are created empty, and nothing here fills them.
 */
package com.sysavik.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final SparseIntArray viewTagFlags = new SparseIntArray(0);
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout that is not flagged skips the
    // tag check.
    if (this.viewTagFlags.get(layoutId) > 0) {
          if (view.getTag() == null) {
             throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array skips the check, and only the first view's tag is tested.
    if(view != null && view.length != 0) {
            if (this.viewTagFlags.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
             }
        }
        }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdRegistry.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdRegistry.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutIdRegistry {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
  }

  private static class BrIdRegistry {
    static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
