/*
 * Wraps one inflated av_item_pk_record layout, holding its LinearLayout root and six required
 * child views: two images and four text views. inflate builds the tree and passes its root to
 * bind, and bind can also wrap a tree the caller already has. bind finds the children by ID one
 * after another. It returns a binding only when all six exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemPkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avRoomPkRecordItemAvatar;

  @NonNull
  public final TextView avRoomPkRecordItemDate;

  @NonNull
  public final TextView avRoomPkRecordItemMode;

  @NonNull
  public final TextView avRoomPkRecordItemName;

  @NonNull
  public final ImageView avRoomPkRecordItemResult;

  @NonNull
  public final TextView avRoomPkRecordItemSpace;

  private AvItemPkRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avRoomPkRecordItemAvatar, @NonNull TextView avRoomPkRecordItemDate,
      @NonNull TextView avRoomPkRecordItemMode, @NonNull TextView avRoomPkRecordItemName,
      @NonNull ImageView avRoomPkRecordItemResult, @NonNull TextView avRoomPkRecordItemSpace) {
    this.rootView = rootView;
    this.avRoomPkRecordItemAvatar = avRoomPkRecordItemAvatar;
    this.avRoomPkRecordItemDate = avRoomPkRecordItemDate;
    this.avRoomPkRecordItemMode = avRoomPkRecordItemMode;
    this.avRoomPkRecordItemName = avRoomPkRecordItemName;
    this.avRoomPkRecordItemResult = avRoomPkRecordItemResult;
    this.avRoomPkRecordItemSpace = avRoomPkRecordItemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout parameters
    // from. The container the caller later adds the view to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root, not parent, and bind can cast
    // it to LinearLayout. Attaching is left to addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_pk_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPkRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block with id holding the ID just searched, skipping the
    // remaining lookups. If the date view is absent, for instance, mode, name, result and space
    // are never searched and the message names the date ID.
    missingId: {
      id = R.id.av_room_pk_record_item_avatar;
      ImageView avRoomPkRecordItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordItemAvatar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_item_date;
      TextView avRoomPkRecordItemDate = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordItemDate == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_item_mode;
      TextView avRoomPkRecordItemMode = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordItemMode == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_item_name;
      TextView avRoomPkRecordItemName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordItemName == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_item_result;
      ImageView avRoomPkRecordItemResult = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordItemResult == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_item_space;
      TextView avRoomPkRecordItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordItemSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AvItemPkRecordBinding((LinearLayout) rootView, avRoomPkRecordItemAvatar,
          avRoomPkRecordItemDate, avRoomPkRecordItemMode, avRoomPkRecordItemName,
          avRoomPkRecordItemResult, avRoomPkRecordItemSpace);
    }
    // getResourceName converts the integer ID to its package:type/name text, which is appended to
    // the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
