/*
 * Binds the activity_mini_game_full layout, a ConstraintLayout root holding a FishingGameView with
 * id fgv_fishing_game. inflate builds the tree and hands the root to bind, which finds that view
 * under the root and wraps both; a missing view ends in a NullPointerException that carries its
 * resource name.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.FishingGameView;

public final class ActivityMiniGameFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FishingGameView fgvFishingGame;

  private ActivityMiniGameFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FishingGameView fgvFishingGame) {
    this.rootView = rootView;
    this.fgvFishingGame = fgvFishingGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniGameFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniGameFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if asked, is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mini_game_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniGameFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fgv_fishing_game;
      // The generic lookup is cast to FishingGameView on assignment, so a view of another type
      // under this id throws ClassCastException.
      FishingGameView fgvFishingGame = ViewBindings.findChildViewById(rootView, id);
      if (fgvFishingGame == null) {
        break missingId;
      }

      return new ActivityMiniGameFullBinding((ConstraintLayout) rootView, fgvFishingGame);
    }
    // Reached only through the break, with id set to fgv_fishing_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
