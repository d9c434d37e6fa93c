/*
 * Binds the award history dialog layout. Its constraint-layout root holds a back button, title and
 * content areas, a pull-to-refresh wrapper around a list, and an empty-state group with an image
 * and a text. Both inflate methods end in bind, which can also be called on a view that is already
 * inflated. bind finds the eight required children by id and stops at the first one missing. The
 * object only keeps these references, so the public fields and getRoot can be read in any order.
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

public final class DialogMiroRaAwardHistoryBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot; bind casts it to ConstraintLayout, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View contentArea;

  @NonNull
  public final Group emptyArea;

  @NonNull
  public final ImageView ivMultiEmpty;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View titleArea;

  @NonNull
  public final TextView tvMultiEmpty;

  private DialogMiroRaAwardHistoryBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static DialogMiroRaAwardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiroRaAwardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately just below.
    View root = inflater.inflate(R.layout.dialog_magic_divine_award_history, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here, so that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiroRaAwardHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labeled block; the first null breaks out while id
    // still holds the id just tried. For example, if btn_back is found but content_area is not, id
    // is R.id.content_area at the break, and the message below names content_area.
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

      // Reached only when all eight lookups returned a view, which is why every field can be
      // marked non-null.
      return new DialogMiroRaAwardHistoryBinding((ConstraintLayout) rootView, btnBack,
          contentArea, emptyArea, ivMultiEmpty, layoutRefresh, list, titleArea, tvMultiEmpty);
    }
    // Runs only after a break; the numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
