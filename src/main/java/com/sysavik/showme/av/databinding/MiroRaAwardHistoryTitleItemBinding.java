/*
 * Binds the award history title item: a ConstraintLayout root with three text views, date, title
 * and titleDivination. inflate creates the view tree and passes it to bind. bind checks the three
 * ids in that order and builds the binding only when all of them are present. Otherwise it throws
 * a NullPointerException carrying the missing view's resource name.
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
import com.sysavik.showme.av.R.id;

public final class MiroRaAwardHistoryTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDivination;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private MiroRaAwardHistoryTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView title, @NonNull TextView titleDivination) {
    this.rootView = rootView;
    this.date = date;
    this.title = title;
    this.titleDivination = titleDivination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiroRaAwardHistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiroRaAwardHistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that bind receives the layout root rather than parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.magic_divine_award_history_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiroRaAwardHistoryTitleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the missing view.
    // For example, if date and title exist but title_divination does not, the message names
    // id/title_divination.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divination;
      TextView titleDivination = ViewBindings.findChildViewById(rootView, id);
      if (titleDivination == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new MiroRaAwardHistoryTitleItemBinding((ConstraintLayout) rootView, date, title,
          titleDivination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
