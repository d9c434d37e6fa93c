/*
 * Binds the party user consume-rank layout, whose root is a LinearLayout holding a RecyclerView
 * and a TextView. The inflate overloads create the views and call bind. bind checks rv_list and
 * then tv_end, and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class FragmentPartyUserConsumeRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its prefix, this is a LinearLayout, the same object as rootView, because bind stores
   * the cast root in both.
   */
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEnd;

  private FragmentPartyUserConsumeRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContainer, @NonNull RecyclerView rvList, @NonNull TextView tvEnd) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rvList = rvList;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyUserConsumeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyUserConsumeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching happens below,
    // and a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_party_user_consume_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyUserConsumeRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout clContainer = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_end;
      // tv_end is checked after rv_list, so when both are absent the error names rv_list.
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      return new FragmentPartyUserConsumeRankBinding((LinearLayout) rootView, clContainer, rvList,
          tvEnd);
    }
    // getResourceName turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
