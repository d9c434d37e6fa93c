/*
 * Maps layout resource ids and their view tags to data binding classes for this module. A layout
 * is known when layoutIndex holds it; getDataBinder then checks the root view's tag and builds the
 * matching binding. collectDependencies lists the mappers of the modules this one uses, and
 * getLayoutId and convertBrIdToString answer reverse lookups from small static tables.
 */
package com.sysavik.lib_showme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysavik.lib_showme.databinding.FragmentRankingWeekStarContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local index; SparseIntArray returns 0 for an unknown id, so
   * 0 means not handled here.
   */
  private static final SparseIntArray layoutIndex = new SparseIntArray(1);

  private static class BrNames {
    static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      // Index 0 is the name for all bindable properties.
      namesById.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(1);

    static {
      // Key is the tag a bound layout's root view carries, mapped back to its layout id.
      idByName.put("layout/fragment_ranking_week_star_content_0", R.layout.fragment_ranking_week_star_content);
    }
  }

  static {
    layoutIndex.put(R.layout.fragment_ranking_week_star_content, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Listing these mappers lets layouts from the base adapters and common modules resolve through
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysavik.commonlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout gives 0, so the method returns null below.
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root view's tag must match exactly, otherwise the layout is rejected with the tag
          // it received.
          if ("layout/fragment_ranking_week_star_content_0".equals(tag)) {
            return new FragmentRankingWeekStarContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_week_star_content is invalid. Received: " + tag);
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
    // Unknown tags return 0, the same as a null tag.
    Integer tmpVal = LayoutIdLookup.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present; any other id gives null.
    String tmpVal = BrNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No known layout here binds from several root views, so after the tag check this always
    // returns null.
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
