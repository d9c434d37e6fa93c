/*
 * View binding for the PK rank layout: a root ConstraintLayout holding a rank-type text, a
 * SmartRefreshLayout, a RecyclerView and a BackgroundView title. inflate inflates the layout
 * without attaching it, adds the root to the parent when asked, and passes it to bind. bind finds
 * the four children by id in a fixed order, and a missing one stops the lookup and raises
 * NullPointerException naming it.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvFragmentPkRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView avPkRankType;

  @NonNull
  public final SmartRefreshLayout avRoomPkRankRefresh;

  @NonNull
  public final RecyclerView avRoomPkRankRv;

  @NonNull
  public final BackgroundView bvPkRankTitle;

  /**
   * The constructor is private; instances only come from bind, after all four views are found.
   */
  private AvFragmentPkRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView avPkRankType, @NonNull SmartRefreshLayout avRoomPkRankRefresh,
      @NonNull RecyclerView avRoomPkRankRv, @NonNull BackgroundView bvPkRankTitle) {
    this.rootView = rootView;
    this.avPkRankType = avPkRankType;
    this.avRoomPkRankRefresh = avRoomPkRankRefresh;
    this.avRoomPkRankRv = avRoomPkRankRv;
    this.bvPkRankTitle = bvPkRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentPkRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentPkRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.av_fragment_pk_rank, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentPkRankBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so the error after the labeled block names the view that failed.
    int id;
    // A null result from any lookup breaks out here; later lookups are skipped.
    missingId: {
      id = R.id.av_pk_rank_type;
      AppCompatTextView avPkRankType = ViewBindings.findChildViewById(rootView, id);
      if (avPkRankType == null) {
        break missingId;
      }

      id = R.id.av_room_pk_rank_refresh;
      SmartRefreshLayout avRoomPkRankRefresh = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRankRefresh == null) {
        break missingId;
      }

      id = R.id.av_room_pk_rank_rv;
      RecyclerView avRoomPkRankRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRankRv == null) {
        break missingId;
      }

      id = R.id.bv_pk_rank_title;
      BackgroundView bvPkRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bvPkRankTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root.
      return new AvFragmentPkRankBinding((ConstraintLayout) rootView, avPkRankType,
          avRoomPkRankRefresh, avRoomPkRankRv, bvPkRankTitle);
    }
    // Example: if bv_pk_rank_title is absent, the three earlier lookups succeed, id stays at
    // R.id.bv_pk_rank_title, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
