/*
 * Wraps the av_liveroom_dialog_cover layout, whose root is a RelativeLayout, and exposes four of
 * its child views as fields. inflate turns the layout resource into views and passes the root to
 * bind. bind resolves four ids in order and either returns the holder or throws on the first one
 * missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 封面对话框
 */

public final class AvLiveroomDialogCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coverAdd;

  @NonNull
  public final LinearLayout coverEmptyLl;

  @NonNull
  public final TextView coverEmptyTv;

  @NonNull
  public final RecyclerView coverList;

  private AvLiveroomDialogCoverBinding(@NonNull RelativeLayout rootView, @NonNull TextView coverAdd,
      @NonNull LinearLayout coverEmptyLl, @NonNull TextView coverEmptyTv,
      @NonNull RecyclerView coverList) {
    this.rootView = rootView;
    this.coverAdd = coverAdd;
    this.coverEmptyLl = coverEmptyLl;
    this.coverEmptyTv = coverEmptyTv;
    this.coverList = coverList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_dialog_cover, parent, false);
    if (attachToParent) {
      // Adding happens after inflation but before binding, so bind sees the same view tree either
      // way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogCoverBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, control leaves this block with id still holding that view's id.
    missingId: {
      id = R.id.cover_add;
      TextView coverAdd = ViewBindings.findChildViewById(rootView, id);
      if (coverAdd == null) {
        break missingId;
      }

      id = R.id.cover_empty_ll;
      LinearLayout coverEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (coverEmptyLl == null) {
        break missingId;
      }

      id = R.id.cover_empty_tv;
      TextView coverEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (coverEmptyTv == null) {
        break missingId;
      }

      id = R.id.cover_list;
      // The type comes from the generic return of findChildViewById, so a view of another class
      // under this id fails with ClassCastException at this assignment.
      RecyclerView coverList = ViewBindings.findChildViewById(rootView, id);
      if (coverList == null) {
        break missingId;
      }

      return new AvLiveroomDialogCoverBinding((RelativeLayout) rootView, coverAdd, coverEmptyLl,
          coverEmptyTv, coverList);
    }
    // Runs only after a break. The message names the first id in lookup order that was absent, for
    // example cover_empty_ll when cover_add exists but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
