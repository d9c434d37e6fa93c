/*
 * Binds the views of the av_voice_room_hello_dialog layout. inflate builds the layout and hands
 * its root to bind, which looks up the three required children by id. bind then wraps them with
 * the root in one immutable object, so callers read the public fields and getRoot instead of
 * searching the tree themselves.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLantaRenHelloDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoSayhiEdit;

  @NonNull
  public final FrameLayout sayhiListContainer;

  @NonNull
  public final TextView title;

  private AvLantaRenHelloDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoSayhiEdit, @NonNull FrameLayout sayhiListContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.autoSayhiEdit = autoSayhiEdit;
    this.sayhiListContainer = sayhiListContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLantaRenHelloDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLantaRenHelloDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind receives the inflated layout, not the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.av_voice_room_hello_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLantaRenHelloDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if auto_sayhi_edit is found and sayhi_list_container is absent, the
    // message names sayhi_list_container and title is never searched.
    missingId: {
      id = R.id.auto_sayhi_edit;
      TextView autoSayhiEdit = ViewBindings.findChildViewById(rootView, id);
      if (autoSayhiEdit == null) {
        break missingId;
      }

      id = R.id.sayhi_list_container;
      FrameLayout sayhiListContainer = ViewBindings.findChildViewById(rootView, id);
      if (sayhiListContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AvLantaRenHelloDialogBinding((ConstraintLayout) rootView, autoSayhiEdit,
          sayhiListContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
