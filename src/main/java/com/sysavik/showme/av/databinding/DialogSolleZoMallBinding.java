/*
 * Binds the mall dialog layout, which has a constraint-layout root. It holds a back button, a menu
 * button and a title area, a counter row made of an icon, a title and a count text, and a list
 * below a barrier. It also has an empty-state group with an image and a text. The inflate methods
 * pass the root to bind, which requires all fourteen child views and stops at the first absent
 * one. Some fields carry different names from their ids: the three solleZo views are bound from
 * the magic_crystal ids.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class DialogSolleZoMallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A ConstraintLayout Group, so its visibility setting applies to the views it references rather
   * than being a container.
   */
  @NonNull
  public final Group clSolleZoCount;

  @NonNull
  public final View contentArea;

  /**
   * Space view from the content_area_top id.
   */
  @NonNull
  public final Space contentAreaTop;

  /**
   * Group for the empty-state views, toggled as one unit in the same way as clSolleZoCount.
   */
  @NonNull
  public final Group emptyArea;

  @NonNull
  public final ImageView ivMultiEmpty;

  @NonNull
  public final RecyclerView list;

  /**
   * Barrier from list_top_barrier.
   */
  @NonNull
  public final Barrier listTopBarrier;

  /**
   * Bound from the magic_crystal_count id, not from an id matching this field name.
   */
  @NonNull
  public final TextView solleZoCount;

  /**
   * Typed as a plain View, bound from magic_crystal_icon.
   */
  @NonNull
  public final View solleZoIcon;

  /**
   * Bound from magic_crystal_title.
   */
  @NonNull
  public final TextView solleZoTitle;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final View titleArea;

  @NonNull
  public final TextView tvMultiEmpty;

  private DialogSolleZoMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Group clSolleZoCount, @NonNull View contentArea,
      @NonNull Space contentAreaTop, @NonNull Group emptyArea, @NonNull ImageView ivMultiEmpty,
      @NonNull RecyclerView list, @NonNull Barrier listTopBarrier,
      @NonNull TextView solleZoCount, @NonNull View solleZoIcon,
      @NonNull TextView solleZoTitle, @NonNull ImageView menu, @NonNull View titleArea,
      @NonNull TextView tvMultiEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clSolleZoCount = clSolleZoCount;
    this.contentArea = contentArea;
    this.contentAreaTop = contentAreaTop;
    this.emptyArea = emptyArea;
    this.ivMultiEmpty = ivMultiEmpty;
    this.list = list;
    this.listTopBarrier = listTopBarrier;
    this.solleZoCount = solleZoCount;
    this.solleZoIcon = solleZoIcon;
    this.solleZoTitle = solleZoTitle;
    this.menu = menu;
    this.titleArea = titleArea;
    this.tvMultiEmpty = tvMultiEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolleZoMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolleZoMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attaching happens below when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_magic_crystal_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolleZoMallBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in id-name order, not field order. For example, menu is looked up after the three
    // magic_crystal ids, so if magic_crystal_title and menu are both missing, the error names
    // magic_crystal_title.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clSolleZoCount;
      Group clSolleZoCount = ViewBindings.findChildViewById(rootView, id);
      if (clSolleZoCount == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.content_area_top;
      Space contentAreaTop = ViewBindings.findChildViewById(rootView, id);
      if (contentAreaTop == null) {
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_top_barrier;
      Barrier listTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listTopBarrier == null) {
        break missingId;
      }

      // The field name and the id differ here and in the next two lookups; a renamed id in the
      // layout must be matched at these three places.
      id = R.id.magic_crystal_count;
      TextView solleZoCount = ViewBindings.findChildViewById(rootView, id);
      if (solleZoCount == null) {
        break missingId;
      }

      id = R.id.magic_crystal_icon;
      View solleZoIcon = ViewBindings.findChildViewById(rootView, id);
      if (solleZoIcon == null) {
        break missingId;
      }

      id = R.id.magic_crystal_title;
      TextView solleZoTitle = ViewBindings.findChildViewById(rootView, id);
      if (solleZoTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      // All fourteen lookups succeeded, so every field is non-null.
      return new DialogSolleZoMallBinding((ConstraintLayout) rootView, btnBack,
          clSolleZoCount, contentArea, contentAreaTop, emptyArea, ivMultiEmpty, list,
          listTopBarrier, solleZoCount, solleZoIcon, solleZoTitle, menu, titleArea,
          tvMultiEmpty);
    }
    // Reached only after a break; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
