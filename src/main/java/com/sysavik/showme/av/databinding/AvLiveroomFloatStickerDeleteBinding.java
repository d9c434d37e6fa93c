/*
 * Wraps the sticker delete/move area layout, exposing two containers and three labels as typed,
 * non-null fields. `inflate` attaches the layout's children to a given parent and binds against
 * it. `bind` resolves each of the five ids in order and throws naming the first one that is
 * missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

import java.util.Objects;

public final class AvLiveroomFloatStickerDeleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Typed as `LinearLayout`, and it is cast as such in `bind`; a view of another type under
   * `rl_container` throws `ClassCastException` there.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMoveArea;

  @NonNull
  public final TextView tvMoveAreaBottom;

  /**
   * Private, so callers get instances only through `bind` or `inflate`, never with unchecked
   * views.
   */
  private AvLiveroomFloatStickerDeleteBinding(@NonNull View rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvDelete, @NonNull TextView tvMoveArea,
      @NonNull TextView tvMoveAreaBottom) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.rlContainer = rlContainer;
    this.tvDelete = tvDelete;
    this.tvMoveArea = tvMoveArea;
    this.tvMoveAreaBottom = tvMoveAreaBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatStickerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any view is inflated.
    Objects.requireNonNull(parent, "parent");
    // The parent keeps the attached children and becomes the root, so `getRoot` hands back the
    // caller's own container.
    inflater.inflate(R.layout.av_liveroom_float_sticker_delete, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatStickerDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in declaration order, so when several views are absent the error reports the
    // earliest one, e.g. `ll_delete` before `tv_delete`.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_container;
      LinearLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move_area;
      TextView tvMoveArea = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveArea == null) {
        break missingId;
      }

      id = R.id.tv_move_area_bottom;
      TextView tvMoveAreaBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveAreaBottom == null) {
        break missingId;
      }

      // All five lookups have succeeded; the two `LinearLayout` and three `TextView` arguments
      // must stay in the constructor's order.
      return new AvLiveroomFloatStickerDeleteBinding(rootView, llDelete, rlContainer, tvDelete,
          tvMoveArea, tvMoveAreaBottom);
    }
    // The message carries the full resource name, such as one ending in `:id/tv_move_area_bottom`
    // if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
