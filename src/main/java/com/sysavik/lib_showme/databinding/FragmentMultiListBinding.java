/*
 * Gives typed access to the views of the fragment_multi_list layout, whose NestedScrollView root
 * contains three CardViewWithRecyclerView cards, a frame, and a post title row with its text,
 * image and extension container. Both inflate overloads build the tree and pass its root to bind.
 * bind fetches each child by id and throws NullPointerException naming the first absent one. The
 * root is exposed twice, through getRoot and as svBg.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.CardViewWithRecyclerView;

public final class FragmentMultiListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardViewWithRecyclerView cvLive;

  @NonNull
  public final CardViewWithRecyclerView cvShortVideo;

  @NonNull
  public final CardViewWithRecyclerView cvStreamer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivPostMore;

  @NonNull
  public final LinearLayout llPostExtension;

  @NonNull
  public final RelativeLayout rlPostTitle;

  /**
   * Holds the same object as rootView, because bind fills both from its argument rather than
   * finding svBg as a child.
   */
  @NonNull
  public final NestedScrollView svBg;

  @NonNull
  public final TextView tvPostTitle;

  private FragmentMultiListBinding(@NonNull NestedScrollView rootView,
      @NonNull CardViewWithRecyclerView cvLive, @NonNull CardViewWithRecyclerView cvShortVideo,
      @NonNull CardViewWithRecyclerView cvStreamer, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivPostMore, @NonNull LinearLayout llPostExtension,
      @NonNull RelativeLayout rlPostTitle, @NonNull NestedScrollView svBg,
      @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.cvLive = cvLive;
    this.cvShortVideo = cvShortVideo;
    this.cvStreamer = cvStreamer;
    this.frameLayout = frameLayout;
    this.ivPostMore = ivPostMore;
    this.llPostExtension = llPostExtension;
    this.rlPostTitle = rlPostTitle;
    this.svBg = svBg;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent, not the NestedScrollView root that bind casts. The parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_multi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, from cv_live through tvPostTitle. That order decides
      // which id is reported when more than one view is absent.
      id = R.id.cv_live;
      CardViewWithRecyclerView cvLive = ViewBindings.findChildViewById(rootView, id);
      if (cvLive == null) {
        break missingId;
      }

      id = R.id.cv_short_video;
      CardViewWithRecyclerView cvShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvShortVideo == null) {
        break missingId;
      }

      id = R.id.cv_streamer;
      CardViewWithRecyclerView cvStreamer = ViewBindings.findChildViewById(rootView, id);
      if (cvStreamer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivPostMore;
      ImageView ivPostMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPostMore == null) {
        break missingId;
      }

      id = R.id.llPostExtension;
      LinearLayout llPostExtension = ViewBindings.findChildViewById(rootView, id);
      if (llPostExtension == null) {
        break missingId;
      }

      id = R.id.rlPostTitle;
      RelativeLayout rlPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPostTitle == null) {
        break missingId;
      }

      // svBg is the root itself, so it is taken by cast, since findChildViewById searches only
      // below rootView. The cast runs before the tvPostTitle lookup, so a root of the wrong type
      // throws ClassCastException even if tvPostTitle is also absent.
      NestedScrollView svBg = (NestedScrollView) rootView;

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      return new FragmentMultiListBinding((NestedScrollView) rootView, cvLive, cvShortVideo,
          cvStreamer, frameLayout, ivPostMore, llPostExtension, rlPostTitle, svBg, tvPostTitle);
    }
    // Only a break reaches here. For example, if only llPostExtension is absent, id holds
    // R.id.llPostExtension and the message ends with id/llPostExtension.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
