/*
 * Binds the av_fragment_square_post_main layout, rooted at a FixSameIdConstraintLayout, to a
 * FrameLayout, an ImageView, a DslTabLayout and a ViewPager2. Both inflate methods end in bind,
 * which finds the four children in field order and throws naming the first ID it cannot find.
 * Nothing in this class links the tab to the pager; they are exposed as separate fields.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.fixsameid.FixSameIdConstraintLayout;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.showme.av.R;

public final class AvFragmentSquarePostMainBinding implements ViewBinding {
  /**
   * getRoot returns this with its own type, so callers can use FixSameIdConstraintLayout's methods
   * without casting.
   */
  @NonNull
  private final FixSameIdConstraintLayout rootView;

  @NonNull
  public final FrameLayout guideLevelContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after all four lookups returned non-null views.
   */
  private AvFragmentSquarePostMainBinding(@NonNull FixSameIdConstraintLayout rootView,
      @NonNull FrameLayout guideLevelContainer, @NonNull ImageView imgBg,
      @NonNull DslTabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.guideLevelContainer = guideLevelContainer;
    this.imgBg = imgBg;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FixSameIdConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentSquarePostMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentSquarePostMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which is
    // what bind must cast.
    View root = inflater.inflate(R.layout.av_fragment_square_post_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentSquarePostMainBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still names the lookup that
    // failed.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root itself never satisfies any of
      // these lookups.
      id = R.id.guide_level_container;
      FrameLayout guideLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideLevelContainer == null) {
        break missingId;
      }

      // The IDs imgBg and viewPager are camelCase in the layout, unlike the snake_case IDs beside
      // them; renaming them there changes these R.id names.
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if bind
      // gets a root of another class, such as a plain ConstraintLayout.
      return new AvFragmentSquarePostMainBinding((FixSameIdConstraintLayout) rootView,
          guideLevelContainer, imgBg, tab, viewPager);
    }
    // Turns the failing numeric ID into its package:type/entry name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
