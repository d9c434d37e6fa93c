/*
 * Gives typed access to the views of the gift-moment download dialog layout. inflate builds the
 * layout's view tree and passes its root to bind. bind looks up five child views by id in a fixed
 * order and stores them, together with the FrameLayout root, in final fields. If any lookup comes
 * back null, bind stops at that view and throws an exception naming its resource id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class AvLiveroomDialogGiftMomentDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundView avRoomGiftDownload;

  @NonNull
  public final ProgressBar avRoomGiftDownloadLoading;

  @NonNull
  public final TextView avRoomGiftDownloadText;

  @NonNull
  public final BackgroundView avRoomGiftMomentContainer;

  @NonNull
  public final ImageView avRoomGiftMomentThumbnail;

  /**
   * Only bind calls this, and only after all five lookups succeeded, so none of the public fields
   * is ever null.
   */
  private AvLiveroomDialogGiftMomentDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundView avRoomGiftDownload, @NonNull ProgressBar avRoomGiftDownloadLoading,
      @NonNull TextView avRoomGiftDownloadText, @NonNull BackgroundView avRoomGiftMomentContainer,
      @NonNull ImageView avRoomGiftMomentThumbnail) {
    this.rootView = rootView;
    this.avRoomGiftDownload = avRoomGiftDownload;
    this.avRoomGiftDownloadLoading = avRoomGiftDownloadLoading;
    this.avRoomGiftDownloadText = avRoomGiftDownloadText;
    this.avRoomGiftMomentContainer = avRoomGiftMomentContainer;
    this.avRoomGiftMomentThumbnail = avRoomGiftMomentThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
   */
  @NonNull
  public static AvLiveroomDialogGiftMomentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogGiftMomentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // separately below, so the result is always the layout root, not the parent.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_gift_moment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogGiftMomentDownloadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to the view
    // that was missing; reaching the return means every view was found. For example, if the
    // progress bar is absent, id is R.id.av_room_gift_download_loading and the message names that
    // view.
    missingId: {
      id = R.id.av_room_gift_download;
      BackgroundView avRoomGiftDownload = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftDownload == null) {
        break missingId;
      }

      id = R.id.av_room_gift_download_loading;
      ProgressBar avRoomGiftDownloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftDownloadLoading == null) {
        break missingId;
      }

      id = R.id.av_room_gift_download_text;
      TextView avRoomGiftDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftDownloadText == null) {
        break missingId;
      }

      id = R.id.av_room_gift_moment_container;
      BackgroundView avRoomGiftMomentContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftMomentContainer == null) {
        break missingId;
      }

      id = R.id.av_room_gift_moment_thumbnail;
      ImageView avRoomGiftMomentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftMomentThumbnail == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout; binding a view of another
      // type fails here with ClassCastException.
      return new AvLiveroomDialogGiftMomentDownloadBinding((FrameLayout) rootView, avRoomGiftDownload,
          avRoomGiftDownloadLoading, avRoomGiftDownloadText, avRoomGiftMomentContainer,
          avRoomGiftMomentThumbnail);
    }
    // getResourceName turns the numeric id back into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
