/*
 * Holds the views of the av_activity_mine_praise_post_list layout together with its
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind looks up ten
 * child views by id in turn and constructs the object only once all are found, so every public
 * field is non-null. The first id not found stops the search and is reported by its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.showme.av.R;

public final class AvActivityMinePraisePostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgEmpty;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnMalaysia;

  @NonNull
  public final TextView btnSingapore;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build one, and its null checks guarantee every argument is
   * present.
   */
  private AvActivityMinePraisePostListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgEmpty, @NonNull ImageView btnBack, @NonNull TextView btnMalaysia,
      @NonNull TextView btnSingapore, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout layoutContainer, @NonNull DslTabLayout tab,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgEmpty = bgEmpty;
    this.btnBack = btnBack;
    this.btnMalaysia = btnMalaysia;
    this.btnSingapore = btnSingapore;
    this.imgBg = imgBg;
    this.layoutContainer = layoutContainer;
    this.tab = tab;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityMinePraisePostListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityMinePraisePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, because attaching there would make it return
    // the parent. The root is added manually below, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.av_activity_mine_praise_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityMinePraisePostListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. id always holds the one being checked, so a break
      // reports exactly that one.
      id = R.id.bgEmpty;
      TextView bgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bgEmpty == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMalaysia;
      TextView btnMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (btnMalaysia == null) {
        break missingId;
      }

      id = R.id.btnSingapore;
      TextView btnSingapore = ViewBindings.findChildViewById(rootView, id);
      if (btnSingapore == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // Nested containers like this one are looked up the same way as leaf views. The search
      // covers the whole tree under the root's children, not just the direct children.
      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here, after all ten lookups have passed.
      return new AvActivityMinePraisePostListBinding((ConstraintLayout) rootView, bgEmpty, btnBack,
          btnMalaysia, btnSingapore, imgBg, layoutContainer, tab, titleView, tvTitle, viewPager);
    }
    // Example: if bgEmpty through imgBg are found but layoutContainer is not, id is
    // R.id.layoutContainer. The last four ids are never checked, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
