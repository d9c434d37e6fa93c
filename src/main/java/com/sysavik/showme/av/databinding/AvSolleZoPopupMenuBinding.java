/*
 * Connects the two buttons of the av_magic_crystal_popup_menu layout, rooted in a
 * ConstraintLayout, to typed fields. Either inflate overload passes the inflated root to bind.
 * bind looks up btn_activity_introduction then btn_award_record, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvSolleZoPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnActivityIntroduction;

  @NonNull
  public final TextView btnAwardRecord;

  private AvSolleZoPopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnActivityIntroduction, @NonNull TextView btnAwardRecord) {
    this.rootView = rootView;
    this.btnActivityIntroduction = btnActivityIntroduction;
    this.btnAwardRecord = btnAwardRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSolleZoPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSolleZoPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.av_magic_crystal_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSolleZoPopupMenuBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the throw after it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_activity_introduction;
      TextView btnActivityIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityIntroduction == null) {
        break missingId;
      }

      id = R.id.btn_award_record;
      TextView btnAwardRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAwardRecord == null) {
        break missingId;
      }

      // Runs only when both buttons were found; the root cast comes last, so a wrong root type
      // surfaces after the id checks.
      return new AvSolleZoPopupMenuBinding((ConstraintLayout) rootView,
          btnActivityIntroduction, btnAwardRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
