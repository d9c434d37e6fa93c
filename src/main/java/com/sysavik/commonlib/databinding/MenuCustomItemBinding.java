/*
 * Wraps the menu_custom_item layout, a LinearLayout root with a single TextView child, so callers
 * get the text view without a manual lookup. Inflation always ends in bind. bind either returns
 * the holder or throws a NullPointerException naming menu_custom_item_text when that child is
 * absent.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class MenuCustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuCustomItemText;

  private MenuCustomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuCustomItemText) {
    this.rootView = rootView;
    this.menuCustomItemText = menuCustomItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only derives layout params from parent; addView below
    // performs the attach when requested.
    View root = inflater.inflate(R.layout.menu_custom_item, parent, false);
    // A true flag with a null parent throws at addView, so callers asking to attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so the failure message, when there is one, always names
    // menu_custom_item_text.
    missingId: {
      id = R.id.menu_custom_item_text;
      TextView menuCustomItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuCustomItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of any other type throws ClassCastException
      // here.
      return new MenuCustomItemBinding((LinearLayout) rootView, menuCustomItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
