/*
 * Gives typed access to the dialog layout's views. inflate creates the view tree, bind checks each
 * required child and wraps them all in one instance, and getRoot hands back the root. The lookups
 * stop at the first absent id and throw, so a built instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * Binding for R.layout.av_multi_sytato_list_dialog with four required views under a
 * ConstraintLayout root.
 */
public final class AvMultiSytatoListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names do not match the layout ids; this one is filled from
   * R.id.av_room_link_mic_clean. When tracing a view in the layout, search by the id used in bind,
   * not by the field name.
   */
  @NonNull
  public final TextView avRoomSytaToClean;

  @NonNull
  public final FrameLayout avRoomSytaToRequestEmpty;

  @NonNull
  public final TextView avRoomSytaToRequestTitle;

  @NonNull
  public final RecyclerView sytatoList;

  private AvMultiSytatoListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avRoomSytaToClean, @NonNull FrameLayout avRoomSytaToRequestEmpty,
      @NonNull TextView avRoomSytaToRequestTitle, @NonNull RecyclerView sytatoList) {
    this.rootView = rootView;
    this.avRoomSytaToClean = avRoomSytaToClean;
    this.avRoomSytaToRequestEmpty = avRoomSytaToRequestEmpty;
    this.avRoomSytaToRequestTitle = avRoomSytaToRequestTitle;
    this.sytatoList = sytatoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvMultiSytatoListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMultiSytatoListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.av_multi_sytato_list_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMultiSytatoListDialogBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error path can name whichever one was missing.
    int id;
    missingId: {
      id = R.id.av_room_link_mic_clean;
      TextView avRoomSytaToClean = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToClean == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_request_empty;
      FrameLayout avRoomSytaToRequestEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToRequestEmpty == null) {
        break missingId;
      }

      id = R.id.av_room_link_mic_request_title;
      TextView avRoomSytaToRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomSytaToRequestTitle == null) {
        break missingId;
      }

      id = R.id.sytato_list;
      RecyclerView sytatoList = ViewBindings.findChildViewById(rootView, id);
      if (sytatoList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, even after all
      // four lookups succeed.
      return new AvMultiSytatoListDialogBinding((ConstraintLayout) rootView, avRoomSytaToClean,
          avRoomSytaToRequestEmpty, avRoomSytaToRequestTitle, sytatoList);
    }
    // Reports only the first missing id in lookup order. Any later ids were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
