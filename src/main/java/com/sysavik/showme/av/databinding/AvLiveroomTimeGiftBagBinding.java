/*
 * Connects the views of the av_liveroom_time_gift_bag layout, whose root is a RelativeLayout, to
 * typed public fields. Both inflate overloads end in bind, which casts the root and then looks up
 * five child views by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find. The root also fills avRoomWebDialogContainer, so that field needs no lookup.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.showme.av.R;
import com.zhpan.indicator.IndicatorView;

public final class AvLiveroomTimeGiftBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout avRoomWebDialogContainer;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llIndicatorView;

  @NonNull
  public final V3LoadingView lvLoading;

  @NonNull
  public final ViewPager2 rpTimeGiftBag;

  private AvLiveroomTimeGiftBagBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avRoomWebDialogContainer, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llIndicatorView,
      @NonNull V3LoadingView lvLoading, @NonNull ViewPager2 rpTimeGiftBag) {
    this.rootView = rootView;
    this.avRoomWebDialogContainer = avRoomWebDialogContainer;
    this.indicatorView = indicatorView;
    this.ivClose = ivClose;
    this.llIndicatorView = llIndicatorView;
    this.lvLoading = lvLoading;
    this.rpTimeGiftBag = rpTimeGiftBag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomTimeGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomTimeGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.av_liveroom_time_gift_bag, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomTimeGiftBagBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException rather than the missing-id error.
    final RelativeLayout rpRoom = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_indicator_view;
      LinearLayout llIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (llIndicatorView == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      V3LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rp_time_gift_bag;
      ViewPager2 rpTimeGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (rpTimeGiftBag == null) {
        break missingId;
      }

      // rootView appears twice here: once as the root and once, through rpRoom, as
      // avRoomWebDialogContainer.
      return new AvLiveroomTimeGiftBagBinding((RelativeLayout) rootView, rpRoom, indicatorView,
          ivClose, llIndicatorView, lvLoading, rpTimeGiftBag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
