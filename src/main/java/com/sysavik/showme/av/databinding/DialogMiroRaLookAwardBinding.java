/*
 * Binds the look-award dialog layout: a back button, title and content areas, a tab background
 * view, a custom segment tab layout and a ViewPager2. The inflate methods build the hierarchy and
 * pass its root to bind. bind resolves the six required children by id before it constructs the
 * object, so a layout without one of them throws instead of yielding a partial binding. The class
 * holds references only and does no wiring between the tabs and the pager.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout;
import com.sysavik.showme.av.R;

public final class DialogMiroRaLookAwardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout root must
   * be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View contentArea;

  @NonNull
  public final View tabAreaBk;

  @NonNull
  public final AwardSegmentTabLayout tabLayout;

  @NonNull
  public final View titleArea;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogMiroRaLookAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnBack, @NonNull View contentArea, @NonNull View tabAreaBk,
      @NonNull AwardSegmentTabLayout tabLayout, @NonNull View titleArea,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentArea = contentArea;
    this.tabAreaBk = tabAreaBk;
    this.tabLayout = tabLayout;
    this.titleArea = titleArea;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiroRaLookAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiroRaLookAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView below does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_magic_divine_look_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiroRaLookAwardBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in this order, and the id of the first one not found stays in id
    // when the block is left. So if tab_area_bk is missing, the error names it even when later
    // views are also missing.
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.tab_area_bk;
      View tabAreaBk = ViewBindings.findChildViewById(rootView, id);
      if (tabAreaBk == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      AwardSegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_area;
      View titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six lookups succeeded at this point, matching the non-null fields.
      return new DialogMiroRaLookAwardBinding((ConstraintLayout) rootView, btnBack,
          contentArea, tabAreaBk, tabLayout, titleArea, viewPager);
    }
    // The id is reported by resource name, not number, so the message shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
