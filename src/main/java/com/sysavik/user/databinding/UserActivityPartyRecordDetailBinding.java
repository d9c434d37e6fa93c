/*
 * Binds the party record detail layout and gives callers one object with a typed, final reference
 * to each of its views. Either inflate overload builds the view tree and passes it to bind, or
 * callers run bind on a tree they already have. bind looks up ten ItemLayout children by id in a
 * fixed order and only calls the private constructor once all ten are found. If any child is
 * absent it throws rather than returning a half-filled binding.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class UserActivityPartyRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final LinearLayout flLayoutLiveRecord;

  @NonNull
  public final ItemLayout layoutDuration;

  @NonNull
  public final ItemLayout layoutEnd;

  @NonNull
  public final ItemLayout layoutLucky;

  @NonNull
  public final ItemLayout layoutPeek;

  @NonNull
  public final ItemLayout layoutShare;

  @NonNull
  public final ItemLayout layoutStar;

  @NonNull
  public final ItemLayout layoutStart;

  @NonNull
  public final ItemLayout layoutSubscription;

  @NonNull
  public final ItemLayout layoutTotal;

  @NonNull
  public final ItemLayout layoutUv;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private UserActivityPartyRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flLayoutLiveRecord, @NonNull ItemLayout layoutDuration,
      @NonNull ItemLayout layoutEnd, @NonNull ItemLayout layoutLucky,
      @NonNull ItemLayout layoutPeek, @NonNull ItemLayout layoutShare,
      @NonNull ItemLayout layoutStar, @NonNull ItemLayout layoutStart,
      @NonNull ItemLayout layoutSubscription, @NonNull ItemLayout layoutTotal,
      @NonNull ItemLayout layoutUv) {
    this.rootView = rootView;
    this.flLayoutLiveRecord = flLayoutLiveRecord;
    this.layoutDuration = layoutDuration;
    this.layoutEnd = layoutEnd;
    this.layoutLucky = layoutLucky;
    this.layoutPeek = layoutPeek;
    this.layoutShare = layoutShare;
    this.layoutStar = layoutStar;
    this.layoutStart = layoutStart;
    this.layoutSubscription = layoutSubscription;
    this.layoutTotal = layoutTotal;
    this.layoutUv = layoutUv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPartyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPartyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but parent is still used to build the
    // root's layout params. Attaching is done just below, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.user_activity_party_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPartyRecordDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException and never reaches the missing-id message.
      LinearLayout flLayoutLiveRecord = (LinearLayout) rootView;

      // Children are searched under rootView. The first null breaks out, so this order decides
      // which id is named when several views are missing.
      id = R.id.layout_duration;
      ItemLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_end;
      ItemLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_lucky;
      ItemLayout layoutLucky = ViewBindings.findChildViewById(rootView, id);
      if (layoutLucky == null) {
        break missingId;
      }

      id = R.id.layout_peek;
      ItemLayout layoutPeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeek == null) {
        break missingId;
      }

      id = R.id.layout_share;
      ItemLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_star;
      ItemLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.layout_start;
      ItemLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layout_subscription;
      ItemLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.layout_total;
      ItemLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layout_uv;
      ItemLayout layoutUv = ViewBindings.findChildViewById(rootView, id);
      if (layoutUv == null) {
        break missingId;
      }

      return new UserActivityPartyRecordDetailBinding((LinearLayout) rootView,
          flLayoutLiveRecord, layoutDuration, layoutEnd, layoutLucky, layoutPeek, layoutShare,
          layoutStar, layoutStart, layoutSubscription, layoutTotal, layoutUv);
    }
    // Reached only through a break. For example, if layout_duration and layout_end exist but
    // layout_lucky does not, id still holds R.id.layout_lucky, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
