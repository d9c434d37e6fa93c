/*
 * Binds the views of the dialog_magic_crystal_hitory layout: a title area with a back button, a
 * content area holding a pull-to-refresh list, and an empty-state group with its image and text.
 * Either inflate path ends in bind, which looks up all eight children in order and builds the
 * binding only if each one exists. The first absent id is reported in a NullPointerException that
 * names it.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.showme.av.R;

public final class DialogSolleZoHitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View contentArea;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout rather than to one view.
   */
  @NonNull
  public final Group emptyArea;

  @NonNull
  public final ImageView ivMultiEmpty;

  /**
   * The SmartRefreshLayout type is required here, so the layout_refresh id must resolve to that
   * class or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * Only the reference is stored; no adapter or layout manager is set on the list by this binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View titleArea;

  @NonNull
  public final TextView tvMultiEmpty;

  private DialogSolleZoHitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnBack, @NonNull View contentArea, @NonNull Group emptyArea,
      @NonNull ImageView ivMultiEmpty, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView list, @NonNull View titleArea, @NonNull TextView tvMultiEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentArea = contentArea;
    this.emptyArea = emptyArea;
    this.ivMultiEmpty = ivMultiEmpty;
    this.layoutRefresh = layoutRefresh;
    this.list = list;
    this.titleArea = titleArea;
    this.tvMultiEmpty = tvMultiEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolleZoHitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolleZoHitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root passed to bind; attaching
    // to parent, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_magic_crystal_hitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_back first and tv_multi_empty last. For example, a layout without the list id
   * passes five lookups, leaves id at R.id.list and throws naming it.
   */
  @NonNull
  public static DialogSolleZoHitoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.empty_area;
      Group emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.iv_multi_empty;
      ImageView ivMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiEmpty == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_area;
      View titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.tv_multi_empty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top element; otherwise ClassCastException is thrown
      // after all eight lookups pass.
      return new DialogSolleZoHitoryBinding((ConstraintLayout) rootView, btnBack, contentArea,
          emptyArea, ivMultiEmpty, layoutRefresh, list, titleArea, tvMultiEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
