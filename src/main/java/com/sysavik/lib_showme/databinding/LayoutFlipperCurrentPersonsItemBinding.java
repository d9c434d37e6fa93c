/*
 * Builds or wraps the person-item flipper layout and keeps direct references to its background
 * container and two text views. Both inflate overloads end in bind, which looks up every child by
 * id and either returns a complete binding or throws, so a built binding never holds a null field.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.MyNoPaddingTextView;
import com.sysavik.lib_showme.R;

public final class LayoutFlipperCurrentPersonsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final MyNoPaddingTextView tvContent;

  @NonNull
  public final MyNoPaddingTextView tvIcon;

  private LayoutFlipperCurrentPersonsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull MyNoPaddingTextView tvContent,
      @NonNull MyNoPaddingTextView tvIcon) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvContent = tvContent;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlipperCurrentPersonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlipperCurrentPersonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching
    // waits for addView so that bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_flipper_current_persons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlipperCurrentPersonsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you wouldn't otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to that view; if rl_bg
    // is found but tv_content is not, the error names tv_content even when tv_icon is also absent.
    missingId: {
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MyNoPaddingTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      MyNoPaddingTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // three children were found.
      return new LayoutFlipperCurrentPersonsItemBinding((ConstraintLayout) rootView, rlBg,
          tvContent, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
