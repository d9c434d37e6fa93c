/*
 * Gives typed access to the user_item_live_record layout: a LinearLayout root containing a head
 * LinearLayout, a plain View, three TextViews and a RecyclerView. bind finds all six children by
 * id in a fixed order and builds the holder only when every one is present. The inflate overloads
 * route the new tree through bind, so both entry points run the same checks.
 */
package com.sysavik.user.databinding;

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

import com.sysavik.user.R;

public final class UserItemLiveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyHead;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Declared as plain View, so the lookup accepts any view type under top_line.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvEffectiveDays;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalDuration;

  private UserItemLiveRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyHead, @NonNull RecyclerView rvRecord, @NonNull View topLine,
      @NonNull TextView tvEffectiveDays, @NonNull TextView tvMonth,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.llyHead = llyHead;
    this.rvRecord = rvRecord;
    this.topLine = topLine;
    this.tvEffectiveDays = tvEffectiveDays;
    this.tvMonth = tvMonth;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLiveRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run lly_head, rv_record, top_line, tv_effective_days, tv_month, tv_total_duration.
    // For example, if only tv_month is absent, the first four succeed, id is left at R.id.tv_month
    // when the break fires, and the exception names that entry.
    missingId: {
      id = R.id.lly_head;
      LinearLayout llyHead = ViewBindings.findChildViewById(rootView, id);
      if (llyHead == null) {
        break missingId;
      }

      id = R.id.rv_record;
      // findChildViewById takes its return type from the assignment, so a view with this id that
      // is not a RecyclerView fails with ClassCastException rather than returning null.
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_effective_days;
      TextView tvEffectiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDays == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new UserItemLiveRecordBinding((LinearLayout) rootView, llyHead, rvRecord, topLine,
          tvEffectiveDays, tvMonth, tvTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced below; when
   * false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static UserItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
