/*
 * Binds the user_item_live_record_detail layout: a LinearLayout root with a date LinearLayout, two
 * TextViews and a TextImageView from the common widget package. bind checks each of the four ids
 * in turn and throws on the first absent one. Otherwise it returns a holder whose references never
 * change, since every field is final.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.user.R;

public final class UserItemLiveRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyDate;

  @NonNull
  public final TextView tvAirtime;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as TextImageView, so the view under tv_stat must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextImageView tvStat;

  private UserItemLiveRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyDate, @NonNull TextView tvAirtime, @NonNull TextView tvDate,
      @NonNull TextImageView tvStat) {
    this.rootView = rootView;
    this.llyDate = llyDate;
    this.tvAirtime = tvAirtime;
    this.tvDate = tvDate;
    this.tvStat = tvStat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLiveRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lly_date;
      LinearLayout llyDate = ViewBindings.findChildViewById(rootView, id);
      if (llyDate == null) {
        break missingId;
      }

      id = R.id.tv_airtime;
      TextView tvAirtime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_stat;
      TextImageView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      // The root is not looked up by id: the view passed in is itself cast and stored as rootView.
      return new UserItemLiveRecordDetailBinding((LinearLayout) rootView, llyDate, tvAirtime,
          tvDate, tvStat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserItemLiveRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemLiveRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating lets the root's layout_ attributes resolve against it,
    // whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.user_item_live_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
