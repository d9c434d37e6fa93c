/*
 * Binds the av_dialog_magic_divine_divination_list layout, exposing thirteen required children of
 * a ConstraintLayout root: four plain Views, three ImageViews, three TextViews, a nested
 * ConstraintLayout, an AwardSegmentTabLayout and a ViewPager2. Both inflate overloads feed bind,
 * which checks each id in a fixed order and constructs the holder only after every one resolved.
 * The first missing id stops the checks and is reported by name, and the root cast happens last.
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

import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout;
import com.sysavik.showme.av.R;

public final class AvDialogMiroRaDivinationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack is typed as a plain View, so only View methods such as click listeners are available
   * on it without a cast.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final ImageView btnIntroduction;

  /**
   * clSelf is itself a ConstraintLayout inside the root; lookups search the whole tree under the
   * root, so views nested below the root's direct children can be bound as well.
   */
  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final View contentArea;

  @NonNull
  public final ImageView cuttingLine;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final View tabAreaBk;

  @NonNull
  public final AwardSegmentTabLayout tabLayout;

  @NonNull
  public final View titleArea;

  @NonNull
  public final TextView tvSelfDivinationNum;

  @NonNull
  public final TextView tvSelfName;

  @NonNull
  public final TextView tvSelfRank;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes fourteen references, the root plus the thirteen children, in the same order bind
   * resolves them; because the constructor is private, a partially bound instance cannot exist.
   */
  private AvDialogMiroRaDivinationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnBack, @NonNull ImageView btnIntroduction, @NonNull ConstraintLayout clSelf,
      @NonNull View contentArea, @NonNull ImageView cuttingLine, @NonNull ImageView ivSelfAvatar,
      @NonNull View tabAreaBk, @NonNull AwardSegmentTabLayout tabLayout, @NonNull View titleArea,
      @NonNull TextView tvSelfDivinationNum, @NonNull TextView tvSelfName,
      @NonNull TextView tvSelfRank, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnIntroduction = btnIntroduction;
    this.clSelf = clSelf;
    this.contentArea = contentArea;
    this.cuttingLine = cuttingLine;
    this.ivSelfAvatar = ivSelfAvatar;
    this.tabAreaBk = tabAreaBk;
    this.tabLayout = tabLayout;
    this.titleArea = titleArea;
    this.tvSelfDivinationNum = tvSelfDivinationNum;
    this.tvSelfName = tvSelfName;
    this.tvSelfRank = tvSelfRank;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogMiroRaDivinationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogMiroRaDivinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view equal to that layout's root so bind can search and cast
    // it, and attaching it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.av_dialog_magic_divine_divination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogMiroRaDivinationListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Worked case: if both btnIntroduction and viewPager are absent, the checks stop at
      // btnIntroduction, the second lookup, and its name is the only one reported.
      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnIntroduction;
      ImageView btnIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroduction == null) {
        break missingId;
      }

      id = R.id.clSelf;
      ConstraintLayout clSelf = ViewBindings.findChildViewById(rootView, id);
      if (clSelf == null) {
        break missingId;
      }

      id = R.id.contentArea;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.cuttingLine;
      ImageView cuttingLine = ViewBindings.findChildViewById(rootView, id);
      if (cuttingLine == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      ImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.tabAreaBk;
      View tabAreaBk = ViewBindings.findChildViewById(rootView, id);
      if (tabAreaBk == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      AwardSegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleArea;
      View titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.tvSelfDivinationNum;
      TextView tvSelfDivinationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDivinationNum == null) {
        break missingId;
      }

      id = R.id.tvSelfName;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      TextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all thirteen children resolved, so a wrong
      // root type fails here with ClassCastException.
      return new AvDialogMiroRaDivinationListBinding((ConstraintLayout) rootView, btnBack,
          btnIntroduction, clSelf, contentArea, cuttingLine, ivSelfAvatar, tabAreaBk, tabLayout,
          titleArea, tvSelfDivinationNum, tvSelfName, tvSelfRank, viewPager);
    }
    // id still holds the value assigned just before the failed lookup, because each assignment
    // comes before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
