/*
 * Binds the PK contribution dialog layout's five required children to typed fields around a
 * LinearLayout root. inflate loads the layout and passes its root to bind, which finds each child
 * by id in turn and hands them all to the private constructor. Lookup stops at the first missing
 * child and throws a NullPointerException naming it, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomDialogPkContributionBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so layout-specific calls need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an ImageView, so its content is set as an image, not as text.
   */
  @NonNull
  public final ImageView avRoomPkContributeTitle;

  @NonNull
  public final FrameLayout avRoomPkContributionClose;

  @NonNull
  public final TextView avRoomPkContributionInvitee;

  @NonNull
  public final TextView avRoomPkContributionInviter;

  /**
   * The binding sets no adapter or layout manager on this list; it only hands over the view.
   */
  @NonNull
  public final RecyclerView avRoomPkContributionRv;

  private AvLiveroomDialogPkContributionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avRoomPkContributeTitle, @NonNull FrameLayout avRoomPkContributionClose,
      @NonNull TextView avRoomPkContributionInvitee, @NonNull TextView avRoomPkContributionInviter,
      @NonNull RecyclerView avRoomPkContributionRv) {
    this.rootView = rootView;
    this.avRoomPkContributeTitle = avRoomPkContributeTitle;
    this.avRoomPkContributionClose = avRoomPkContributionClose;
    this.avRoomPkContributionInvitee = avRoomPkContributionInvitee;
    this.avRoomPkContributionInviter = avRoomPkContributionInviter;
    this.avRoomPkContributionRv = avRoomPkContributionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogPkContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogPkContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is always left to the
    // next step.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_pk_contribution, parent, false);
    // A true attachToParent requires a non-null parent; the root then becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogPkContributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out to the throw. The order is title, close, invitee, inviter,
    // list, so a layout lacking both close and list reports only close.
    missingId: {
      id = R.id.av_room_pk_contribute_title;
      ImageView avRoomPkContributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributeTitle == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_close;
      FrameLayout avRoomPkContributionClose = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionClose == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_invitee;
      TextView avRoomPkContributionInvitee = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionInvitee == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_inviter;
      TextView avRoomPkContributionInviter = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionInviter == null) {
        break missingId;
      }

      id = R.id.av_room_pk_contribution_rv;
      RecyclerView avRoomPkContributionRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkContributionRv == null) {
        break missingId;
      }

      return new AvLiveroomDialogPkContributionBinding((LinearLayout) rootView,
          avRoomPkContributeTitle, avRoomPkContributionClose, avRoomPkContributionInvitee,
          avRoomPkContributionInviter, avRoomPkContributionRv);
    }
    // id holds the failed lookup's id, which getResourceName turns into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
