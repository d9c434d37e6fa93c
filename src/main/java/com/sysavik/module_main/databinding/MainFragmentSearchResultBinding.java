/*
 * Binds the main_fragment_search_result layout, whose root is a LinearLayout, to a ViewPager2 and
 * a DslTabLayout found by id; bind throws a NullPointerException naming the first id not found.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainFragmentSearchResultBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 flLayoutSearch;

  /**
   * Same object as the root: bind assigns it from the root view itself, so it needs no lookup and
   * can never be the missing one.
   */
  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final DslTabLayout tabLayoutSearch;

  private MainFragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 flLayoutSearch, @NonNull LinearLayout layoutSearchResult,
      @NonNull DslTabLayout tabLayoutSearch) {
    this.rootView = rootView;
    this.flLayoutSearch = flLayoutSearch;
    this.layoutSearchResult = layoutSearchResult;
    this.tabLayoutSearch = tabLayoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that root
    // is the inflated view, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after a break names the failing view.
    int id;
    missingId: {
      id = R.id.fl_layout_search;
      ViewPager2 flLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutSearch == null) {
        break missingId;
      }

      // Taken from the root rather than searched among its children, so the root argument and
      // layoutSearchResult refer to one view.
      LinearLayout layoutSearchResult = (LinearLayout) rootView;

      id = R.id.tab_layout_search;
      DslTabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      return new MainFragmentSearchResultBinding((LinearLayout) rootView, flLayoutSearch,
          layoutSearchResult, tabLayoutSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
