/*
 * Binds the refreshable comment view layout: a SmartRefreshLayout plus a status view, a list and a
 * bottom text, all under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * checks four ids in order and throws a NullPointerException naming the first one missing;
 * otherwise it returns a binding with final fields. The refresh layout is looked up first, so when
 * several views are missing it is the one reported.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;

public final class ViewCommentRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final MultiStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentBottom;

  private ViewCommentRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull MultiStatusView multiStatusView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentBottom) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.tvCommentBottom = tvCommentBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false lets the parent still supply layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_comment_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentRefreshBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Four lookups in fixed order; the first null breaks out with id naming it, and the lookups
    // after it are never tried.
    missingId: {
      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      MultiStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_comment_bottom;
      TextView tvCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBottom == null) {
        break missingId;
      }

      // Runs only when all four children were found; the cast requires the root to be a
      // LinearLayout.
      return new ViewCommentRefreshBinding((LinearLayout) rootView, layoutRefresh, multiStatusView,
          recyclerView, tvCommentBottom);
    }
    // Builds a message such as Missing required view with ID: package:id/layout_refresh from the
    // id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
