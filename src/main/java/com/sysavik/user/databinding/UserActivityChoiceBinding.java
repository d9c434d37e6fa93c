/*
 * Gives typed access to the views of the user_activity_choice layout, whose top view is a
 * LinearLayout. The inflate overloads create that tree and pass its root to bind, which looks up
 * ten required children by id in a fixed order. It builds the binding only if none is missing, and
 * otherwise throws naming the first absent id. The resulting object holds nothing but these view
 * references.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.StatusBar;
import com.sysavik.user.R;

public final class UserActivityChoiceBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the given root to LinearLayout, so a root of
   * any other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChoiceGuildSearch;

  @NonNull
  public final FrameLayout flySearchGuildAll;

  @NonNull
  public final FrameLayout flySearchGuildSearch;

  @NonNull
  public final ImageView ivChoiceGuildClear;

  @NonNull
  public final ImageView ivChoiceGuildClose;

  @NonNull
  public final ImageView ivChoiceGuildSearch;

  @NonNull
  public final LinearLayout llyChoiceGuildInitHead;

  @NonNull
  public final LinearLayout llyChoiceGuildSearchHead;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextView tvChoiceGuildControl;

  /**
   * Called only from bind, after every argument has been checked non-null, so each public field is
   * always set.
   */
  private UserActivityChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChoiceGuildSearch, @NonNull FrameLayout flySearchGuildAll,
      @NonNull FrameLayout flySearchGuildSearch, @NonNull ImageView ivChoiceGuildClear,
      @NonNull ImageView ivChoiceGuildClose, @NonNull ImageView ivChoiceGuildSearch,
      @NonNull LinearLayout llyChoiceGuildInitHead, @NonNull LinearLayout llyChoiceGuildSearchHead,
      @NonNull StatusBar statusBar, @NonNull TextView tvChoiceGuildControl) {
    this.rootView = rootView;
    this.etChoiceGuildSearch = etChoiceGuildSearch;
    this.flySearchGuildAll = flySearchGuildAll;
    this.flySearchGuildSearch = flySearchGuildSearch;
    this.ivChoiceGuildClear = ivChoiceGuildClear;
    this.ivChoiceGuildClose = ivChoiceGuildClose;
    this.ivChoiceGuildSearch = ivChoiceGuildSearch;
    this.llyChoiceGuildInitHead = llyChoiceGuildInitHead;
    this.llyChoiceGuildSearchHead = llyChoiceGuildSearchHead;
    this.statusBar = statusBar;
    this.tvChoiceGuildControl = tvChoiceGuildControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes yield no layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, so parent only shapes the root's layout params; addView
   * then attaches when asked, and it fails with NullPointerException if attachToParent is true
   * while parent is null.
   */
  @NonNull
  public static UserActivityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The view locals end with this block, so id, declared before it, is the only value left after
    // a break and identifies the missing view.
    missingId: {
      // Order decides what is reported: if both status_bar and tv_choice_guild_control are absent,
      // the break happens at status_bar and only that id appears in the error.
      id = R.id.et_choice_guild_search;
      EditText etChoiceGuildSearch = ViewBindings.findChildViewById(rootView, id);
      if (etChoiceGuildSearch == null) {
        break missingId;
      }

      id = R.id.fly_search_guild_all;
      FrameLayout flySearchGuildAll = ViewBindings.findChildViewById(rootView, id);
      if (flySearchGuildAll == null) {
        break missingId;
      }

      id = R.id.fly_search_guild_search;
      FrameLayout flySearchGuildSearch = ViewBindings.findChildViewById(rootView, id);
      if (flySearchGuildSearch == null) {
        break missingId;
      }

      id = R.id.iv_choice_guild_clear;
      ImageView ivChoiceGuildClear = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceGuildClear == null) {
        break missingId;
      }

      id = R.id.iv_choice_guild_close;
      ImageView ivChoiceGuildClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceGuildClose == null) {
        break missingId;
      }

      id = R.id.iv_choice_guild_search;
      ImageView ivChoiceGuildSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceGuildSearch == null) {
        break missingId;
      }

      id = R.id.lly_choice_guild_init_head;
      LinearLayout llyChoiceGuildInitHead = ViewBindings.findChildViewById(rootView, id);
      if (llyChoiceGuildInitHead == null) {
        break missingId;
      }

      id = R.id.lly_choice_guild_search_head;
      LinearLayout llyChoiceGuildSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (llyChoiceGuildSearchHead == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_choice_guild_control;
      TextView tvChoiceGuildControl = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceGuildControl == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the LinearLayout cast comes last, so a
      // missing child is reported before a wrong root type.
      return new UserActivityChoiceBinding((LinearLayout) rootView, etChoiceGuildSearch,
          flySearchGuildAll, flySearchGuildSearch, ivChoiceGuildClear, ivChoiceGuildClose,
          ivChoiceGuildSearch, llyChoiceGuildInitHead, llyChoiceGuildSearchHead, statusBar,
          tvChoiceGuildControl);
    }
    // Builds the message from the resource's full name, one ending in :id/status_bar for example,
    // rather than from the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
