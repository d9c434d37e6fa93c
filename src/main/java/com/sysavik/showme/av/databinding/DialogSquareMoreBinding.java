/*
 * Binds the square-more dialog, whose linear-layout root contains one RecyclerView under the
 * av_room_fun_rv id. The inflate methods pass the root to bind, which requires that list and
 * throws, naming its id, if it is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class DialogSquareMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avRoomFunRv;

  private DialogSquareMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView avRoomFunRv) {
    this.rootView = rootView;
    this.avRoomFunRv = avRoomFunRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSquareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSquareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root when asked and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_square_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSquareMoreBinding bind(@NonNull View rootView) {
    int id;
    // Only one required child, so a failure here always names av_room_fun_rv.
    missingId: {
      id = R.id.av_room_fun_rv;
      RecyclerView avRoomFunRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomFunRv == null) {
        break missingId;
      }

      // Built only once the list lookup has returned a view.
      return new DialogSquareMoreBinding((LinearLayout) rootView, avRoomFunRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
