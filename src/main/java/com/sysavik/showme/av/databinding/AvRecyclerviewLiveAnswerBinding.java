/*
 * Binds the av_recyclerview_live_answer layout to a constraint Group, a ProgressBar and four text
 * views for option, percent, percent title and tip, all found under a ConstraintLayout root.
 * inflate creates the view tree and hands its root to bind. bind checks the six ids one at a time
 * and returns a binding only when every one is present; otherwise it throws, naming the first
 * missing id. Each field is final and set once in the private constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvRecyclerviewLiveAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a view with an id, so it is found like any other child.
   * Changing its visibility also changes the visibility of the views it references in the layout.
   */
  @NonNull
  public final Group groupLiveAnsweringItemPercent;

  @NonNull
  public final ProgressBar pbLiveAnsweringItemOption;

  @NonNull
  public final AppCompatTextView tvLiveAnsweringItemOption;

  @NonNull
  public final AppCompatTextView tvLiveAnsweringItemPercent;

  @NonNull
  public final AppCompatTextView tvLiveAnsweringItemPercentTitle;

  @NonNull
  public final AppCompatTextView tvLiveAnsweringItemTip;

  private AvRecyclerviewLiveAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLiveAnsweringItemPercent, @NonNull ProgressBar pbLiveAnsweringItemOption,
      @NonNull AppCompatTextView tvLiveAnsweringItemOption,
      @NonNull AppCompatTextView tvLiveAnsweringItemPercent,
      @NonNull AppCompatTextView tvLiveAnsweringItemPercentTitle,
      @NonNull AppCompatTextView tvLiveAnsweringItemTip) {
    this.rootView = rootView;
    this.groupLiveAnsweringItemPercent = groupLiveAnsweringItemPercent;
    this.pbLiveAnsweringItemOption = pbLiveAnsweringItemOption;
    this.tvLiveAnsweringItemOption = tvLiveAnsweringItemOption;
    this.tvLiveAnsweringItemPercent = tvLiveAnsweringItemPercent;
    this.tvLiveAnsweringItemPercentTitle = tvLiveAnsweringItemPercentTitle;
    this.tvLiveAnsweringItemTip = tvLiveAnsweringItemTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvRecyclerviewLiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvRecyclerviewLiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens below, so bind always gets the
    // layout's root, and attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.av_recyclerview_live_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvRecyclerviewLiveAnswerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // All six fields are descendants of the root, so there are six lookups and no cast before
    // them. The id assigned before each lookup is what the message reports. The Group is checked
    // first, so if both the Group and the ProgressBar are missing, only the Group's id is
    // reported.
    missingId: {
      id = R.id.group_live_answering_item_percent;
      Group groupLiveAnsweringItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (groupLiveAnsweringItemPercent == null) {
        break missingId;
      }

      id = R.id.pb_live_answering_item_option;
      ProgressBar pbLiveAnsweringItemOption = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveAnsweringItemOption == null) {
        break missingId;
      }

      id = R.id.tv_live_answering_item_option;
      AppCompatTextView tvLiveAnsweringItemOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnsweringItemOption == null) {
        break missingId;
      }

      id = R.id.tv_live_answering_item_percent;
      AppCompatTextView tvLiveAnsweringItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnsweringItemPercent == null) {
        break missingId;
      }

      id = R.id.tv_live_answering_item_percent_title;
      AppCompatTextView tvLiveAnsweringItemPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnsweringItemPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_answering_item_tip;
      AppCompatTextView tvLiveAnsweringItemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnsweringItemTip == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout but has all six children fails here with ClassCastException.
      return new AvRecyclerviewLiveAnswerBinding((ConstraintLayout) rootView,
          groupLiveAnsweringItemPercent, pbLiveAnsweringItemOption, tvLiveAnsweringItemOption,
          tvLiveAnsweringItemPercent, tvLiveAnsweringItemPercentTitle, tvLiveAnsweringItemTip);
    }
    // id still holds the value set just before the failed lookup, so the resource name shown is
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
