/*
 * View binding for main_fragment_home_recommend_new. bind finds two required views below a
 * RelativeLayout root, recyclerview then refresh_layout, and throws naming the first one absent.
 * Unlike the recommend binding, it holds no top container. inflate inflates detached, adds the
 * view to a parent when asked, and then binds it.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.module_main.R;

public final class MainFragmentHomeRecommendNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list view found under the lowercase recyclerview id.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * SmartRefreshLayout found under refresh_layout, the same id the recommend binding uses.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MainFragmentHomeRecommendNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the view detached, so no parent resolves its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's top view and not parent; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_home_recommend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeRecommendNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If recyclerview is absent, the block exits here and refresh_layout is never searched.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout top view and throws ClassCastException otherwise.
      return new MainFragmentHomeRecommendNewBinding((RelativeLayout) rootView, recyclerview,
          refreshLayout);
    }
    // Reached only through a break; the message names whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
