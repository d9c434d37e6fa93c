/*
 * Binds the baseball rank record foot layout, a LinearLayout root with two required TextViews, to
 * typed fields. inflate builds the tree and passes it to bind. bind checks tv_rv_end and then
 * tv_rv_region before constructing the binding. The root also fills llyRvEnd, so that field and
 * getRoot share one view.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogRoomBaseballRankRecordFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root rather than looking up a child, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout llyRvEnd;

  @NonNull
  public final TextView tvRvEnd;

  @NonNull
  public final TextView tvRvRegion;

  private AvDialogRoomBaseballRankRecordFootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyRvEnd, @NonNull TextView tvRvEnd, @NonNull TextView tvRvRegion) {
    this.rootView = rootView;
    this.llyRvEnd = llyRvEnd;
    this.tvRvEnd = tvRvEnd;
    this.tvRvRegion = tvRvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogRoomBaseballRankRecordFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogRoomBaseballRankRecordFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_dialog_room_baseball_rank_record_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the two TextViews can be absent. If tv_rv_end is missing, the exception names it and
   * tv_rv_region is never looked up.
   */
  @NonNull
  public static AvDialogRoomBaseballRankRecordFootBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required child is missing; id then holds its resource id.
    int id;
    missingId: {
      // Runs before any id is set. A root that is not a LinearLayout therefore throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout llyRvEnd = (LinearLayout) rootView;

      id = R.id.tv_rv_end;
      TextView tvRvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRvEnd == null) {
        break missingId;
      }

      id = R.id.tv_rv_region;
      TextView tvRvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRvRegion == null) {
        break missingId;
      }

      return new AvDialogRoomBaseballRankRecordFootBinding((LinearLayout) rootView, llyRvEnd,
          tvRvEnd, tvRvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
