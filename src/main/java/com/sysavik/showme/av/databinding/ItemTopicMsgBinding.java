/*
 * Binds the item_topic_msg layout, whose root is a SwipeMenuLayout, to typed fields for seven
 * child views and two included card layouts. inflate builds the tree and then calls bind. bind
 * looks up the children in a fixed order and wraps each included card's view in that card's own
 * binding through its bind method. If any id is not found it throws a NullPointerException naming
 * it, so a returned instance has all nine public fields set, including both nested card bindings.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;
import com.sysavik.showme.av.R;

public final class ItemTopicMsgBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * This is the binding for the view found under layout_msg_card, built by
   * LayoutTopicMsgCardBinding.bind. That card's own children are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutTopicMsgCardBinding layoutMsgCard;

  @NonNull
  public final LayoutTopicSingleCardBinding layoutSingleCard;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Every argument has already been resolved and checked by bind. The constructor is private, so
   * bind is the only way an instance is made.
   */
  private ItemTopicMsgBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivAvatar, @NonNull LayoutTopicMsgCardBinding layoutMsgCard,
      @NonNull LayoutTopicSingleCardBinding layoutSingleCard, @NonNull AppCompatTextView tvAction,
      @NonNull RichTextView tvContent, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.layoutMsgCard = layoutMsgCard;
    this.layoutSingleCard = layoutSingleCard;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent without attaching, so it takes parent's layout params, and
   * is then added by hand. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemTopicMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMsgBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run top to bottom, and the first null exits the block with id still holding that
    // view's id. Only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_msg_card;
      View layoutMsgCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgCard == null) {
        break missingId;
      }
      // The included card is found as a plain View and handed to its own binding. Any exception
      // from that nested bind leaves this method before the remaining lookups here run.
      LayoutTopicMsgCardBinding binding_layoutMsgCard = LayoutTopicMsgCardBinding.bind(layoutMsgCard);

      id = R.id.layout_single_card;
      View layoutSingleCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleCard == null) {
        break missingId;
      }
      // The second included card goes through the same step as the first. id still holds
      // R.id.layout_single_card while its nested bind runs.
      LayoutTopicSingleCardBinding binding_layoutSingleCard = LayoutTopicSingleCardBinding.bind(layoutSingleCard);

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to SwipeMenuLayout, so binding a tree whose root is another type fails
      // with ClassCastException instead of the missing-view exception.
      return new ItemTopicMsgBinding((SwipeMenuLayout) rootView, clRoot, ivAvatar,
          binding_layoutMsgCard, binding_layoutSingleCard, tvAction, tvContent, tvDelete,
          tvNickname, tvTime);
    }
    // This runs only after a break. It turns the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
