/*
 * Binds the danmaku panel layout, a ConstraintLayout holding a title and a skin list, to typed
 * references. inflate creates the layout and passes its root to bind. bind looks up the list and
 * then the title and throws a NullPointerException with the resource name of the first missing id;
 * otherwise it returns a binding with final fields.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class ViewDanmakuPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDanmakuSkin;

  @NonNull
  public final TextView tvTitle;

  private ViewDanmakuPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDanmakuSkin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDanmakuSkin = rvDanmakuSkin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDanmakuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes produce no layout params, so a caller that
    // adds the panel later must set its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDanmakuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attachment is deferred to addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_danmaku_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDanmakuPanelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The skin list is checked before the title, so if both are missing the list's id is the one
    // reported.
    missingId: {
      id = R.id.rv_danmaku_skin;
      RecyclerView rvDanmakuSkin = ViewBindings.findChildViewById(rootView, id);
      if (rvDanmakuSkin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the panel root to be a ConstraintLayout, or ClassCastException is thrown
      // after both lookups pass.
      return new ViewDanmakuPanelBinding((ConstraintLayout) rootView, rvDanmakuSkin, tvTitle);
    }
    // Resolves the id left by the failed lookup to a name such as package:id/tv_title for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
