/*
 * Binds the view_fans_medal_item_item layout, whose root is a CardView, to seven typed child
 * references: four BackgroundView and three TextView fields. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each child id in a fixed order and builds the
 * holder only when all seven are found, so code using the fields never has to null-check them. If
 * any child is missing, bind throws instead of returning a partial binding.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class ViewFansMedalItemItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BackgroundView bv;

  @NonNull
  public final BackgroundView bvExpUpDown;

  @NonNull
  public final BackgroundView tagRoom;

  @NonNull
  public final BackgroundView tagWear;

  @NonNull
  public final TextView tvExpUpDown;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMedal;

  private ViewFansMedalItemItemBinding(@NonNull CardView rootView, @NonNull BackgroundView bv,
      @NonNull BackgroundView bvExpUpDown, @NonNull BackgroundView tagRoom,
      @NonNull BackgroundView tagWear, @NonNull TextView tvExpUpDown, @NonNull TextView tvInfo,
      @NonNull TextView tvMedal) {
    this.rootView = rootView;
    this.bv = bv;
    this.bvExpUpDown = bvExpUpDown;
    this.tagRoom = tagRoom;
    this.tagWear = tagWear;
    this.tvExpUpDown = tvExpUpDown;
    this.tvInfo = tvInfo;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFansMedalItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFansMedalItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fans_medal_item_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it; the
    // one-argument overload passes false, so its null parent is never touched here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFansMedalItemItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // The id variable always holds the id being looked up, so a break reports exactly that one.
    // Example: if bv and bv_exp_up_down are found but tag_room is not, the block ends with id
    // equal to R.id.tag_room and the message names tag_room; any later missing ids go unreported.
    missingId: {
      id = R.id.bv;
      BackgroundView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.bv_exp_up_down;
      BackgroundView bvExpUpDown = ViewBindings.findChildViewById(rootView, id);
      if (bvExpUpDown == null) {
        break missingId;
      }

      id = R.id.tag_room;
      BackgroundView tagRoom = ViewBindings.findChildViewById(rootView, id);
      if (tagRoom == null) {
        break missingId;
      }

      id = R.id.tag_wear;
      BackgroundView tagWear = ViewBindings.findChildViewById(rootView, id);
      if (tagWear == null) {
        break missingId;
      }

      id = R.id.tv_exp_up_down;
      TextView tvExpUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvExpUpDown == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; another root type throws ClassCastException
      // here.
      return new ViewFansMedalItemItemBinding((CardView) rootView, bv, bvExpUpDown, tagRoom,
          tagWear, tvExpUpDown, tvInfo, tvMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
