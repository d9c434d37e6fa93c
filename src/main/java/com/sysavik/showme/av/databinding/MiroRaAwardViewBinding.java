/*
 * Gathers the ten award widgets of the magic_divine_award_view layout into final public fields.
 * The entry point is either inflate, which pours the layout into an existing parent, or bind,
 * which works on a view tree the caller already has. Both end in bind, which checks the children
 * one id at a time. bind returns a binding only if all ten are present; otherwise it raises a
 * NullPointerException carrying the resource name of the first id it could not find.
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

/**
 * Every field is final and set once, so a binding keeps pointing at the same widgets for its whole
 * life.
 */
public final class MiroRaAwardViewBinding implements ViewBinding {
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

  /**
   * A ConstraintLayout Barrier. bind requires it to be present, just like the visible text and
   * image children.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final View iconBk;

  @NonNull
  public final View typeNameBk;

  private MiroRaAwardViewBinding(@NonNull View rootView, @NonNull TextView awardBeancount,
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

  /**
   * There is no attach flag and parent may not be null, because the layout's views always end up
   * inside parent.
   */
  @NonNull
  public static MiroRaAwardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflation starts. A null parent would leave nothing
    // to attach the views to and nothing for bind to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.magic_divine_award_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MiroRaAwardViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order award_beancount through type_name_bk. The exception names only the
    // first gap, so a layout missing several views reports them one at a time as each is restored.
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

      return new MiroRaAwardViewBinding(rootView, awardBeancount, awardClickSeeMore, awardCount,
          awardHitRate, awardIcon, awardName, awardType, barrier1, iconBk, typeNameBk);
    }
    // The resource name, rather than the raw int, is used so the failure message points at a
    // recognisable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
