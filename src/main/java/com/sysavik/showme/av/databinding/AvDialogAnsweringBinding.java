/*
 * Binds the answering dialog's views: a countdown progress bar, an options list, topic and top
 * texts, correct-answer marks and two background views. Unlike the other bindings, it attaches to
 * a container supplied by the caller rather than to a view of its own. The only inflate method
 * adds the layout's views into the given parent and then binds that parent, so getRoot returns the
 * caller's ViewGroup. bind checks eight ids in a fixed order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.CircleTextProgressbar;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

import java.util.Objects;

public final class AvDialogAnsweringBinding implements ViewBinding {
  /**
   * This is typed as View rather than a layout class because the root is whatever container the
   * layout was inflated into. bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BackgroundView bgvLiveAnsweringCorrect;

  @NonNull
  public final AppCompatImageView ivLiveAnsweringCorrect;

  @NonNull
  public final CircleTextProgressbar pbLiveAnsweringTopCountdown;

  @NonNull
  public final RecyclerView rcvLiveAnsweringOptions;

  @NonNull
  public final AppCompatTextView tvLiveAnsweringTopText;

  @NonNull
  public final AppCompatTextView tvLiveAnsweringTopic;

  @NonNull
  public final View viewLiveAnsweringBackground;

  @NonNull
  public final View viewLiveAnsweringTopBackground;

  private AvDialogAnsweringBinding(@NonNull View rootView,
      @NonNull BackgroundView bgvLiveAnsweringCorrect,
      @NonNull AppCompatImageView ivLiveAnsweringCorrect,
      @NonNull CircleTextProgressbar pbLiveAnsweringTopCountdown,
      @NonNull RecyclerView rcvLiveAnsweringOptions,
      @NonNull AppCompatTextView tvLiveAnsweringTopText,
      @NonNull AppCompatTextView tvLiveAnsweringTopic, @NonNull View viewLiveAnsweringBackground,
      @NonNull View viewLiveAnsweringTopBackground) {
    this.rootView = rootView;
    this.bgvLiveAnsweringCorrect = bgvLiveAnsweringCorrect;
    this.ivLiveAnsweringCorrect = ivLiveAnsweringCorrect;
    this.pbLiveAnsweringTopCountdown = pbLiveAnsweringTopCountdown;
    this.rcvLiveAnsweringOptions = rcvLiveAnsweringOptions;
    this.tvLiveAnsweringTopText = tvLiveAnsweringTopText;
    this.tvLiveAnsweringTopic = tvLiveAnsweringTopic;
    this.viewLiveAnsweringBackground = viewLiveAnsweringBackground;
    this.viewLiveAnsweringTopBackground = viewLiveAnsweringTopBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no form without a parent and no attachToParent flag, because these views can only be
   * placed inside an existing container.
   */
  @NonNull
  public static AvDialogAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, because bind is given parent directly.
    inflater.inflate(R.layout.av_dialog_answering, parent);
    // Because parent is bound rather than a new child, the lookups search everything below parent,
    // including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static AvDialogAnsweringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order decides which id is reported. If both the countdown and the topic text are absent, the
    // countdown is named, because it is checked third.
    missingId: {
      id = R.id.bgv_live_answering_correct;
      BackgroundView bgvLiveAnsweringCorrect = ViewBindings.findChildViewById(rootView, id);
      if (bgvLiveAnsweringCorrect == null) {
        break missingId;
      }

      id = R.id.iv_live_answering_correct;
      AppCompatImageView ivLiveAnsweringCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAnsweringCorrect == null) {
        break missingId;
      }

      id = R.id.pb_live_answering_top_countdown;
      CircleTextProgressbar pbLiveAnsweringTopCountdown = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveAnsweringTopCountdown == null) {
        break missingId;
      }

      id = R.id.rcv_live_answering_options;
      RecyclerView rcvLiveAnsweringOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvLiveAnsweringOptions == null) {
        break missingId;
      }

      id = R.id.tv_live_answering_top_text;
      AppCompatTextView tvLiveAnsweringTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnsweringTopText == null) {
        break missingId;
      }

      id = R.id.tv_live_answering_topic;
      AppCompatTextView tvLiveAnsweringTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnsweringTopic == null) {
        break missingId;
      }

      id = R.id.view_live_answering_background;
      View viewLiveAnsweringBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveAnsweringBackground == null) {
        break missingId;
      }

      id = R.id.view_live_answering_top_background;
      View viewLiveAnsweringTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveAnsweringTopBackground == null) {
        break missingId;
      }

      // rootView is passed in uncast, so any View type is accepted as the root here, unlike the
      // bindings that cast to a specific layout class.
      return new AvDialogAnsweringBinding(rootView, bgvLiveAnsweringCorrect, ivLiveAnsweringCorrect,
          pbLiveAnsweringTopCountdown, rcvLiveAnsweringOptions, tvLiveAnsweringTopText,
          tvLiveAnsweringTopic, viewLiveAnsweringBackground, viewLiveAnsweringTopBackground);
    }
    // getResourceName expands the saved id of the failed lookup into its full name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
