/*
 * Binds the layout_fans_club_overview_unjoin layout to a holder of ten named views around a
 * LinearLayout root. inflate builds the tree unattached, optionally adds it to a parent and passes
 * the root to bind. bind finds nine descendants in field order and takes the root as the tenth. It
 * then either builds the holder or throws NullPointerException naming the first id it could not
 * find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * Holds the required views of the not-joined fans-club overview; llyCyvaLiaOverviewUnjoin and
 * getRoot return the same root view.
 */
public final class LayoutCyvaLiaOverviewUnjoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three icons are AppCompatImageView, so the layout must use that class or a subclass for
   * these ids, or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatImageView ivAudience;

  @NonNull
  public final AppCompatImageView ivIntimate;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final LinearLayout llyCyvaLiaOverviewUnjoin;

  @NonNull
  public final TextView tvUnjoinAudienceDesc;

  @NonNull
  public final TextView tvUnjoinAudienceTitle;

  @NonNull
  public final TextView tvUnjoinIntimateDesc;

  @NonNull
  public final TextView tvUnjoinIntimateTitle;

  @NonNull
  public final TextView tvUnjoinMedalDesc;

  @NonNull
  public final TextView tvUnjoinMedalTitle;

  /**
   * Stores references without checks; six TextView parameters sit side by side, so only the
   * argument order in bind keeps each title and description in its own field.
   */
  private LayoutCyvaLiaOverviewUnjoinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAudience, @NonNull AppCompatImageView ivIntimate,
      @NonNull AppCompatImageView ivMedal, @NonNull LinearLayout llyCyvaLiaOverviewUnjoin,
      @NonNull TextView tvUnjoinAudienceDesc, @NonNull TextView tvUnjoinAudienceTitle,
      @NonNull TextView tvUnjoinIntimateDesc, @NonNull TextView tvUnjoinIntimateTitle,
      @NonNull TextView tvUnjoinMedalDesc, @NonNull TextView tvUnjoinMedalTitle) {
    this.rootView = rootView;
    this.ivAudience = ivAudience;
    this.ivIntimate = ivIntimate;
    this.ivMedal = ivMedal;
    this.llyCyvaLiaOverviewUnjoin = llyCyvaLiaOverviewUnjoin;
    this.tvUnjoinAudienceDesc = tvUnjoinAudienceDesc;
    this.tvUnjoinAudienceTitle = tvUnjoinAudienceTitle;
    this.tvUnjoinIntimateDesc = tvUnjoinIntimateDesc;
    this.tvUnjoinIntimateTitle = tvUnjoinIntimateTitle;
    this.tvUnjoinMedalDesc = tvUnjoinMedalDesc;
    this.tvUnjoinMedalTitle = tvUnjoinMedalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCyvaLiaOverviewUnjoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCyvaLiaOverviewUnjoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching happens
    // separately with addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fans_club_overview_unjoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCyvaLiaOverviewUnjoinBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here, skipping the return and reaching the throw with id naming that
    // view; for example, if only iv_medal is missing, the first two lookups pass and the message
    // names iv_medal.
    missingId: {
      id = R.id.iv_audience;
      AppCompatImageView ivAudience = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience == null) {
        break missingId;
      }

      id = R.id.iv_intimate;
      AppCompatImageView ivIntimate = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimate == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, and does not change id, so a later failure still
      // reports the id of the lookup that failed.
      LinearLayout llyCyvaLiaOverviewUnjoin = (LinearLayout) rootView;

      id = R.id.tv_unjoin_audience_desc;
      TextView tvUnjoinAudienceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoinAudienceDesc == null) {
        break missingId;
      }

      id = R.id.tv_unjoin_audience_title;
      TextView tvUnjoinAudienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoinAudienceTitle == null) {
        break missingId;
      }

      id = R.id.tv_unjoin_intimate_desc;
      TextView tvUnjoinIntimateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoinIntimateDesc == null) {
        break missingId;
      }

      id = R.id.tv_unjoin_intimate_title;
      TextView tvUnjoinIntimateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoinIntimateTitle == null) {
        break missingId;
      }

      id = R.id.tv_unjoin_medal_desc;
      TextView tvUnjoinMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoinMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_unjoin_medal_title;
      TextView tvUnjoinMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoinMedalTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; rootView and llyCyvaLiaOverviewUnjoin
      // receive the same cast object.
      return new LayoutCyvaLiaOverviewUnjoinBinding((LinearLayout) rootView, ivAudience, ivIntimate,
          ivMedal, llyCyvaLiaOverviewUnjoin, tvUnjoinAudienceDesc, tvUnjoinAudienceTitle,
          tvUnjoinIntimateDesc, tvUnjoinIntimateTitle, tvUnjoinMedalDesc, tvUnjoinMedalTitle);
    }
    // getResourceName returns the package:type/entry form of id, which is concatenated into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
