/*
 * Binds the communicate_add_friend_request layout to six typed child views under a
 * ConstraintLayout root. Either inflate overload creates the tree and passes its root to bind.
 * bind resolves each child by id in a fixed order and constructs the binding only when all six are
 * found; otherwise it throws with the resource name of the first absent id. The fields are final
 * and set only by the private constructor.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class CommunicateAddFriendRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final BackgroundView bvSend;

  @NonNull
  public final EditText etRequest;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSend;

  /**
   * Private so that an instance exists only through bind, which ensures each argument was found in
   * the tree.
   */
  private CommunicateAddFriendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnClose, @NonNull BackgroundView bvSend,
      @NonNull EditText etRequest, @NonNull LinearLayout llContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.bvSend = bvSend;
    this.etRequest = etRequest;
    this.llContent = llContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.communicate_add_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateAddFriendRequestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.bvSend;
      // The lookup result is cast to BackgroundView, so the layout must declare that type or a
      // subclass for this id.
      BackgroundView bvSend = ViewBindings.findChildViewById(rootView, id);
      if (bvSend == null) {
        break missingId;
      }

      id = R.id.etRequest;
      EditText etRequest = ViewBindings.findChildViewById(rootView, id);
      if (etRequest == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new CommunicateAddFriendRequestBinding((ConstraintLayout) rootView, btnClear, btnClose,
          bvSend, etRequest, llContent, tvSend);
    }
    // getResourceName turns the failing id into package:type/entry form for the message. For
    // example, if etRequest is absent while the first three views exist, the message names the
    // etRequest id and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
