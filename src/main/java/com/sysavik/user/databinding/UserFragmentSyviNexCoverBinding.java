/*
 * Gives typed access to the views of the user_fragment_dress_up_cover layout. The inflate
 * overloads create the hierarchy and hand its root to bind, which requires eight descendants,
 * found in declaration order, before building an instance with final fields around the
 * ConstraintLayout root. The first ID not found aborts binding with a NullPointerException naming
 * it, so layout and class must agree on every ID and type.
 */
package com.sysavik.user.databinding;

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

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.user.R;

public final class UserFragmentSyviNexCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animStar;

  @NonNull
  public final ImageView imgEntrance;

  @NonNull
  public final ImageView imgLiveCover;

  @NonNull
  public final ImageView imgOuterFrame;

  @NonNull
  public final ConstraintLayout layoutImgLiveCover;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 vpCover;

  private UserFragmentSyviNexCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animStar, @NonNull ImageView imgEntrance,
      @NonNull ImageView imgLiveCover, @NonNull ImageView imgOuterFrame,
      @NonNull ConstraintLayout layoutImgLiveCover, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvSave, @NonNull ViewPager2 vpCover) {
    this.rootView = rootView;
    this.animStar = animStar;
    this.imgEntrance = imgEntrance;
    this.imgLiveCover = imgLiveCover;
    this.imgOuterFrame = imgOuterFrame;
    this.layoutImgLiveCover = layoutImgLiveCover;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.vpCover = vpCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentSyviNexCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without the layout parameters its XML declares,
    // so the caller must provide them when adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentSyviNexCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_dress_up_cover, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSyviNexCoverBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress, so on break it identifies the failing child; if
    // img_entrance and vp_cover are both absent, img_entrance is reported since it is checked
    // earlier.
    missingId: {
      id = R.id.anim_star;
      SVGAImageView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = R.id.img_entrance;
      ImageView imgEntrance = ViewBindings.findChildViewById(rootView, id);
      if (imgEntrance == null) {
        break missingId;
      }

      id = R.id.img_live_cover;
      ImageView imgLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.img_outer_frame;
      ImageView imgOuterFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgOuterFrame == null) {
        break missingId;
      }

      id = R.id.layout_img_live_cover;
      // A ConstraintLayout child: an ID that exists on a view of another class throws
      // ClassCastException at this assignment instead of the missing-view message.
      ConstraintLayout layoutImgLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgLiveCover == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_cover;
      ViewPager2 vpCover = ViewBindings.findChildViewById(rootView, id);
      if (vpCover == null) {
        break missingId;
      }

      // Three ImageView arguments sit next to each other here, so their order against the
      // constructor must be kept by hand; a swap compiles silently.
      return new UserFragmentSyviNexCoverBinding((ConstraintLayout) rootView, animStar, imgEntrance,
          imgLiveCover, imgOuterFrame, layoutImgLiveCover, tabLayout, tvSave, vpCover);
    }
    // The resource name makes the failure message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
