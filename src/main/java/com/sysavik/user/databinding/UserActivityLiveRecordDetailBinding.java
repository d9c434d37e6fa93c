/*
 * Binds the user_activity_live_record_detail layout, a LinearLayout root holding ten ItemLayout
 * rows, to typed fields. Either inflate overload produces the tree and forwards its root to bind.
 * bind first takes the root itself as flLayoutLiveRecord, then looks up the ten rows by id in
 * declaration order. All eleven views reach the private constructor together, and the first row
 * not found aborts with an exception naming its id.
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

public final class UserActivityLiveRecordDetailBinding implements ViewBinding {
  /**
   * Same object as flLayoutLiveRecord, because bind stores the root view in both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout rather than a child view, which is why bind assigns it without a
   * lookup or null check.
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

  private UserActivityLiveRecordDetailBinding(@NonNull LinearLayout rootView,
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
  public static UserActivityLiveRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller adds getRoot()
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLiveRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the new root, not parent, which bind
    // requires. When parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.user_activity_live_record_detail, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLiveRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A layout whose root is not a LinearLayout therefore
      // throws ClassCastException here rather than a missing-view error, even if every row exists.
      LinearLayout flLayoutLiveRecord = (LinearLayout) rootView;

      // Rows are resolved in field order, and findChildViewById searches only descendants of the
      // root. If layout_star and layout_uv were both absent, the message would name layout_star.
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

      // rootView is cast a second time for the root field. The cast already succeeded above, so
      // this field holds the same object as flLayoutLiveRecord.
      return new UserActivityLiveRecordDetailBinding((LinearLayout) rootView, flLayoutLiveRecord,
          layoutDuration, layoutEnd, layoutLucky, layoutPeek, layoutShare, layoutStar, layoutStart,
          layoutSubscription, layoutTotal, layoutUv);
    }
    // Reached only through break. id still names the row whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
