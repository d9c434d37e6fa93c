/*
 * Binds the av_fragment_previewpage_share layout, whose root is a BackgroundView, to twelve typed
 * child views: another BackgroundView, an EditText, eight ImageViews and two TextViews. Both
 * inflate methods end in bind, which looks the children up in field order and builds the binding
 * only if all twelve exist, otherwise throwing with the name of the first missing ID. The root and
 * avPreviewCoverBg share a class but are distinct views: the root is the view handed to bind,
 * while avPreviewCoverBg is found beneath it.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvFragmentPreviewpageShareBinding implements ViewBinding {
  /**
   * Typed as BackgroundView, so getRoot exposes that class's own methods without a cast; bind
   * performs the one cast needed.
   */
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final TextView avAnchorShare;

  /**
   * Same class as the root but a separate descendant, found by the ID av_preview_cover_bg.
   */
  @NonNull
  public final BackgroundView avPreviewCoverBg;

  /**
   * The only EditText in this binding, so it is the only bound view that takes typed input.
   */
  @NonNull
  public final EditText avPreviewEditRoomTitle;

  @NonNull
  public final ImageView avRoomAdd;

  @NonNull
  public final ImageView avRoomCover;

  @NonNull
  public final ImageView avUploadRoomCoverIv;

  @NonNull
  public final TextView avUploadRoomCoverTv;

  @NonNull
  public final ImageView previewShareFacebook;

  @NonNull
  public final ImageView previewShareLine;

  @NonNull
  public final ImageView previewShareTwitter;

  @NonNull
  public final ImageView previewShareWxCircle;

  @NonNull
  public final ImageView previewShareWxFriend;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private AvFragmentPreviewpageShareBinding(@NonNull BackgroundView rootView,
      @NonNull TextView avAnchorShare, @NonNull BackgroundView avPreviewCoverBg,
      @NonNull EditText avPreviewEditRoomTitle, @NonNull ImageView avRoomAdd,
      @NonNull ImageView avRoomCover, @NonNull ImageView avUploadRoomCoverIv,
      @NonNull TextView avUploadRoomCoverTv, @NonNull ImageView previewShareFacebook,
      @NonNull ImageView previewShareLine, @NonNull ImageView previewShareTwitter,
      @NonNull ImageView previewShareWxCircle, @NonNull ImageView previewShareWxFriend) {
    this.rootView = rootView;
    this.avAnchorShare = avAnchorShare;
    this.avPreviewCoverBg = avPreviewCoverBg;
    this.avPreviewEditRoomTitle = avPreviewEditRoomTitle;
    this.avRoomAdd = avRoomAdd;
    this.avRoomCover = avRoomCover;
    this.avUploadRoomCoverIv = avUploadRoomCoverIv;
    this.avUploadRoomCoverTv = avUploadRoomCoverTv;
    this.previewShareFacebook = previewShareFacebook;
    this.previewShareLine = previewShareLine;
    this.previewShareTwitter = previewShareTwitter;
    this.previewShareWxCircle = previewShareWxCircle;
    this.previewShareWxFriend = previewShareWxFriend;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentPreviewpageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentPreviewpageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root rather than parent;
    // bind depends on getting that root.
    View root = inflater.inflate(R.layout.av_fragment_previewpage_share, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentPreviewpageShareBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.av_anchor_share;
      TextView avAnchorShare = ViewBindings.findChildViewById(rootView, id);
      if (avAnchorShare == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root BackgroundView cannot fill
      // this field even if it carried this ID.
      id = R.id.av_preview_cover_bg;
      BackgroundView avPreviewCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (avPreviewCoverBg == null) {
        break missingId;
      }

      id = R.id.av_preview_edit_room_title;
      EditText avPreviewEditRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (avPreviewEditRoomTitle == null) {
        break missingId;
      }

      id = R.id.av_room_add;
      ImageView avRoomAdd = ViewBindings.findChildViewById(rootView, id);
      if (avRoomAdd == null) {
        break missingId;
      }

      id = R.id.av_room_cover;
      ImageView avRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCover == null) {
        break missingId;
      }

      id = R.id.av_upload_room_cover_iv;
      ImageView avUploadRoomCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (avUploadRoomCoverIv == null) {
        break missingId;
      }

      id = R.id.av_upload_room_cover_tv;
      TextView avUploadRoomCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (avUploadRoomCoverTv == null) {
        break missingId;
      }

      // The five preview_share lookups run in this sequence; if several are absent, only the first
      // of them in the sequence is reported.
      id = R.id.preview_share_facebook;
      ImageView previewShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (previewShareFacebook == null) {
        break missingId;
      }

      id = R.id.preview_share_line;
      ImageView previewShareLine = ViewBindings.findChildViewById(rootView, id);
      if (previewShareLine == null) {
        break missingId;
      }

      id = R.id.preview_share_twitter;
      ImageView previewShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (previewShareTwitter == null) {
        break missingId;
      }

      id = R.id.preview_share_wx_circle;
      ImageView previewShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (previewShareWxCircle == null) {
        break missingId;
      }

      id = R.id.preview_share_wx_friend;
      ImageView previewShareWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (previewShareWxFriend == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if bind
      // got a root that is not a BackgroundView.
      return new AvFragmentPreviewpageShareBinding((BackgroundView) rootView, avAnchorShare,
          avPreviewCoverBg, avPreviewEditRoomTitle, avRoomAdd, avRoomCover, avUploadRoomCoverIv,
          avUploadRoomCoverTv, previewShareFacebook, previewShareLine, previewShareTwitter,
          previewShareWxCircle, previewShareWxFriend);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
