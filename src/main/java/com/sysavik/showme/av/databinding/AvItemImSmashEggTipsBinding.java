/*
 * Binds the av_item_im_smash_egg_tips layout, whose root is an EggTipsView with no required
 * children, so bind does no id lookups and cannot reach a missing-view error.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.widget.EggTipsView;
import com.sysavik.showme.av.R;

public final class AvItemImSmashEggTipsBinding implements ViewBinding {
  @NonNull
  private final EggTipsView rootView;

  /**
   * Same object as rootView; both are set from the single root passed to bind.
   */
  @NonNull
  public final EggTipsView eggTipsView;

  private AvItemImSmashEggTipsBinding(@NonNull EggTipsView rootView,
      @NonNull EggTipsView eggTipsView) {
    this.rootView = rootView;
    this.eggTipsView = eggTipsView;
  }

  @Override
  @NonNull
  public EggTipsView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemImSmashEggTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemImSmashEggTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_im_smash_egg_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemImSmashEggTipsBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since no child lookup runs that would otherwise fail on it;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an EggTipsView.
    EggTipsView eggTipsView = (EggTipsView) rootView;

    return new AvItemImSmashEggTipsBinding((EggTipsView) rootView, eggTipsView);
  }
}
