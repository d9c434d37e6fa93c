/*
 * Connects the views of layout av_liveroom_popup_setting_sticker to typed fields on a LinearLayout
 * root. The inflate overloads inflate the layout and hand the root to bind. bind finds an
 * EditText, a ConstraintLayout, a RecyclerView and a TextView by id before building the immutable
 * binding. Each of the four children is required, and the first one found missing stops the lookup
 * with an exception.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomPopupSettingStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEditTextView;

  @NonNull
  public final ConstraintLayout inputViewContainer;

  @NonNull
  public final RecyclerView rvStickerSkin;

  @NonNull
  public final TextView tvSaveSticker;

  private AvLiveroomPopupSettingStickerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputEditTextView, @NonNull ConstraintLayout inputViewContainer,
      @NonNull RecyclerView rvStickerSkin, @NonNull TextView tvSaveSticker) {
    this.rootView = rootView;
    this.inputEditTextView = inputEditTextView;
    this.inputViewContainer = inputViewContainer;
    this.rvStickerSkin = rvStickerSkin;
    this.tvSaveSticker = tvSaveSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupSettingStickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupSettingStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's LayoutParams. Attaching waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.av_liveroom_popup_setting_sticker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupSettingStickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the exception after the block reports exactly the id
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.input_edit_text_view;
      EditText inputEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextView == null) {
        break missingId;
      }

      id = R.id.input_view_container;
      ConstraintLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContainer == null) {
        break missingId;
      }

      id = R.id.rv_sticker_skin;
      RecyclerView rvStickerSkin = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerSkin == null) {
        break missingId;
      }

      id = R.id.tv_save_sticker;
      TextView tvSaveSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSticker == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only once all four children are found.
      return new AvLiveroomPopupSettingStickerBinding((LinearLayout) rootView, inputEditTextView,
          inputViewContainer, rvStickerSkin, tvSaveSticker);
    }
    // getResourceName expands the failing id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
