/*
 * Wraps the session-list layout: a ConstraintLayout root with a RecyclerView and an empty-state
 * group plus its image and text. bind looks up the four children in the fixed order empty_area,
 * iv_multi_empty, list, tv_multi_empty. It builds the binding only when all four are present. Both
 * inflate overloads end in bind.
 */
package com.sysavik.communicate.databinding;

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

import com.sysavik.communicate.R;

public final class ActivitySessionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group emptyArea;

  @NonNull
  public final ImageView ivMultiEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvMultiEmpty;

  private ActivitySessionListBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyArea,
      @NonNull ImageView ivMultiEmpty, @NonNull RecyclerView list, @NonNull TextView tvMultiEmpty) {
    this.rootView = rootView;
    this.emptyArea = emptyArea;
    this.ivMultiEmpty = ivMultiEmpty;
    this.list = list;
    this.tvMultiEmpty = tvMultiEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case, using parent only to build layout parameters. The root is
    // added to parent afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.empty_area;
      Group emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.iv_multi_empty;
      ImageView ivMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_multi_empty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySessionListBinding((ConstraintLayout) rootView, emptyArea, ivMultiEmpty,
          list, tvMultiEmpty);
    }
    // id still holds the failed lookup. For example, if emptyArea and ivMultiEmpty were found but
    // the RecyclerView was not, id is R.id.list. Its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
