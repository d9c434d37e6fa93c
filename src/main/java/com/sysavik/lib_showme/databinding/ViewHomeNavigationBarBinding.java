/*
 * Holds direct references to the views of the home navigation bar: five numbered groups, each made
 * of an SVGAImageView, a RoundCornerRelativeLayout, a RelativeLayout tab and a TextView, all under
 * a ConstraintLayout root. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind looks up all twenty children by id and returns an instance only when
 * every one is found. Callers then read the public fields instead of searching the tree, and
 * getRoot gives the top view to place on screen. The constructor is private and assigns each field
 * once, so bind is the only way an instance is made.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.lib_showme.R;

public final class ViewHomeNavigationBarBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts to that type; it is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered fields follow their ids: img1, red1, tab1 and text1 come from img_1, red_1, tab_1
   * and text_1, and so on up to 5.
   */
  @NonNull
  public final SVGAImageView img1;

  @NonNull
  public final SVGAImageView img2;

  @NonNull
  public final SVGAImageView img3;

  @NonNull
  public final SVGAImageView img4;

  @NonNull
  public final SVGAImageView img5;

  @NonNull
  public final RoundCornerRelativeLayout red1;

  @NonNull
  public final RoundCornerRelativeLayout red2;

  @NonNull
  public final RoundCornerRelativeLayout red3;

  @NonNull
  public final RoundCornerRelativeLayout red4;

  @NonNull
  public final RoundCornerRelativeLayout red5;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final RelativeLayout tab4;

  @NonNull
  public final RelativeLayout tab5;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Stores the views and nothing else, with no lookups or null checks; it relies on bind having
   * found every view.
   */
  private ViewHomeNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView img1, @NonNull SVGAImageView img2, @NonNull SVGAImageView img3,
      @NonNull SVGAImageView img4, @NonNull SVGAImageView img5,
      @NonNull RoundCornerRelativeLayout red1, @NonNull RoundCornerRelativeLayout red2,
      @NonNull RoundCornerRelativeLayout red3, @NonNull RoundCornerRelativeLayout red4,
      @NonNull RoundCornerRelativeLayout red5, @NonNull RelativeLayout tab1,
      @NonNull RelativeLayout tab2, @NonNull RelativeLayout tab3, @NonNull RelativeLayout tab4,
      @NonNull RelativeLayout tab5, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.red1 = red1;
    this.red2 = red2;
    this.red3 = red3;
    this.red4 = red4;
    this.red5 = red5;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root is not added anywhere; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it; the add happens below only when requested.
    View root = inflater.inflate(R.layout.view_home_navigation_bar, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it
    // directly; the add happens before bind, so the root stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and not rootView itself, and
   * it returns null when rootView is not a ViewGroup, so such a root fails on the first id, img_1.
   */
  @NonNull
  public static ViewHomeNavigationBarBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id, which names it in the error.
    int id;
    missingId: {
      // Ids are checked in a fixed order: all img, then red, tab and text. If img_3 and red_1 are
      // both absent, the error names img_3, because the block is left on the first failure.
      id = R.id.img_1;
      SVGAImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      SVGAImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      SVGAImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      SVGAImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      SVGAImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.red_1;
      RoundCornerRelativeLayout red1 = ViewBindings.findChildViewById(rootView, id);
      if (red1 == null) {
        break missingId;
      }

      id = R.id.red_2;
      RoundCornerRelativeLayout red2 = ViewBindings.findChildViewById(rootView, id);
      if (red2 == null) {
        break missingId;
      }

      id = R.id.red_3;
      RoundCornerRelativeLayout red3 = ViewBindings.findChildViewById(rootView, id);
      if (red3 == null) {
        break missingId;
      }

      id = R.id.red_4;
      RoundCornerRelativeLayout red4 = ViewBindings.findChildViewById(rootView, id);
      if (red4 == null) {
        break missingId;
      }

      id = R.id.red_5;
      RoundCornerRelativeLayout red5 = ViewBindings.findChildViewById(rootView, id);
      if (red5 == null) {
        break missingId;
      }

      id = R.id.tab_1;
      RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      RelativeLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      RelativeLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab_5;
      RelativeLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout but has every child ends in a ClassCastException rather than the
      // missing-view error.
      return new ViewHomeNavigationBarBinding((ConstraintLayout) rootView, img1, img2, img3, img4,
          img5, red1, red2, red3, red4, red5, tab1, tab2, tab3, tab4, tab5, text1, text2, text3,
          text4, text5);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
