/*
 * Binds the recall plan task dialog layout to twelve public view fields, with a
 * SolveClickTouchConflictLayout as its root. inflate builds the tree from
 * av_dialog_recall_plan_task and passes it to bind. bind looks up eleven children by id in a fixed
 * order and fails on the first one absent. The twelfth field is the root itself, not a child. The
 * resulting binding holds plain final references, so the field set and the layout's ids must be
 * kept in step when either changes.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.module_av.mlvb.utils.SolveClickTouchConflictLayout;
import com.sysavik.showme.av.R;

public final class AvDialogRecallPlanTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object stored in flContainerShowEndOfficial.
   */
  @NonNull
  private final SolveClickTouchConflictLayout rootView;

  @NonNull
  public final ImageView avBg;

  @NonNull
  public final BackgroundView avRoomPkAccept;

  @NonNull
  public final LinearLayout avRoomPkNameContainer;

  @NonNull
  public final ImageView avRoomShowEndAvatar;

  @NonNull
  public final SVGAImageView avRoomShowEndAvatarSkin;

  @NonNull
  public final BackgroundView avRoomShowEndContainer;

  @NonNull
  public final RichTextView avRoomShowEndOk;

  @NonNull
  public final RichTextView avRoomShowMainTitle;

  @NonNull
  public final RichTextView avRoomShowSubTitle;

  @NonNull
  public final RichTextView containerClick;

  /**
   * Not a child view: bind fills it from the root passed in, so it always refers to the same view
   * as getRoot.
   */
  @NonNull
  public final SolveClickTouchConflictLayout flContainerShowEndOfficial;

  /**
   * Typed as CardView; a layout that declares rl_head_container on another view type makes bind
   * throw ClassCastException at the assignment, not the missing-view exception.
   */
  @NonNull
  public final CardView rlHeadContainer;

  private AvDialogRecallPlanTaskBinding(@NonNull SolveClickTouchConflictLayout rootView,
      @NonNull ImageView avBg, @NonNull BackgroundView avRoomPkAccept,
      @NonNull LinearLayout avRoomPkNameContainer, @NonNull ImageView avRoomShowEndAvatar,
      @NonNull SVGAImageView avRoomShowEndAvatarSkin,
      @NonNull BackgroundView avRoomShowEndContainer, @NonNull RichTextView avRoomShowEndOk,
      @NonNull RichTextView avRoomShowMainTitle, @NonNull RichTextView avRoomShowSubTitle,
      @NonNull RichTextView containerClick,
      @NonNull SolveClickTouchConflictLayout flContainerShowEndOfficial,
      @NonNull CardView rlHeadContainer) {
    this.rootView = rootView;
    this.avBg = avBg;
    this.avRoomPkAccept = avRoomPkAccept;
    this.avRoomPkNameContainer = avRoomPkNameContainer;
    this.avRoomShowEndAvatar = avRoomShowEndAvatar;
    this.avRoomShowEndAvatarSkin = avRoomShowEndAvatarSkin;
    this.avRoomShowEndContainer = avRoomShowEndContainer;
    this.avRoomShowEndOk = avRoomShowEndOk;
    this.avRoomShowMainTitle = avRoomShowMainTitle;
    this.avRoomShowSubTitle = avRoomShowSubTitle;
    this.containerClick = containerClick;
    this.flContainerShowEndOfficial = flContainerShowEndOfficial;
    this.rlHeadContainer = rlHeadContainer;
  }

  @Override
  @NonNull
  public SolveClickTouchConflictLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogRecallPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout parameters and unattached; callers usually then hand
    // getRoot to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogRecallPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets LayoutInflater size the root's layout
    // parameters for that parent. Attaching happens in the next step, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.av_dialog_recall_plan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogRecallPlanTaskBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required child is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.av_bg;
      ImageView avBg = ViewBindings.findChildViewById(rootView, id);
      if (avBg == null) {
        break missingId;
      }

      id = R.id.av_room_pk_accept;
      BackgroundView avRoomPkAccept = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkAccept == null) {
        break missingId;
      }

      id = R.id.av_room_pk_name_container;
      LinearLayout avRoomPkNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkNameContainer == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_avatar;
      ImageView avRoomShowEndAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_avatar_skin;
      SVGAImageView avRoomShowEndAvatarSkin = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndAvatarSkin == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_container;
      BackgroundView avRoomShowEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndContainer == null) {
        break missingId;
      }

      id = R.id.av_room_show_end_ok;
      RichTextView avRoomShowEndOk = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowEndOk == null) {
        break missingId;
      }

      id = R.id.av_room_show_main_title;
      RichTextView avRoomShowMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowMainTitle == null) {
        break missingId;
      }

      id = R.id.av_room_show_sub_title;
      RichTextView avRoomShowSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomShowSubTitle == null) {
        break missingId;
      }

      id = R.id.container_click;
      RichTextView containerClick = ViewBindings.findChildViewById(rootView, id);
      if (containerClick == null) {
        break missingId;
      }

      // Needs no id check because the root was passed in. The cast still throws ClassCastException
      // if the root is of another class. It sits between two lookups, but since it never breaks
      // out of the block it does not change which missing id gets reported.
      SolveClickTouchConflictLayout flContainerShowEndOfficial = (SolveClickTouchConflictLayout) rootView;

      id = R.id.rl_head_container;
      CardView rlHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as rootView
      // and once as flContainerShowEndOfficial.
      return new AvDialogRecallPlanTaskBinding((SolveClickTouchConflictLayout) rootView, avBg,
          avRoomPkAccept, avRoomPkNameContainer, avRoomShowEndAvatar, avRoomShowEndAvatarSkin,
          avRoomShowEndContainer, avRoomShowEndOk, avRoomShowMainTitle, avRoomShowSubTitle,
          containerClick, flContainerShowEndOfficial, rlHeadContainer);
    }
    // Uses the id left over from the lookup that failed; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
