/*
 * Gives typed access to the views of the lead-charge dialog layout. inflate builds the layout's
 * view tree and passes its root to bind. bind looks up six child views by id in a fixed order and
 * keeps them, with the LinearLayout root, in final fields. A missing view makes bind throw with
 * that view's resource name.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class AvLiveroomDialogLeadChargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView avLeadCharge;

  @NonNull
  public final FrameLayout avRoomLeadChargeClose;

  @NonNull
  public final TextView bntText;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView icon;

  /**
   * Reached only from bind once all six views were found, so every field holds a view.
   */
  private AvLiveroomDialogLeadChargeBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView avLeadCharge, @NonNull FrameLayout avRoomLeadChargeClose,
      @NonNull TextView bntText, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.avLeadCharge = avLeadCharge;
    this.avRoomLeadChargeClose = avRoomLeadChargeClose;
    this.bntText = bntText;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays unattached and gets no parent layout params.
   */
  @NonNull
  public static AvLiveroomDialogLeadChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogLeadChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding it to the parent is a separate
    // step.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_lead_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogLeadChargeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still naming that view. For example, if the icon
    // is missing, the five earlier lookups pass, id is R.id.icon, and the exception reports it.
    missingId: {
      id = R.id.av_lead_charge;
      BackgroundView avLeadCharge = ViewBindings.findChildViewById(rootView, id);
      if (avLeadCharge == null) {
        break missingId;
      }

      id = R.id.av_room_lead_charge_close;
      FrameLayout avRoomLeadChargeClose = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeadChargeClose == null) {
        break missingId;
      }

      id = R.id.bnt_text;
      TextView bntText = ViewBindings.findChildViewById(rootView, id);
      if (bntText == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new AvLiveroomDialogLeadChargeBinding((LinearLayout) rootView, avLeadCharge,
          avRoomLeadChargeClose, bntText, dialogContent, dialogTitle, icon);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
