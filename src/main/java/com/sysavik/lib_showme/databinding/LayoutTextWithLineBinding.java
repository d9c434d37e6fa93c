/*
 * Inflates a single tips text view into a required parent container and binds it. The parent is
 * the root; bind throws naming tv_tips when it is absent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class LayoutTextWithLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTips;

  private LayoutTextWithLineBinding(@NonNull View rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Views are added to parent at once, and the binding's root is that parent.
    inflater.inflate(R.layout.layout_text_with_line, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTextWithLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you wouldn't otherwise write.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A binding is built only once tv_tips has been found, and any root type is accepted because
      // no cast is made.
      return new LayoutTextWithLineBinding(rootView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
