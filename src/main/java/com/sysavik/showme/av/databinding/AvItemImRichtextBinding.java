/*
 * Binds the av_item_im_richtext layout, whose ConstraintLayout root doubles as avRoomImContainer
 * and holds one required RichTextView, liveRoomImTv. bind casts the root, looks up liveRoomImTv,
 * and throws a NullPointerException naming its id when the lookup finds nothing. inflate only
 * builds the tree and feeds its root to bind.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.showme.av.R;

public final class AvItemImRichtextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout avRoomImContainer;

  @NonNull
  public final RichTextView liveRoomImTv;

  private AvItemImRichtextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avRoomImContainer, @NonNull RichTextView liveRoomImTv) {
    this.rootView = rootView;
    this.avRoomImContainer = avRoomImContainer;
    this.liveRoomImTv = liveRoomImTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemImRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemImRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_im_richtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemImRichtextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is assigned before this cast because the root needs no lookup; a wrong root type
      // throws ClassCastException rather than reaching the missing-id path.
      ConstraintLayout avRoomImContainer = (ConstraintLayout) rootView;

      id = R.id.live_room_im_tv;
      RichTextView liveRoomImTv = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImTv == null) {
        break missingId;
      }

      return new AvItemImRichtextBinding((ConstraintLayout) rootView, avRoomImContainer,
          liveRoomImTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
