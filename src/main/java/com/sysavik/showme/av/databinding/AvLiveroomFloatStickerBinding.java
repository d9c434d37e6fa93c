/*
 * Wraps the floating sticker layout of the live room: a movable container, a hint label and a
 * rich-text view for the sticker text. `inflate` attaches the children to a given parent and then
 * `bind` looks the three up by id in order. `bind` throws naming the first id it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.native_richtextpraser.ui.RichTextView;
import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

import java.util.Objects;

public final class AvLiveroomFloatStickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as `TouchMoveLayout`, so the view under this id must be that class or a subclass for
   * `bind` to succeed.
   */
  @NonNull
  public final TouchMoveLayout rlStickerContainer;

  @NonNull
  public final TextView tvMoveHint;

  /**
   * 贴图文字
   */
  @NonNull
  public final RichTextView tvStickerContainer;

  private AvLiveroomFloatStickerBinding(@NonNull View rootView,
      @NonNull TouchMoveLayout rlStickerContainer, @NonNull TextView tvMoveHint,
      @NonNull RichTextView tvStickerContainer) {
    this.rootView = rootView;
    this.rlStickerContainer = rlStickerContainer;
    this.tvMoveHint = tvMoveHint;
    this.tvStickerContainer = tvStickerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatStickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the children straight into `parent`, which then serves as the binding's root.
    inflater.inflate(R.layout.av_liveroom_float_sticker, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatStickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rl_sticker_container;
      TouchMoveLayout rlStickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStickerContainer == null) {
        break missingId;
      }

      id = R.id.tv_move_hint;
      TextView tvMoveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveHint == null) {
        break missingId;
      }

      // The assignment casts to `RichTextView`, so a plain `TextView` under this id would throw
      // `ClassCastException` instead of the missing-id error.
      id = R.id.tv_sticker_container;
      RichTextView tvStickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new AvLiveroomFloatStickerBinding(rootView, rlStickerContainer, tvMoveHint,
          tvStickerContainer);
    }
    // The message gives the full resource name of the first missing id, e.g. one ending in
    // `:id/tv_move_hint` if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
