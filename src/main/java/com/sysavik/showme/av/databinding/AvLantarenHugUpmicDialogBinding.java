/*
 * Creates a dialog layout, or takes an existing view tree, and exposes its two required children
 * through final fields. Both inflate overloads end in bind. bind can also be called directly on a
 * tree built elsewhere, as long as that tree contains both ids.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * Binding for av_lantaren_hug_upmic_dialog, holding a list and its title.
 */
public final class AvLantarenHugUpmicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private AvLantarenHugUpmicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLantarenHugUpmicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLantarenHugUpmicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root against parent while still
    // returning the new ConstraintLayout. The addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.av_lantaren_hug_upmic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLantarenHugUpmicDialogBinding bind(@NonNull View rootView) {
    // recyclerView is looked up before title, and id keeps the last id tried. A missing
    // recyclerView is therefore reported even when title is also absent.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children were found. A root of another
      // type fails with ClassCastException, not with the missing-view error.
      return new AvLantarenHugUpmicDialogBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
