/*
 * View binding for main_fragment_home_recommend. bind finds three required views below a
 * RelativeLayout root, in the order top container, list and refresh layout. It either returns a
 * binding that holds them or throws naming the first one absent. The inflate overloads inflate
 * detached, optionally add the view to a parent, and then delegate to bind.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.module_main.R;

public final class MainFragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LinearLayout found under the lly_top id; the binding holds it without changing it.
   */
  @NonNull
  public final LinearLayout llyTop;

  /**
   * The field and its id are both lowercase recyclerview, unlike the recyclerView id in the
   * follows page binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MainFragmentHomeRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llyTop, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llyTop = llyTop;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the view detached, so layout_ attributes on its top view are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own top view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With id set before every search, a layout lacking lly_top fails here and names lly_top
      // even if the other two are also absent.
      id = R.id.lly_top;
      LinearLayout llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This uses the refresh_layout id with an underscore.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new MainFragmentHomeRecommendBinding((RelativeLayout) rootView, llyTop, recyclerview,
          refreshLayout);
    }
    // Reached only through a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
