/*
 * Binds the av_fragment_pk_record layout to typed fields: a ConstraintLayout root holding a
 * RelativeLayout, a LinearLayout, a SmartRefreshLayout, a RecyclerView, six TextViews, three
 * nested ConstraintLayouts and an AppCompatTextView. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or hand an already inflated root straight
 * to bind. bind looks up each child by ID and builds the object only when all fourteen are found;
 * otherwise it throws, naming the first missing ID. The object keeps no state beyond these final
 * view references.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.showme.av.R;

public final class AvFragmentPkRecordBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot hands it out, so callers
   * attach or return this view rather than any of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout avRoomPkRecordContainer;

  @NonNull
  public final LinearLayout avRoomPkRecordEmpty;

  @NonNull
  public final TextView avRoomPkRecordRate;

  @NonNull
  public final TextView avRoomPkRecordRateStr;

  @NonNull
  public final SmartRefreshLayout avRoomPkRecordRefresh;

  @NonNull
  public final RecyclerView avRoomPkRecordRv;

  @NonNull
  public final TextView avRoomPkRecordTotal;

  @NonNull
  public final TextView avRoomPkRecordTotalStr;

  @NonNull
  public final TextView avRoomPkRecordVictory;

  @NonNull
  public final TextView avRoomPkRecordVictoryStr;

  @NonNull
  public final ConstraintLayout clRecordRate;

  @NonNull
  public final ConstraintLayout clRecordTotal;

  @NonNull
  public final ConstraintLayout clRecordVictory;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private AvFragmentPkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout avRoomPkRecordContainer, @NonNull LinearLayout avRoomPkRecordEmpty,
      @NonNull TextView avRoomPkRecordRate, @NonNull TextView avRoomPkRecordRateStr,
      @NonNull SmartRefreshLayout avRoomPkRecordRefresh, @NonNull RecyclerView avRoomPkRecordRv,
      @NonNull TextView avRoomPkRecordTotal, @NonNull TextView avRoomPkRecordTotalStr,
      @NonNull TextView avRoomPkRecordVictory, @NonNull TextView avRoomPkRecordVictoryStr,
      @NonNull ConstraintLayout clRecordRate, @NonNull ConstraintLayout clRecordTotal,
      @NonNull ConstraintLayout clRecordVictory, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.avRoomPkRecordContainer = avRoomPkRecordContainer;
    this.avRoomPkRecordEmpty = avRoomPkRecordEmpty;
    this.avRoomPkRecordRate = avRoomPkRecordRate;
    this.avRoomPkRecordRateStr = avRoomPkRecordRateStr;
    this.avRoomPkRecordRefresh = avRoomPkRecordRefresh;
    this.avRoomPkRecordRv = avRoomPkRecordRv;
    this.avRoomPkRecordTotal = avRoomPkRecordTotal;
    this.avRoomPkRecordTotalStr = avRoomPkRecordTotalStr;
    this.avRoomPkRecordVictory = avRoomPkRecordVictory;
    this.avRoomPkRecordVictoryStr = avRoomPkRecordVictoryStr;
    this.clRecordRate = clRecordRate;
    this.clRecordTotal = clRecordTotal;
    this.clRecordVictory = clRecordVictory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns this layout's own root, which is what bind must receive; with true it would return
    // parent instead, and the cast in bind would get the wrong view.
    View root = inflater.inflate(R.layout.av_fragment_pk_record, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentPkRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null, so the search stops at the first missing
    // view in field order; e.g. if the container is found but av_room_pk_record_empty is not, id
    // ends as R.id.av_room_pk_record_empty and the remaining twelve are never searched.
    missingId: {
      id = R.id.av_room_pk_record_container;
      // findChildViewById searches only below rootView, so the root itself never matches an ID
      // here.
      RelativeLayout avRoomPkRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_empty;
      LinearLayout avRoomPkRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordEmpty == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_rate;
      TextView avRoomPkRecordRate = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordRate == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_rate_str;
      TextView avRoomPkRecordRateStr = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordRateStr == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_refresh;
      SmartRefreshLayout avRoomPkRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordRefresh == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_rv;
      RecyclerView avRoomPkRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordRv == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_total;
      TextView avRoomPkRecordTotal = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordTotal == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_total_str;
      TextView avRoomPkRecordTotalStr = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordTotalStr == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_victory;
      TextView avRoomPkRecordVictory = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordVictory == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_victory_str;
      TextView avRoomPkRecordVictoryStr = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordVictoryStr == null) {
        break missingId;
      }

      id = R.id.cl_record_rate;
      ConstraintLayout clRecordRate = ViewBindings.findChildViewById(rootView, id);
      if (clRecordRate == null) {
        break missingId;
      }

      id = R.id.cl_record_total;
      ConstraintLayout clRecordTotal = ViewBindings.findChildViewById(rootView, id);
      if (clRecordTotal == null) {
        break missingId;
      }

      id = R.id.cl_record_victory;
      ConstraintLayout clRecordVictory = ViewBindings.findChildViewById(rootView, id);
      if (clRecordVictory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new AvFragmentPkRecordBinding((ConstraintLayout) rootView, avRoomPkRecordContainer,
          avRoomPkRecordEmpty, avRoomPkRecordRate, avRoomPkRecordRateStr, avRoomPkRecordRefresh,
          avRoomPkRecordRv, avRoomPkRecordTotal, avRoomPkRecordTotalStr, avRoomPkRecordVictory,
          avRoomPkRecordVictoryStr, clRecordRate, clRecordTotal, clRecordVictory, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind's return
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
