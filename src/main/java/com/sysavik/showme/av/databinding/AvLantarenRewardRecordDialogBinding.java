/*
 * Binds the av_lantaren_reward_record_dialog layout, which holds a SmartRefreshLayout, a
 * RecyclerView, a title text and two untyped views. inflate builds the layout detached, adds it to
 * parent only on request, and passes the root to bind. bind resolves five ids in a fixed order and
 * returns a binding only when all are found; otherwise it throws, naming the first missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.showme.av.R;

/**
 * Binding for av_lantaren_reward_record_dialog; closeBnt and whiteBk are plain Views, so any view
 * type with those ids is accepted.
 */
public final class AvLantarenRewardRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeBnt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View whiteBk;

  private AvLantarenRewardRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeBnt, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView title, @NonNull View whiteBk) {
    this.rootView = rootView;
    this.closeBnt = closeBnt;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.title = title;
    this.whiteBk = whiteBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLantarenRewardRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLantarenRewardRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the new root. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.av_lantaren_reward_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLantarenRewardRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_bnt;
      View closeBnt = ViewBindings.findChildViewById(rootView, id);
      if (closeBnt == null) {
        break missingId;
      }

      // recyclerView and refreshView are looked up separately from the same root. The recycler can
      // therefore sit inside the refresh layout or beside it, and the binding does not check
      // which.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.white_bk;
      View whiteBk = ViewBindings.findChildViewById(rootView, id);
      if (whiteBk == null) {
        break missingId;
      }

      return new AvLantarenRewardRecordDialogBinding((ConstraintLayout) rootView, closeBnt,
          recyclerView, refreshView, title, whiteBk);
    }
    // id holds the lookup that returned null. For instance, if close_bnt, recyclerView and
    // refresh_view are found but title is missing, the message names title and white_bk is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
