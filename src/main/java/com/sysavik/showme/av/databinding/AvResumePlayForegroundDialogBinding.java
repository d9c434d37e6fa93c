/*
 * Binds the av_resume_play_foreground_dialog layout to a CheckBox and four TextViews under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * go_setting, resume_play, select_icon, tip1 and tip2 in that order and throws on the first one it
 * cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvResumePlayForegroundDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView resumePlay;

  @NonNull
  public final CheckBox selectIcon;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  private AvResumePlayForegroundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goSetting, @NonNull TextView resumePlay, @NonNull CheckBox selectIcon,
      @NonNull TextView tip1, @NonNull TextView tip2) {
    this.rootView = rootView;
    this.goSetting = goSetting;
    this.resumePlay = resumePlay;
    this.selectIcon = selectIcon;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvResumePlayForegroundDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no parent layout params, and nothing is
    // added to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvResumePlayForegroundDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind. Passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.av_resume_play_foreground_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvResumePlayForegroundDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The id set before each lookup is the one reported on a break. For example, if tip1 is
    // missing, go_setting, resume_play and select_icon have already passed, and tip2 is never
    // searched.
    missingId: {
      id = R.id.go_setting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.resume_play;
      TextView resumePlay = ViewBindings.findChildViewById(rootView, id);
      if (resumePlay == null) {
        break missingId;
      }

      id = R.id.select_icon;
      // findChildViewById casts generically, so a view with this id that is not a CheckBox throws
      // ClassCastException at this assignment rather than breaking out.
      CheckBox selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      // The root cast runs last, so it can only fail after all five children were found.
      return new AvResumePlayForegroundDialogBinding((ConstraintLayout) rootView, goSetting,
          resumePlay, selectIcon, tip1, tip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
