/*
 * Binds the av_dialog_magic_divination_main layout: a ConstraintLayout root holding a
 * LinearLayout, a TextView and a ViewStub. inflate delegates to bind, which resolves btn_more,
 * tv_title and view_stub in that order. bind builds the holder only if all three exist, and
 * otherwise throws a NullPointerException with the first missing id's name. The stub is bound as a
 * stub, so whatever it later inflates is not part of this binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogMagicDivinationMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Once this stub is inflated it removes itself from the hierarchy, so the field then refers to a
   * detached view; calling inflate on it a second time throws IllegalStateException.
   */
  @NonNull
  public final ViewStub viewStub;

  private AvDialogMagicDivinationMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMore, @NonNull TextView tvTitle, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.tvTitle = tvTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogMagicDivinationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogMagicDivinationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_dialog_magic_divination_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogMagicDivinationMainBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs; after inflation the view_stub id may no
      // longer be found, and binding then fails with the missing-view error.
      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new AvDialogMagicDivinationMainBinding((ConstraintLayout) rootView, btnMore, tvTitle,
          viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
