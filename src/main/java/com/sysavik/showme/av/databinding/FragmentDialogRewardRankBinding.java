/*
 * Gives typed access to the views of the fragment_dialog_reward_rank layout, so callers do not
 * search for them by id themselves. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each required child in a fixed order, stops at the first one that is
 * absent and otherwise passes them all to the private constructor. The root must be a
 * ConstraintLayout because bind casts it. The layout_rank_title child is kept as an
 * ItemRewardRankTitleBinding rather than as a plain view.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.showme.av.R;

public final class FragmentDialogRewardRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivDataEmpty;

  @NonNull
  public final ItemRewardRankTitleBinding layoutRankTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDataEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogRewardRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmpty, @NonNull ImageView ivDataEmpty,
      @NonNull ItemRewardRankTitleBinding layoutRankTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull TextView tvDataEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.ivDataEmpty = ivDataEmpty;
    this.layoutRankTitle = layoutRankTitle;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvDataEmpty = tvDataEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_reward_rank, parent, false);
    // Attaching is done by hand; passing true with a null parent fails at addView, so true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRewardRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view; for example, with
    // rv_content absent the block exits there and tv_data_empty and tv_title are never looked up.
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_data_empty;
      ImageView ivDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivDataEmpty == null) {
        break missingId;
      }

      id = R.id.layout_rank_title;
      // Found as a plain View, then wrapped in its own binding on the next step.
      View layoutRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankTitle == null) {
        break missingId;
      }
      ItemRewardRankTitleBinding binding_layoutRankTitle = ItemRewardRankTitleBinding.bind(layoutRankTitle);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDialogRewardRankBinding((ConstraintLayout) rootView, groupEmpty, ivDataEmpty,
          binding_layoutRankTitle, refreshLayout, rvContent, tvDataEmpty, tvTitle);
    }
    // Converts the numeric id of the first missing view into its resource name so the exception
    // message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
