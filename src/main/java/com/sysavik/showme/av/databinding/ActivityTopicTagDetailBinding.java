/*
 * Binds the activity_topic_tag_detail layout, a ConstraintLayout root with nine required
 * descendants including a back button, a background image, nested ConstraintLayouts, a
 * FrameLayout, a FragmentContainerView and three text views. Either inflate overload produces the
 * tree and calls bind. bind fetches each child by ID and either returns a fully populated holder
 * or throws naming the first ID it could not find. Fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class ActivityTopicTagDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Fragments are placed by ID into this container view; the binding holds only the view, not any
   * fragment.
   */
  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final FrameLayout guideLevelContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvNumLook;

  @NonNull
  public final TextView tvNumTopic;

  @NonNull
  public final TextView tvTitle;

  private ActivityTopicTagDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FragmentContainerView fcvContainer,
      @NonNull FrameLayout guideLevelContainer, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout titleView,
      @NonNull TextView tvNumLook, @NonNull TextView tvNumTopic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fcvContainer = fcvContainer;
    this.guideLevelContainer = guideLevelContainer;
    this.imgBg = imgBg;
    this.layoutContainer = layoutContainer;
    this.titleView = titleView;
    this.tvNumLook = tvNumLook;
    this.tvNumTopic = tvNumTopic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, the usual form for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent
    // without being added to it. Adding is left to the branch below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topic_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicTagDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID to the error below.
    int id;
    missingId: {
      // Checks run from btnBack through tvTitle in this order. If imgBg and tvTitle were both
      // missing, the loop exits at imgBg, so only that name appears in the error and tvTitle is
      // never looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.guide_level_container;
      FrameLayout guideLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideLevelContainer == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // layoutContainer and titleView are nested ConstraintLayouts below the root, found by their
      // own IDs; neither is the root view itself.
      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_num_look;
      TextView tvNumLook = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLook == null) {
        break missingId;
      }

      id = R.id.tv_num_topic;
      TextView tvNumTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTopic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root element to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActivityTopicTagDetailBinding((ConstraintLayout) rootView, btnBack, fcvContainer,
          guideLevelContainer, imgBg, layoutContainer, titleView, tvNumLook, tvNumTopic, tvTitle);
    }
    // Maps the stored int ID to its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
