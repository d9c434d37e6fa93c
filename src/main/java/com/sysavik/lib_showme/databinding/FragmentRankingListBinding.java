/*
 * Wraps the ranking-list layout, whose root is a pull-to-refresh container, and holds typed
 * references to nine of its views so callers avoid repeated id lookups. Either inflate overload
 * inflates the layout and passes the new root to bind, and bind can also be called directly on a
 * root inflated elsewhere. bind looks up each required child in a fixed order and either builds
 * the binding or throws with the first id it could not find.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_showme.R;

public final class FragmentRankingListBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutRefresh, because bind uses the root view for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flyUserInfo;

  @NonNull
  public final ImageView ivMultiEmpty;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout tlCustomEmptyHite;

  @NonNull
  public final TextView tvMultiEmpty;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowBottom;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a completed
   * lookup.
   */
  private FragmentRankingListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flyUserInfo,
      @NonNull ImageView ivMultiEmpty, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout tlCustomEmptyHite,
      @NonNull TextView tvMultiEmpty, @NonNull View viewShadow,
      @NonNull View viewShadowBottom) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flyUserInfo = flyUserInfo;
    this.ivMultiEmpty = ivMultiEmpty;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
    this.tlCustomEmptyHite = tlCustomEmptyHite;
    this.tvMultiEmpty = tvMultiEmpty;
    this.viewShadow = viewShadow;
    this.viewShadowBottom = viewShadowBottom;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards. The parent still
    // supplies layout params, and the view handed to bind is always the inflated root, not the
    // parent. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first missing view. For
    // example, if card_view is found but fly_user_info is not, the exception names fly_user_info
    // and the later ids are never checked.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fly_user_info;
      FrameLayout flyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (flyUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_multi_empty;
      ImageView ivMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiEmpty == null) {
        break missingId;
      }

      // Nothing is looked up here because the refresh layout is the root itself. The cast throws
      // ClassCastException if the layout's root is another view type.
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl_custom_empty_hite;
      RelativeLayout tlCustomEmptyHite = ViewBindings.findChildViewById(rootView, id);
      if (tlCustomEmptyHite == null) {
        break missingId;
      }

      id = R.id.tv_multi_empty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_shadow_bottom;
      View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBottom == null) {
        break missingId;
      }

      return new FragmentRankingListBinding((SmartRefreshLayout) rootView, cardView, flyUserInfo,
          ivMultiEmpty, layoutRefresh, recyclerView, tlCustomEmptyHite, tvMultiEmpty, viewShadow,
          viewShadowBottom);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
