/*
 * Binds the av_item_gift_props_title layout, whose root is a RelativeLayout holding a tvTitle
 * TextView, to typed fields; inflate builds the tree and bind checks for tvTitle before
 * constructing the binding.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvItemGiftPropsTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView tvTitle;

  private AvItemGiftPropsTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftPropsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftPropsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_gift_props_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemGiftPropsTitleBinding bind(@NonNull View rootView) {
    // The root itself is itemContainer, so it is cast rather than looked up; a root of another
    // type fails here with ClassCastException before any id check.
    RelativeLayout itemContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTitle;
      // Only descendants are searched, so tvTitle must be a child of the root, not the root.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AvItemGiftPropsTitleBinding((RelativeLayout) rootView, itemContainer, tvTitle);
    }
    // Reached only when tvTitle is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
