/*
 * Wraps the communicate_item_chat_audio layout: a GravityConstraintLayout root with avatar,
 * PlayAudioView, loading ProgressBar, alert image, date text and error text. Either inflate
 * overload creates the tree and delegates to bind. bind checks six ids in a fixed order and
 * returns a fully populated instance, or throws naming the first id that is absent, so no field is
 * ever left null.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.msg.GravityConstraintLayout;
import com.sysavik.lib_showme.chat.view.PlayAudioView;

public final class CommunicateItemChatAudioBinding implements ViewBinding {
  @NonNull
  private final GravityConstraintLayout rootView;

  /**
   * The alert image, loading bar and error text are separate required views, so each must exist in
   * the layout even if a given state shows only some of them.
   */
  @NonNull
  public final ImageView alertView;

  @NonNull
  public final PlayAudioView audio;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvError;

  private CommunicateItemChatAudioBinding(@NonNull GravityConstraintLayout rootView,
      @NonNull ImageView alertView, @NonNull PlayAudioView audio, @NonNull ImageView avatar,
      @NonNull ProgressBar loadingView, @NonNull TextView tvDate, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.audio = audio;
    this.avatar = avatar;
    this.loadingView = loadingView;
    this.tvDate = tvDate;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public GravityConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemChatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point. A true attachToParent with a
    // null parent throws in the addView call below.
    View root = inflater.inflate(R.layout.communicate_item_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemChatAudioBinding bind(@NonNull View rootView) {
    int id;
    // Exiting the block early keeps the id of the failed lookup in id for the error message after
    // the block.
    missingId: {
      id = R.id.alert_view;
      ImageView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.audio;
      // PlayAudioView is taken from the generic lookup without an explicit cast. A view of another
      // type under this id throws ClassCastException on assignment, not the missing-view
      // exception.
      PlayAudioView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This lookup uses R.id.tvError, unlike the underscore style of the other ids, so the layout
      // must declare exactly that id or bind fails here.
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // GravityConstraintLayout throws ClassCastException at this point.
      return new CommunicateItemChatAudioBinding((GravityConstraintLayout) rootView, alertView,
          audio, avatar, loadingView, tvDate, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
