/*
 * Binds a password-entry layout whose root is a ConstraintLayout holding six text cells, named
 * first through sixth. Both inflate overloads inflate the layout without attaching it, attach it
 * by hand only when asked, and then call bind on the layout's own root. bind takes the root as the
 * container and then finds the six cells by id. If a cell is missing it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLayoutPasswordEditAvBinding implements ViewBinding {
  /**
   * Always the same object as cslContainEditPasswordLayout, because bind fills both from the
   * single root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not to a child: bind assigns it by casting rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout cslContainEditPasswordLayout;

  @NonNull
  public final AppCompatTextView tvFifthPasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvFirstPasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvFourPasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvSecondPasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvSixthPasswordDialogAv;

  @NonNull
  public final AppCompatTextView tvThreePasswordDialogAv;

  private AvLayoutPasswordEditAvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainEditPasswordLayout,
      @NonNull AppCompatTextView tvFifthPasswordDialogAv,
      @NonNull AppCompatTextView tvFirstPasswordDialogAv,
      @NonNull AppCompatTextView tvFourPasswordDialogAv,
      @NonNull AppCompatTextView tvSecondPasswordDialogAv,
      @NonNull AppCompatTextView tvSixthPasswordDialogAv,
      @NonNull AppCompatTextView tvThreePasswordDialogAv) {
    this.rootView = rootView;
    this.cslContainEditPasswordLayout = cslContainEditPasswordLayout;
    this.tvFifthPasswordDialogAv = tvFifthPasswordDialogAv;
    this.tvFirstPasswordDialogAv = tvFirstPasswordDialogAv;
    this.tvFourPasswordDialogAv = tvFourPasswordDialogAv;
    this.tvSecondPasswordDialogAv = tvSecondPasswordDialogAv;
    this.tvSixthPasswordDialogAv = tvSixthPasswordDialogAv;
    this.tvThreePasswordDialogAv = tvThreePasswordDialogAv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutPasswordEditAvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is created without layout params from a parent;
    // the caller supplies them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLayoutPasswordEditAvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // parent. Attaching happens by hand just below, and a non-null parent still provides the
    // layout params.
    View root = inflater.inflate(R.layout.av_layout_password_edit_av, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLayoutPasswordEditAvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child lookup runs.
      ConstraintLayout cslContainEditPasswordLayout = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of the id names (fifth, first, four, second, sixth,
      // three) and not in digit order. So if several cells are missing, the error names whichever
      // of them comes first alphabetically.
      id = R.id.tv_fifth_password_dialog_av;
      AppCompatTextView tvFifthPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_first_password_dialog_av;
      AppCompatTextView tvFirstPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_four_password_dialog_av;
      AppCompatTextView tvFourPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvFourPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_second_password_dialog_av;
      AppCompatTextView tvSecondPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_sixth_password_dialog_av;
      AppCompatTextView tvSixthPasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvSixthPasswordDialogAv == null) {
        break missingId;
      }

      id = R.id.tv_three_password_dialog_av;
      AppCompatTextView tvThreePasswordDialogAv = ViewBindings.findChildViewById(rootView, id);
      if (tvThreePasswordDialogAv == null) {
        break missingId;
      }

      return new AvLayoutPasswordEditAvBinding((ConstraintLayout) rootView,
          cslContainEditPasswordLayout, tvFifthPasswordDialogAv, tvFirstPasswordDialogAv,
          tvFourPasswordDialogAv, tvSecondPasswordDialogAv, tvSixthPasswordDialogAv,
          tvThreePasswordDialogAv);
    }
    // Reached only by a break; the resource name of the id that failed becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
