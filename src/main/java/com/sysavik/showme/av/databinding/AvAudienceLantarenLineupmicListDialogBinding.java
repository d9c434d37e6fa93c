/*
 * Gives typed access to the views of a dialog layout with a ConstraintLayout root: a title, a
 * RecyclerView list, an empty-state icon and text, a line-up text view, a bottom holder and two
 * layout helpers. Inflating and binding both end in bind, which resolves eight ids in a fixed
 * order. If one is absent, bind throws a NullPointerException carrying that id's resource name.
 * The constructor is private and called only after every check passes, so a returned binding has
 * all fields set and callers need no null checks.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

/**
 * Holds the views of av_audience_lantaren_lineupmic_list_dialog, including the Barrier and Group
 * helpers, which are views of their own and are looked up like any child.
 */
public final class AvAudienceLantarenLineupmicListDialogBinding implements ViewBinding {
  /**
   * getRoot returns this view. Unlike the other fields, it is the view passed to bind, not a view
   * found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * This field is declared as plain View, so bind accepts any view type under bottom_holder
   * without needing a narrower class.
   */
  @NonNull
  public final View bottomHolder;

  @NonNull
  public final Group emptyArea;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView imLineup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AvAudienceLantarenLineupmicListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View bottomHolder, @NonNull Group emptyArea,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText, @NonNull TextView imLineup,
      @NonNull RecyclerView list, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomHolder = bottomHolder;
    this.emptyArea = emptyArea;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.imLineup = imLineup;
    this.list = list;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvAudienceLantarenLineupmicListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This uses a null parent and no attaching, so the root comes back detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvAudienceLantarenLineupmicListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only guides the layout params. Adding the root is left to addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.av_audience_lantaren_lineupmic_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvAudienceLantarenLineupmicListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If the list and tv_title are both absent, id ends as R.id.list, because that check runs
    // first and breaks out.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_holder;
      View bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.empty_area;
      Group emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.im_lineup;
      TextView imLineup = ViewBindings.findChildViewById(rootView, id);
      if (imLineup == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, instead of
      // producing the missing-view error.
      return new AvAudienceLantarenLineupmicListDialogBinding((ConstraintLayout) rootView, barrier,
          bottomHolder, emptyArea, emptyIcon, emptyText, imLineup, list, tvTitle);
    }
    // getResourceName expands the saved int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
