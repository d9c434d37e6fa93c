/*
 * Binds the divine-error dialog layout: a ConstraintLayout root holding btnClose, ivBg and
 * ivDiviningBg as ImageViews and btnConvert as a TextView. Both inflate overloads funnel into
 * bind. bind resolves the four views in a fixed order and builds a holder whose fields are final
 * and non-null. A missing view aborts bind with an exception instead of yielding a partial
 * binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogMiroRaDivineErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnConvert;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDiviningBg;

  private AvDialogMiroRaDivineErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnConvert, @NonNull ImageView ivBg,
      @NonNull ImageView ivDiviningBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConvert = btnConvert;
    this.ivBg = ivBg;
    this.ivDiviningBg = ivDiviningBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogMiroRaDivineErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogMiroRaDivineErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens separately because inflating
    // with attachToRoot true would return the parent, not the layout root that bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.av_dialog_magic_divine_divine_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogMiroRaDivineErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the last resource looked up. When btnConvert is absent, the break leaves id
    // as R.id.btnConvert, and ivBg and ivDiviningBg are never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDiviningBg;
      ImageView ivDiviningBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDiviningBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AvDialogMiroRaDivineErrorBinding((ConstraintLayout) rootView, btnClose,
          btnConvert, ivBg, ivDiviningBg);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
