/*
 * Binds the draft footer, whose whole layout is a single TextImageView with no children looked up.
 * bind only wraps the root, and getRoot returns it typed as TextImageView.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.showme.av.R;

public final class FooterDraftBinding implements ViewBinding {
  @NonNull
  private final TextImageView rootView;

  private FooterDraftBinding(@NonNull TextImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done below when requested, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.footer_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterDraftBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit null check is the only validation before the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextImageView fails here with a ClassCastException.
    return new FooterDraftBinding((TextImageView) rootView);
  }
}
