/*
 * Binds the search layout's views: close button, search field, clear and magnifier icons, a title
 * frame, and two frames for default and result content, all under a LinearLayout root. inflate
 * inflates unattached, adds the root to the parent on request, and then calls bind. bind resolves
 * seven child ids in order and quits at the first absent one with a NullPointerException naming
 * it. The root is kept both as rootView and as searchContainer.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.press.PressImageView;
import com.sysavik.module_main.R;

public final class MainActivitySearchBinding implements ViewBinding {
  /**
   * Same instance as searchContainer, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PressImageView btnClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flySearchDefault;

  @NonNull
  public final FrameLayout flySearchResult;

  @NonNull
  public final FrameLayout flyTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMagnifier;

  @NonNull
  public final LinearLayout searchContainer;

  private MainActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull PressImageView btnClose, @NonNull EditText etSearch,
      @NonNull FrameLayout flySearchDefault, @NonNull FrameLayout flySearchResult,
      @NonNull FrameLayout flyTitle, @NonNull ImageView ivClear, @NonNull ImageView ivMagnifier,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etSearch = etSearch;
    this.flySearchDefault = flySearchDefault;
    this.flySearchResult = flySearchResult;
    this.flyTitle = flyTitle;
    this.ivClear = ivClear;
    this.ivMagnifier = ivMagnifier;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is returned. The parent is only
    // used for layout parameters until the explicit attach below.
    View root = inflater.inflate(R.layout.main_activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view, and a full
    // pass returns from inside the block.
    missingId: {
      id = R.id.btn_close;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      PressImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fly_search_default;
      FrameLayout flySearchDefault = ViewBindings.findChildViewById(rootView, id);
      if (flySearchDefault == null) {
        break missingId;
      }

      id = R.id.fly_search_result;
      FrameLayout flySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (flySearchResult == null) {
        break missingId;
      }

      id = R.id.fly_title;
      FrameLayout flyTitle = ViewBindings.findChildViewById(rootView, id);
      if (flyTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_magnifier;
      ImageView ivMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnifier == null) {
        break missingId;
      }

      // searchContainer is the root itself, cast rather than looked up, so a root of another type
      // throws ClassCastException.
      LinearLayout searchContainer = (LinearLayout) rootView;

      return new MainActivitySearchBinding((LinearLayout) rootView, btnClose, etSearch,
          flySearchDefault, flySearchResult, flyTitle, ivClear, ivMagnifier, searchContainer);
    }
    // For example, if iv_clear is missing, btn_close through fly_title resolve, id equals
    // R.id.iv_clear, and the message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
