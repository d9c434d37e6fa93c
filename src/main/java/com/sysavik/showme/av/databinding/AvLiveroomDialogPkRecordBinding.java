/*
 * Binds the av_liveroom_dialog_pk_record layout, whose root is a RelativeLayout, to seven typed
 * view references. The inflate overloads create the tree and delegate to bind. bind searches for
 * the children one by one in declaration order and stops at the first lookup that returns null. On
 * success all seven are found, so each public field is non-null for the life of the binding; on
 * failure an exception names the missing ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * View binding for av_liveroom_dialog_pk_record.xml.
 */
public final class AvLiveroomDialogPkRecordBinding implements ViewBinding {

  /**
   * getRoot returns this root itself; avRoomPkRecordContainer is a separate view that bind finds
   * below the root by its own ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avRoomPkRecordContainer;

  @NonNull
  public final ImageView avRoomPkRecordDismiss;

  @NonNull
  public final LinearLayout avRoomPkRecordEmpty;

  @NonNull
  public final TextView avRoomPkRecordRate;

  @NonNull
  public final RecyclerView avRoomPkRecordRv;

  @NonNull
  public final TextView avRoomPkRecordTotal;

  @NonNull
  public final TextView avRoomPkRecordVictory;

  private AvLiveroomDialogPkRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avRoomPkRecordContainer, @NonNull ImageView avRoomPkRecordDismiss,
      @NonNull LinearLayout avRoomPkRecordEmpty, @NonNull TextView avRoomPkRecordRate,
      @NonNull RecyclerView avRoomPkRecordRv, @NonNull TextView avRoomPkRecordTotal,
      @NonNull TextView avRoomPkRecordVictory) {
    this.rootView = rootView;
    this.avRoomPkRecordContainer = avRoomPkRecordContainer;
    this.avRoomPkRecordDismiss = avRoomPkRecordDismiss;
    this.avRoomPkRecordEmpty = avRoomPkRecordEmpty;
    this.avRoomPkRecordRate = avRoomPkRecordRate;
    this.avRoomPkRecordRv = avRoomPkRecordRv;
    this.avRoomPkRecordTotal = avRoomPkRecordTotal;
    this.avRoomPkRecordVictory = avRoomPkRecordVictory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no LayoutParams from the XML until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater build LayoutParams from the
    // root's attributes, while returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_pk_record, parent, false);
    // Attaching requires a non-null parent; with a null parent and true, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogPkRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block acts as a shared failure exit: id is updated before each search, so a
      // break leaves it pointing at the view that was not found. For example, it names
      // av_room_pk_record_rv when the list is absent but the first four were found.
      id = R.id.av_room_pk_record_container;
      RelativeLayout avRoomPkRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_dismiss;
      ImageView avRoomPkRecordDismiss = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordDismiss == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_empty;
      LinearLayout avRoomPkRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordEmpty == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_rate;
      TextView avRoomPkRecordRate = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordRate == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_rv;
      RecyclerView avRoomPkRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordRv == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_total;
      TextView avRoomPkRecordTotal = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordTotal == null) {
        break missingId;
      }

      id = R.id.av_room_pk_record_victory;
      TextView avRoomPkRecordVictory = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRecordVictory == null) {
        break missingId;
      }

      // A root passed to bind that is not a RelativeLayout fails at this cast, even when all seven
      // children were found.
      return new AvLiveroomDialogPkRecordBinding((RelativeLayout) rootView,
          avRoomPkRecordContainer, avRoomPkRecordDismiss, avRoomPkRecordEmpty, avRoomPkRecordRate,
          avRoomPkRecordRv, avRoomPkRecordTotal, avRoomPkRecordVictory);
    }
    // getResourceName converts the integer ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
