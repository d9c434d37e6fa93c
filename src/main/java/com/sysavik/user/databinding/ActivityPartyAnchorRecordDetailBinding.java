/*
 * Binds the activity_party_anchor_record_detail layout: a ConstraintLayout root, a FrameLayout, a
 * CommonTabLayout from the FlycoTabLayout library and a plain View. bind checks the three children
 * in order and throws, naming the first missing one. clContainer is not looked up by ID; it is the
 * root itself.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

/**
 * Class to help binding in Java.
 */
public final class ActivityPartyAnchorRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root here. getRoot() and clContainer are
   * therefore interchangeable.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flLayoutDetail;

  @NonNull
  public final CommonTabLayout tabLayoutDetail;

  @NonNull
  public final View viewLine;

  private ActivityPartyAnchorRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flLayoutDetail,
      @NonNull CommonTabLayout tabLayoutDetail, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flLayoutDetail = flLayoutDetail;
    this.tabLayoutDetail = tabLayoutDetail;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyAnchorRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyAnchorRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. When attachment is
    // requested, addView below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_party_anchor_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyAnchorRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, before id is assigned, so it never reaches the missing-ID path.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fl_layout_detail;
      FrameLayout flLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout_detail;
      CommonTabLayout tabLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetail == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityPartyAnchorRecordDetailBinding((ConstraintLayout) rootView, clContainer,
          flLayoutDetail, tabLayoutDetail, viewLine);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null. For example, it
    // holds R.id.tab_layout_detail when the FrameLayout was found but the tab layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
