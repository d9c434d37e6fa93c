/*
 * Inflates the doodle gift dialog layout and holds typed references to its ConstraintLayout root
 * and five required child views: a RelativeLayout, a DrawGiftView and three LinearLayouts. Both
 * inflate overloads end in bind. bind looks each child up by id once and stops at the first one
 * that is absent, so an instance exists only when every public field has been resolved.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.DrawGiftView;

public final class AvLiveroomDialogDoodleGiftSendBinding implements ViewBinding {
  /**
   * The inflated root, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as DrawGiftView, so bind's generic lookup casts the view found under doddle_view to that
   * class and throws ClassCastException if the layout declares another type there.
   */
  @NonNull
  public final DrawGiftView doddleView;

  @NonNull
  public final LinearLayout giftListContainer;

  @NonNull
  public final LinearLayout giftSendBarContainer;

  @NonNull
  public final LinearLayout layoutDoddleEmptyPointsTips;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private AvLiveroomDialogDoodleGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull DrawGiftView doddleView,
      @NonNull LinearLayout giftListContainer, @NonNull LinearLayout giftSendBarContainer,
      @NonNull LinearLayout layoutDoddleEmptyPointsTips) {
    this.rootView = rootView;
    this.container = container;
    this.doddleView = doddleView;
    this.giftListContainer = giftListContainer;
    this.giftSendBarContainer = giftSendBarContainer;
    this.layoutDoddleEmptyPointsTips = layoutDoddleEmptyPointsTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogDoodleGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params generated from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogDoodleGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so bind receives
    // the inflated layout itself and not the parent. A non-null parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_doodle_gift_send, parent, false);
    // A null parent with attachToParent true makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogDoodleGiftSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in a fixed order: container, doddle_view, gift_listContainer,
      // gift_send_bar_container, layout_doddle_empty_points_tips. If the last two were both
      // absent, only gift_send_bar_container would be reported.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.doddle_view;
      DrawGiftView doddleView = ViewBindings.findChildViewById(rootView, id);
      if (doddleView == null) {
        break missingId;
      }

      id = R.id.gift_listContainer;
      LinearLayout giftListContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftListContainer == null) {
        break missingId;
      }

      id = R.id.gift_send_bar_container;
      LinearLayout giftSendBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftSendBarContainer == null) {
        break missingId;
      }

      id = R.id.layout_doddle_empty_points_tips;
      LinearLayout layoutDoddleEmptyPointsTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoddleEmptyPointsTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new AvLiveroomDialogDoodleGiftSendBinding((ConstraintLayout) rootView, container,
          doddleView, giftListContainer, giftSendBarContainer, layoutDoddleEmptyPointsTips);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
