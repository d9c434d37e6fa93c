/*
 * Holds typed references to the views of a create menu rooted in a BackgroundView: a LinearLayout
 * container, three TextImageView entries and two divider views. inflate never lets the inflater
 * attach the view; it adds the root to parent itself when asked and then passes it to bind, so
 * both paths share the same checks. bind searches for the six children in a fixed order, stops at
 * the first one that is absent, and reports its resource name.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.module_main.R;

public final class MainLayoutCreateBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final LinearLayout llyContainer;

  @NonNull
  public final TextImageView tivCreateTopic;

  @NonNull
  public final TextImageView tivLive;

  @NonNull
  public final TextImageView tivObsLive;

  @NonNull
  public final View vDividerCreateTopic;

  @NonNull
  public final View vDividerObsLive;

  private MainLayoutCreateBinding(@NonNull BackgroundView rootView,
      @NonNull LinearLayout llyContainer, @NonNull TextImageView tivCreateTopic,
      @NonNull TextImageView tivLive, @NonNull TextImageView tivObsLive,
      @NonNull View vDividerCreateTopic, @NonNull View vDividerObsLive) {
    this.rootView = rootView;
    this.llyContainer = llyContainer;
    this.tivCreateTopic = tivCreateTopic;
    this.tivLive = tivLive;
    this.tivObsLive = tivObsLive;
    this.vDividerCreateTopic = vDividerCreateTopic;
    this.vDividerObsLive = vDividerObsLive;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that child's id; control reaches
    // the return only when all six are found.
    missingId: {
      id = R.id.lly_container;
      LinearLayout llyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llyContainer == null) {
        break missingId;
      }

      id = R.id.tiv_create_topic;
      TextImageView tivCreateTopic = ViewBindings.findChildViewById(rootView, id);
      if (tivCreateTopic == null) {
        break missingId;
      }

      id = R.id.tiv_live;
      TextImageView tivLive = ViewBindings.findChildViewById(rootView, id);
      if (tivLive == null) {
        break missingId;
      }

      id = R.id.tiv_obs_live;
      TextImageView tivObsLive = ViewBindings.findChildViewById(rootView, id);
      if (tivObsLive == null) {
        break missingId;
      }

      id = R.id.v_divider_create_topic;
      View vDividerCreateTopic = ViewBindings.findChildViewById(rootView, id);
      if (vDividerCreateTopic == null) {
        break missingId;
      }

      id = R.id.v_divider_obs_live;
      View vDividerObsLive = ViewBindings.findChildViewById(rootView, id);
      if (vDividerObsLive == null) {
        break missingId;
      }

      // The cast assumes the root is a BackgroundView; any other root type throws
      // ClassCastException even though every child was found.
      return new MainLayoutCreateBinding((BackgroundView) rootView, llyContainer, tivCreateTopic,
          tivLive, tivObsLive, vDividerCreateTopic, vDividerObsLive);
    }
    // getResourceName gives a package:type/entry string, which ends in id/tiv_obs_live, for
    // example, when that entry was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
