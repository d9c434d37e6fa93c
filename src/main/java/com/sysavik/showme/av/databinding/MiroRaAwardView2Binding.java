/*
 * Holds typed references to the ten child widgets of the magic_divine_award_view2 layout, so
 * callers can use them without their own findViewById calls. inflate adds the layout's views
 * straight into a caller-supplied parent and passes that parent to bind. bind looks each required
 * child up by id in a fixed order and builds the holder only when every lookup succeeds. If any
 * child is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class MiroRaAwardView2Binding implements ViewBinding {
  /**
   * The view given to bind. After inflate this is the caller's parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView awardBeancount;

  @NonNull
  public final TextView awardClickSeeMore;

  @NonNull
  public final TextView awardCount;

  @NonNull
  public final TextView awardHitRate;

  @NonNull
  public final ImageView awardIcon;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final TextView awardType;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final View iconBk;

  @NonNull
  public final View typeNameBk;

  /**
   * Private, so instances only come from bind, which has already rejected every null lookup
   * result.
   */
  private MiroRaAwardView2Binding(@NonNull View rootView, @NonNull TextView awardBeancount,
      @NonNull TextView awardClickSeeMore, @NonNull TextView awardCount,
      @NonNull TextView awardHitRate, @NonNull ImageView awardIcon, @NonNull TextView awardName,
      @NonNull TextView awardType, @NonNull Barrier barrier1, @NonNull View iconBk,
      @NonNull View typeNameBk) {
    this.rootView = rootView;
    this.awardBeancount = awardBeancount;
    this.awardClickSeeMore = awardClickSeeMore;
    this.awardCount = awardCount;
    this.awardHitRate = awardHitRate;
    this.awardIcon = awardIcon;
    this.awardName = awardName;
    this.awardType = awardType;
    this.barrier1 = barrier1;
    this.iconBk = iconBk;
    this.typeNameBk = typeNameBk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiroRaAwardView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the new views to parent. Its return
    // value is dropped because bind then searches parent directly, which makes getRoot return
    // parent.
    inflater.inflate(R.layout.magic_divine_award_view2, parent);
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches rootView's children, not rootView itself, so
   * rootView's own id never satisfies a lookup.
   */
  @NonNull
  public static MiroRaAwardView2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed. For
    // example, if award_icon is absent, the first four lookups succeed and the exception names
    // award_icon.
    missingId: {
      id = R.id.award_beancount;
      TextView awardBeancount = ViewBindings.findChildViewById(rootView, id);
      if (awardBeancount == null) {
        break missingId;
      }

      id = R.id.award_click_see_more;
      TextView awardClickSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (awardClickSeeMore == null) {
        break missingId;
      }

      id = R.id.award_count;
      TextView awardCount = ViewBindings.findChildViewById(rootView, id);
      if (awardCount == null) {
        break missingId;
      }

      id = R.id.award_hit_rate;
      TextView awardHitRate = ViewBindings.findChildViewById(rootView, id);
      if (awardHitRate == null) {
        break missingId;
      }

      id = R.id.award_icon;
      ImageView awardIcon = ViewBindings.findChildViewById(rootView, id);
      if (awardIcon == null) {
        break missingId;
      }

      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.award_type;
      TextView awardType = ViewBindings.findChildViewById(rootView, id);
      if (awardType == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.icon_bk;
      View iconBk = ViewBindings.findChildViewById(rootView, id);
      if (iconBk == null) {
        break missingId;
      }

      id = R.id.type_name_bk;
      View typeNameBk = ViewBindings.findChildViewById(rootView, id);
      if (typeNameBk == null) {
        break missingId;
      }

      return new MiroRaAwardView2Binding(rootView, awardBeancount, awardClickSeeMore,
          awardCount, awardHitRate, awardIcon, awardName, awardType, barrier1, iconBk, typeNameBk);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
