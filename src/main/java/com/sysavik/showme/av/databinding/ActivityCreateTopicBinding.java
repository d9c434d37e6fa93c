/*
 * Holds typed references to the views of the topic-creation layout: a ConstraintLayout root with a
 * text input, location, tag, link, camera and video controls, two RecyclerViews, a divider and a
 * TopicLinkView. Both inflate overloads inflate the same layout and end in bind. bind resolves the
 * thirteen child views one at a time and calls the private constructor only after every one is
 * found. A missing view stops construction with a NullPointerException naming its resource, so no
 * instance exists with a null field.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.TopicLinkView;
import com.sysavik.showme.av.R;

public final class ActivityCreateTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivLocationClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final AppCompatTextView tvLimit;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TopicLinkView viewTopicLink;

  /**
   * Private, so bind is the only caller, and bind has already null-checked every argument it
   * passes here.
   */
  private ActivityCreateTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull ImageView ivLocationClose,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvMedal,
      @NonNull RecyclerView rvTags, @NonNull TextView tvCamera, @NonNull AppCompatTextView tvLimit,
      @NonNull TextView tvLink, @NonNull AppCompatTextView tvLocation,
      @NonNull TextView tvTopicTag, @NonNull TextView tvVideo, @NonNull View viewLine,
      @NonNull TopicLinkView viewTopicLink) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivLocationClose = ivLocationClose;
    this.llContent = llContent;
    this.rvMedal = rvMedal;
    this.rvTags = rvTags;
    this.tvCamera = tvCamera;
    this.tvLimit = tvLimit;
    this.tvLink = tvLink;
    this.tvLocation = tvLocation;
    this.tvTopicTag = tvTopicTag;
    this.tvVideo = tvVideo;
    this.viewLine = viewLine;
    this.viewTopicLink = viewTopicLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. bind needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_create_topic, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned binding rooted at the inflated layout even when it is
      // placed in a parent. A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so when a null result breaks out, id names the first
    // view found missing. Example: if both tv_camera and tv_link are absent, the search stops at
    // tv_camera, and that name is reported.
    missingId: {
      id = R.id.et_input;
      // findChildViewById returns null when no view under the root carries this ID. A view with
      // the ID but a different class fails instead with ClassCastException on this assignment.
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_location_close;
      ImageView ivLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_topic_link;
      TopicLinkView viewTopicLink = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicLink == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The root must be a
      // ConstraintLayout or the cast throws.
      return new ActivityCreateTopicBinding((ConstraintLayout) rootView, etInput, ivLocationClose,
          llContent, rvMedal, rvTags, tvCamera, tvLimit, tvLink, tvLocation, tvTopicTag, tvVideo,
          viewLine, viewTopicLink);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message points
    // at the exact view. It would itself throw if the ID were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
