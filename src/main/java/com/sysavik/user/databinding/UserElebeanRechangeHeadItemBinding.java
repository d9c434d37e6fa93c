/*
 * Holds typed references to the views of the user_elebean_rechange_head_item layout, so code can
 * fill its text, icons and avatar without id lookups. The inflate overloads load the layout and
 * pass its root to bind. bind looks up all thirteen children by id, and only when every one is
 * found does it build the instance, casting the root to ConstraintLayout. If a child is missing,
 * binding ends with a NullPointerException naming that child's id, and no instance is created.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.user.R;

public final class UserElebeanRechangeHeadItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are descendants that bind found by id under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  /**
   * Typed only as View, so callers get just the base View API, whatever class the layout uses for
   * this element.
   */
  @NonNull
  public final View elebeanAreaBk;

  @NonNull
  public final TextView elebeanCount;

  @NonNull
  public final TextView elebeanCountTitle;

  @NonNull
  public final View elebeanIcon;

  @NonNull
  public final TextView elecoinCount;

  @NonNull
  public final TextView elecoinCountTitle;

  @NonNull
  public final View elecoinIcon;

  @NonNull
  public final TextView elecoinRechange;

  /**
   * A Guideline only positions constraints and draws nothing, yet bind still requires it like any
   * other child.
   */
  @NonNull
  public final Guideline guidelineVerCenter;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView title1;

  /**
   * Uses CircleImageView from the common widget library; a plain ImageView in the layout would
   * fail the typed assignment in bind.
   */
  @NonNull
  public final CircleImageView userHead;

  /**
   * Private. It is reached only from bind once all thirteen views are known to be non-null.
   */
  private UserElebeanRechangeHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull View elebeanAreaBk, @NonNull TextView elebeanCount,
      @NonNull TextView elebeanCountTitle, @NonNull View elebeanIcon,
      @NonNull TextView elecoinCount, @NonNull TextView elecoinCountTitle,
      @NonNull View elecoinIcon, @NonNull TextView elecoinRechange,
      @NonNull Guideline guidelineVerCenter, @NonNull TextView listTitle, @NonNull TextView title1,
      @NonNull CircleImageView userHead) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.elebeanAreaBk = elebeanAreaBk;
    this.elebeanCount = elebeanCount;
    this.elebeanCountTitle = elebeanCountTitle;
    this.elebeanIcon = elebeanIcon;
    this.elecoinCount = elecoinCount;
    this.elecoinCountTitle = elecoinCountTitle;
    this.elecoinIcon = elecoinIcon;
    this.elecoinRechange = elecoinRechange;
    this.guidelineVerCenter = guidelineVerCenter;
    this.listTitle = listTitle;
    this.title1 = title1;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserElebeanRechangeHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserElebeanRechangeHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root is returned, not the parent. parent, if given, still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.user_elebean_rechange_head_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserElebeanRechangeHeadItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Children are checked in the order written. If account_name and user_head are both missing,
    // the message names account_name, since it is checked first.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.elebean_area_bk;
      View elebeanAreaBk = ViewBindings.findChildViewById(rootView, id);
      if (elebeanAreaBk == null) {
        break missingId;
      }

      id = R.id.elebean_count;
      TextView elebeanCount = ViewBindings.findChildViewById(rootView, id);
      if (elebeanCount == null) {
        break missingId;
      }

      id = R.id.elebean_count_title;
      TextView elebeanCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (elebeanCountTitle == null) {
        break missingId;
      }

      id = R.id.elebean_icon;
      View elebeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (elebeanIcon == null) {
        break missingId;
      }

      id = R.id.elecoin_count;
      TextView elecoinCount = ViewBindings.findChildViewById(rootView, id);
      if (elecoinCount == null) {
        break missingId;
      }

      id = R.id.elecoin_count_title;
      TextView elecoinCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (elecoinCountTitle == null) {
        break missingId;
      }

      id = R.id.elecoin_icon;
      View elecoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (elecoinIcon == null) {
        break missingId;
      }

      id = R.id.elecoin_rechange;
      TextView elecoinRechange = ViewBindings.findChildViewById(rootView, id);
      if (elecoinRechange == null) {
        break missingId;
      }

      id = R.id.guideline_ver_center;
      // This invisible guideline is required too: a layout without guideline_ver_center fails
      // binding even though it renders nothing.
      Guideline guidelineVerCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerCenter == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups pass. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new UserElebeanRechangeHeadItemBinding((ConstraintLayout) rootView, accountName,
          elebeanAreaBk, elebeanCount, elebeanCountTitle, elebeanIcon, elecoinCount,
          elecoinCountTitle, elecoinIcon, elecoinRechange, guidelineVerCenter, listTitle, title1,
          userHead);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
