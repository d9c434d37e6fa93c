/*
 * Wraps the dialog_edit_filter layout, a BackgroundView root holding one RecyclerView. inflate
 * inflates and optionally attaches the layout, then bind finds recyclerView and builds the
 * binding, or throws if it is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class DialogEditFilterBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogEditFilterBinding(@NonNull BackgroundView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root is returned. Attaching afterwards with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFilterBinding bind(@NonNull View rootView) {
    // With a single child, id can only be R.id.recyclerView when the block is left, so the error
    // always names that id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to BackgroundView only after the RecyclerView is found; any other root
      // type throws ClassCastException.
      return new DialogEditFilterBinding((BackgroundView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
