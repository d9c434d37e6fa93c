/*
 * Binds a layout that is inflated directly into a caller-supplied parent, which then serves as the
 * binding's root. The layout has a BackgroundView, two AppCompatTextViews, an AppCompatImageView
 * and a plain guide-line View. inflate attaches the layout to parent and then calls bind on that
 * parent. bind resolves the five views in a fixed order and throws on the first one that is
 * missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvDialogOfficialChannelComingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BackgroundView backgroundComingOfficialDialog;

  @NonNull
  public final AppCompatTextView tvNameComingOfficialDialog;

  @NonNull
  public final AppCompatTextView tvTipComingOfficialDialog;

  @NonNull
  public final AppCompatImageView upaHeadComingOfficialDialog;

  @NonNull
  public final View viewGuideLine;

  private AvDialogOfficialChannelComingBinding(@NonNull View rootView,
      @NonNull BackgroundView backgroundComingOfficialDialog,
      @NonNull AppCompatTextView tvNameComingOfficialDialog,
      @NonNull AppCompatTextView tvTipComingOfficialDialog,
      @NonNull AppCompatImageView upaHeadComingOfficialDialog, @NonNull View viewGuideLine) {
    this.rootView = rootView;
    this.backgroundComingOfficialDialog = backgroundComingOfficialDialog;
    this.tvNameComingOfficialDialog = tvNameComingOfficialDialog;
    this.tvTipComingOfficialDialog = tvTipComingOfficialDialog;
    this.upaHeadComingOfficialDialog = upaHeadComingOfficialDialog;
    this.viewGuideLine = viewGuideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogOfficialChannelComingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check backing the @NonNull annotation. There is no overload without a parent,
    // because the layout's views go straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's top-level views are added as
    // parent's children.
    inflater.inflate(R.layout.av_dialog_official_channel_coming, parent);
    // The parent, not a separate inflated root, is bound, so getRoot later returns the caller's
    // own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static AvDialogOfficialChannelComingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress. If the BackgroundView and the name text are found but
    // tv_tip_coming_official_dialog is not, the break leaves that id for the message, and the last
    // two views are never searched.
    missingId: {
      id = R.id.background_coming_official_dialog;
      BackgroundView backgroundComingOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (backgroundComingOfficialDialog == null) {
        break missingId;
      }

      id = R.id.tv_name_coming_official_dialog;
      AppCompatTextView tvNameComingOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvNameComingOfficialDialog == null) {
        break missingId;
      }

      id = R.id.tv_tip_coming_official_dialog;
      AppCompatTextView tvTipComingOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTipComingOfficialDialog == null) {
        break missingId;
      }

      id = R.id.upa_head_coming_official_dialog;
      AppCompatImageView upaHeadComingOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (upaHeadComingOfficialDialog == null) {
        break missingId;
      }

      id = R.id.view_guide_line;
      // The target type is plain View, so any view carrying this id satisfies the lookup without a
      // type-cast failure.
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      // No cast is needed here because the root is typed as View, unlike bindings whose root must
      // be a ConstraintLayout.
      return new AvDialogOfficialChannelComingBinding(rootView, backgroundComingOfficialDialog,
          tvNameComingOfficialDialog, tvTipComingOfficialDialog, upaHeadComingOfficialDialog,
          viewGuideLine);
    }
    // Reached only after a break. getResourceName converts the saved id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
