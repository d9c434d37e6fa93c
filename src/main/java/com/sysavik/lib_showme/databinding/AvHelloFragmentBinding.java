/*
 * Binds the av_hello_fragment layout, rooted in a ConstraintLayout, to typed fields for a
 * RecyclerView and for an empty-state Group with its icon and text. inflate builds the tree and
 * passes it to bind. bind resolves the four children by ID in the order declared and throws,
 * naming the first ID it cannot find.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvHelloFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyArea;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView rvHello;

  @NonNull
  public final TextView tvContactsEmpty;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private AvHelloFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyArea,
      @NonNull ImageView emptyIcon, @NonNull RecyclerView rvHello,
      @NonNull TextView tvContactsEmpty) {
    this.rootView = rootView;
    this.emptyArea = emptyArea;
    this.emptyIcon = emptyIcon;
    this.rvHello = rvHello;
    this.tvContactsEmpty = tvContactsEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvHelloFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to the failing ID. Example: if rv_hello is
    // missing, emptyArea and emptyIcon are found, tv_contacts_empty is never searched, and the
    // error names rv_hello.
    missingId: {
      id = R.id.empty_area;
      Group emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.rv_hello;
      RecyclerView rvHello = ViewBindings.findChildViewById(rootView, id);
      if (rvHello == null) {
        break missingId;
      }

      id = R.id.tv_contacts_empty;
      TextView tvContactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsEmpty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups, so a root of another type fails with
      // ClassCastException.
      return new AvHelloFragmentBinding((ConstraintLayout) rootView, emptyArea, emptyIcon, rvHello,
          tvContactsEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvHelloFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvHelloFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. If attachToParent is true, the caller must supply a
    // non-null parent, which receives the root via addView before binding.
    View root = inflater.inflate(R.layout.av_hello_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
