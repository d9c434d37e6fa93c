/*
 * Connects the two buttons of the av_magic_divine_popup_menu layout, whose root is a
 * ConstraintLayout, to typed fields. Either inflate overload passes the inflated root to bind.
 * bind looks up btn_activity_introduction and then btn_award_record, and throws a
 * NullPointerException naming the first id not found.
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

public final class AvMiroRaPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnActivityIntroduction;

  @NonNull
  public final TextView btnAwardRecord;

  private AvMiroRaPopupMenuBinding(@NonNull ConstraintLayout rootView,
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
  public static AvMiroRaPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; no parent layout parameters are applied because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMiroRaPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is av_magic_divine_popup_menu. With attachToRoot false the parent only
    // supplies layout parameters, and attaching happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.av_magic_divine_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMiroRaPopupMenuBinding bind(@NonNull View rootView) {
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

      // The root cast happens only after both lookups succeed, so a missing button is reported
      // before a wrong root type.
      return new AvMiroRaPopupMenuBinding((ConstraintLayout) rootView, btnActivityIntroduction,
          btnAwardRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
