/*
 * Exposes the two TextViews of the main_home_more_vjs layout, btnJump and tvTips, which sit under
 * a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds
 * btnJump first and then tvTips. It throws a NullPointerException naming the first id it cannot
 * find, before any holder is created, and keeps the views in final fields once both are found.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainHomeMoreVjsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final TextView tvTips;

  private MainHomeMoreVjsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnJump,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeMoreVjsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets back a standalone root and places it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeMoreVjsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the ConstraintLayout root itself.
    // parent is used only for addView when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.main_home_more_vjs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeMoreVjsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // If btnJump is absent the block is left at once, so tvTips is never looked up. The message
    // then names btnJump even when both views are missing.
    missingId: {
      id = R.id.btnJump;
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both TextViews are found, so a root of the
      // wrong type surfaces as a ClassCastException at this point.
      return new MainHomeMoreVjsBinding((ConstraintLayout) rootView, btnJump, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
