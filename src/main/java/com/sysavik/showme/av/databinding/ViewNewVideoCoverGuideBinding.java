/*
 * Binds the view_new_video_cover_guide layout and exposes its background view, an image, a nested
 * ConstraintLayout, a MotionLayout, a tips text view and a plain View as typed fields. inflate
 * builds the tree unattached, optionally adds it to the parent, then delegates to bind. bind
 * searches for the children by ID one after another and stops at the first one that is absent,
 * throwing with that ID's resource name. clRoot is not looked up; it is the root itself.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class ViewNewVideoCoverGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bgGiftGuide;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView giftGuideTopEle;

  @NonNull
  public final ConstraintLayout layoutGiftGuideAnim;

  @NonNull
  public final MotionLayout motionGiftGuide;

  @NonNull
  public final TextView tvSlideHorizontalTips;

  /**
   * Typed as a plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View viewGuideAnimStaff;

  private ViewNewVideoCoverGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgGiftGuide, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView giftGuideTopEle, @NonNull ConstraintLayout layoutGiftGuideAnim,
      @NonNull MotionLayout motionGiftGuide, @NonNull TextView tvSlideHorizontalTips,
      @NonNull View viewGuideAnimStaff) {
    this.rootView = rootView;
    this.bgGiftGuide = bgGiftGuide;
    this.clRoot = clRoot;
    this.giftGuideTopEle = giftGuideTopEle;
    this.layoutGiftGuideAnim = layoutGiftGuideAnim;
    this.motionGiftGuide = motionGiftGuide;
    this.tvSlideHorizontalTips = tvSlideHorizontalTips;
    this.viewGuideAnimStaff = viewGuideAnimStaff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewVideoCoverGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewVideoCoverGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done separately below so the inflated
    // root is what gets bound.
    View root = inflater.inflate(R.layout.view_new_video_cover_guide, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewVideoCoverGuideBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so a break carries the first missing ID to the
    // code after the block.
    missingId: {
      id = R.id.bg_gift_guide;
      BackgroundView bgGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (bgGiftGuide == null) {
        break missingId;
      }

      // The root itself serves as clRoot, so this step has no lookup and cannot break out; if the
      // root is not a ConstraintLayout, the cast throws ClassCastException here before later
      // children are searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gift_guide_top_ele;
      ImageView giftGuideTopEle = ViewBindings.findChildViewById(rootView, id);
      if (giftGuideTopEle == null) {
        break missingId;
      }

      id = R.id.layout_gift_guide_anim;
      // If a view with this ID exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of breaking out to the missing-ID message.
      ConstraintLayout layoutGiftGuideAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftGuideAnim == null) {
        break missingId;
      }

      id = R.id.motion_gift_guide;
      MotionLayout motionGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (motionGiftGuide == null) {
        break missingId;
      }

      id = R.id.tv_slide_horizontal_tips;
      TextView tvSlideHorizontalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideHorizontalTips == null) {
        break missingId;
      }

      id = R.id.view_guide_anim_staff;
      View viewGuideAnimStaff = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideAnimStaff == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and clRoot return the same object.
      return new ViewNewVideoCoverGuideBinding((ConstraintLayout) rootView, bgGiftGuide, clRoot,
          giftGuideTopEle, layoutGiftGuideAnim, motionGiftGuide, tvSlideHorizontalTips,
          viewGuideAnimStaff);
    }
    // Runs only after a break; id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
