/*
 * Binds the av_dialog_fishing_game layout to a typed holder with two required children: a
 * FishingGameView and a plain View. The inflate overloads create the root and pass it to bind.
 * bind looks up both children by id and constructs the holder only when both exist, casting the
 * root to LinearLayout. A missing child raises a NullPointerException carrying that child's
 * resource name.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.FishingGameView;
import com.sysavik.showme.av.R;

public final class AvDialogFishingGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FishingGameView fgvFishingGame;

  @NonNull
  public final View viewTouchExternal;

  private AvDialogFishingGameBinding(@NonNull LinearLayout rootView,
      @NonNull FishingGameView fgvFishingGame, @NonNull View viewTouchExternal) {
    this.rootView = rootView;
    this.fgvFishingGame = fgvFishingGame;
    this.viewTouchExternal = viewTouchExternal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogFishingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogFishingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root; attaching it
    // afterwards happens only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.av_dialog_fishing_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogFishingGameBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fgv_fishing_game;
      FishingGameView fgvFishingGame = ViewBindings.findChildViewById(rootView, id);
      if (fgvFishingGame == null) {
        break missingId;
      }

      id = R.id.view_touch_external;
      View viewTouchExternal = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchExternal == null) {
        break missingId;
      }

      return new AvDialogFishingGameBinding((LinearLayout) rootView, fgvFishingGame,
          viewTouchExternal);
    }
    // Reached only via break, so id still holds the lookup that failed; for example, if
    // fgv_fishing_game is present but view_touch_external is not, the message names
    // view_touch_external.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
