/*
 * Binds the PK invite list dialog layout: a back text, a search field with a clear icon inside its
 * container, the result list, and an empty-state image and text. inflate feeds the root to bind,
 * which checks seven child ids in order and throws on the first one missing. The eighth field
 * needs no lookup: it is the same RelativeLayout object that getRoot returns.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLiveroomDialogPkInviteListBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as avRoomPkInviteListContainer, so both fields point to
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avPkInviteListBack;

  /**
   * The empty-state image and text are bound beside the list; showing or hiding them is left to
   * whatever code holds the binding.
   */
  @NonNull
  public final ImageView avPkInviteListEmptyIv;

  @NonNull
  public final TextView avPkInviteListEmptyTv;

  @NonNull
  public final RecyclerView avPkInviteListRv;

  @NonNull
  public final ImageView avPkInviteSearchClean;

  @NonNull
  public final BackgroundView avPkInviteSearchContainer;

  /**
   * The binding adds no listener or input settings to the search field; reading or watching its
   * text happens outside this class.
   */
  @NonNull
  public final EditText avPkInviteSearchEdt;

  /**
   * Because this is the root, changing it, for example its visibility, affects the whole dialog
   * content.
   */
  @NonNull
  public final RelativeLayout avRoomPkInviteListContainer;

  private AvLiveroomDialogPkInviteListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avPkInviteListBack, @NonNull ImageView avPkInviteListEmptyIv,
      @NonNull TextView avPkInviteListEmptyTv, @NonNull RecyclerView avPkInviteListRv,
      @NonNull ImageView avPkInviteSearchClean,
      @NonNull BackgroundView avPkInviteSearchContainer, @NonNull EditText avPkInviteSearchEdt,
      @NonNull RelativeLayout avRoomPkInviteListContainer) {
    this.rootView = rootView;
    this.avPkInviteListBack = avPkInviteListBack;
    this.avPkInviteListEmptyIv = avPkInviteListEmptyIv;
    this.avPkInviteListEmptyTv = avPkInviteListEmptyTv;
    this.avPkInviteListRv = avPkInviteListRv;
    this.avPkInviteSearchClean = avPkInviteSearchClean;
    this.avPkInviteSearchContainer = avPkInviteSearchContainer;
    this.avPkInviteSearchEdt = avPkInviteSearchEdt;
    this.avRoomPkInviteListContainer = avRoomPkInviteListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogPkInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogPkInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is decided in the next
    // step.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_pk_invite_list, parent, false);
    // A true attachToParent needs a non-null parent, and the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogPkInviteListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The search runs from the back text through the search field; a null breaks to the throw, so
    // if both the list and the search field are missing, only the list is named.
    missingId: {
      id = R.id.av_pk_invite_list_back;
      TextView avPkInviteListBack = ViewBindings.findChildViewById(rootView, id);
      if (avPkInviteListBack == null) {
        break missingId;
      }

      id = R.id.av_pk_invite_list_empty_iv;
      ImageView avPkInviteListEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (avPkInviteListEmptyIv == null) {
        break missingId;
      }

      id = R.id.av_pk_invite_list_empty_tv;
      TextView avPkInviteListEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (avPkInviteListEmptyTv == null) {
        break missingId;
      }

      id = R.id.av_pk_invite_list_rv;
      RecyclerView avPkInviteListRv = ViewBindings.findChildViewById(rootView, id);
      if (avPkInviteListRv == null) {
        break missingId;
      }

      id = R.id.av_pk_invite_search_clean;
      ImageView avPkInviteSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (avPkInviteSearchClean == null) {
        break missingId;
      }

      id = R.id.av_pk_invite_search_container;
      BackgroundView avPkInviteSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (avPkInviteSearchContainer == null) {
        break missingId;
      }

      id = R.id.av_pk_invite_search_edt;
      EditText avPkInviteSearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (avPkInviteSearchEdt == null) {
        break missingId;
      }

      // The container is the root view itself.
      RelativeLayout avRoomPkInviteListContainer = (RelativeLayout) rootView;

      // findChildViewById searches only below the root, so the root's own id is never looked up;
      // both this cast and the one above need a RelativeLayout root, or the first one throws
      // ClassCastException.
      return new AvLiveroomDialogPkInviteListBinding((RelativeLayout) rootView, avPkInviteListBack,
          avPkInviteListEmptyIv, avPkInviteListEmptyTv, avPkInviteListRv, avPkInviteSearchClean,
          avPkInviteSearchContainer, avPkInviteSearchEdt, avRoomPkInviteListContainer);
    }
    // id holds the last id tried, the one that was not found, so the message names exactly that
    // view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
