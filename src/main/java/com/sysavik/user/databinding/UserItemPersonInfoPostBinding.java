/*
 * Binds the views of the user_item_person_info_post layout to typed fields: a post entry with
 * avatar, name, time and location, rich text content, media gallery, video, link preview and
 * comment, praise and rewards buttons. Both inflate calls build the layout and hand its root to
 * bind. bind looks up every required child by ID and creates the binding through the private
 * constructor only when all of them are found. A missing child stops the lookup and raises an
 * exception naming that ID, so a caller never receives a binding with an absent view.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.lib_showme.square.ui.widget.PostItemVideoView;
import com.sysavik.lib_showme.square.ui.widget.PostLinkShowView;
import com.sysavik.lib_showme.square.ui.widget.PostMediaGalleryView;
import com.sysavik.lib_showme.square.ui.widget.PostPraiseActionButton;
import com.sysavik.lib_showme.svga.EleSVGAImageView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.user.R;

/**
 * Holds direct references to the layout's views, so callers read fields instead of searching the
 * tree each time; instances come only from bind.
 */
public final class UserItemPersonInfoPostBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the root to LinearLayout, so a layout with
   * another root class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avRoomPersonTag;

  @NonNull
  public final UserPendantAvatar awlAvatar;

  @NonNull
  public final CheckedTextView btnComment;

  @NonNull
  public final PostPraiseActionButton btnPraise;

  @NonNull
  public final CheckedTextView btnRewards;

  @NonNull
  public final LinearLayout clTimeLocation;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final View cuttingLine;

  @NonNull
  public final PostMediaGalleryView galleryView;

  @NonNull
  public final ConstraintLayout headCard;

  @NonNull
  public final PostLinkShowView linkView;

  @NonNull
  public final EleSVGAImageView livingStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final PostItemVideoView videoView;

  /**
   * Stores each view as given; bind calls this only after every lookup succeeded, passing the
   * views in the order it found them, so every field is non-null.
   */
  private UserItemPersonInfoPostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avRoomPersonTag, @NonNull UserPendantAvatar awlAvatar,
      @NonNull CheckedTextView btnComment, @NonNull PostPraiseActionButton btnPraise,
      @NonNull CheckedTextView btnRewards, @NonNull LinearLayout clTimeLocation,
      @NonNull LinearLayout contentArea, @NonNull View cuttingLine,
      @NonNull PostMediaGalleryView galleryView, @NonNull ConstraintLayout headCard,
      @NonNull PostLinkShowView linkView, @NonNull EleSVGAImageView livingStatus,
      @NonNull TextView name, @NonNull RichTextView tvContent, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull PostItemVideoView videoView) {
    this.rootView = rootView;
    this.avRoomPersonTag = avRoomPersonTag;
    this.awlAvatar = awlAvatar;
    this.btnComment = btnComment;
    this.btnPraise = btnPraise;
    this.btnRewards = btnRewards;
    this.clTimeLocation = clTimeLocation;
    this.contentArea = contentArea;
    this.cuttingLine = cuttingLine;
    this.galleryView = galleryView;
    this.headCard = headCard;
    this.linkView = linkView;
    this.livingStatus = livingStatus;
    this.name = name;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; callers add it themselves.
   */
  @NonNull
  public static UserItemPersonInfoPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPersonInfoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // parameters from it without adding it; attaching is left to the next step and happens only
    // when asked.
    View root = inflater.inflate(R.layout.user_item_person_info_post, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind, so when attachToParent is true the returned
      // binding's root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPersonInfoPostBinding bind(@NonNull View rootView) {
    // Holds the ID currently being tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the
    // exception; reaching its return means every lookup succeeded.
    missingId: {
      id = R.id.av_room_person_tag;
      // Lookups run in field order and stop at the first null, so with both av_room_person_tag and
      // awl_avatar missing only av_room_person_tag is reported.
      TextView avRoomPersonTag = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonTag == null) {
        break missingId;
      }

      id = R.id.awl_avatar;
      UserPendantAvatar awlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (awlAvatar == null) {
        break missingId;
      }

      id = R.id.btnComment;
      CheckedTextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnPraise;
      PostPraiseActionButton btnPraise = ViewBindings.findChildViewById(rootView, id);
      if (btnPraise == null) {
        break missingId;
      }

      id = R.id.btnRewards;
      CheckedTextView btnRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnRewards == null) {
        break missingId;
      }

      id = R.id.clTimeLocation;
      LinearLayout clTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (clTimeLocation == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.cuttingLine;
      View cuttingLine = ViewBindings.findChildViewById(rootView, id);
      if (cuttingLine == null) {
        break missingId;
      }

      id = R.id.galleryView;
      PostMediaGalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.head_card;
      ConstraintLayout headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.linkView;
      PostLinkShowView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.living_status;
      EleSVGAImageView livingStatus = ViewBindings.findChildViewById(rootView, id);
      if (livingStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvContent;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      PostItemVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all seventeen child lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new UserItemPersonInfoPostBinding((LinearLayout) rootView, avRoomPersonTag, awlAvatar,
          btnComment, btnPraise, btnRewards, clTimeLocation, contentArea, cuttingLine, galleryView,
          headCard, linkView, livingStatus, name, tvContent, tvLocation, tvTime, videoView);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. If tvTime is
    // absent, for example, the message ends with :id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the caller gets a NullPointerException rather than a
    // null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
