/*
 * Binds the item_hot_topic_tags layout, a ConstraintLayout root with one tag label, to a typed
 * field. inflate hands the new root to bind, which finds tv_hot_tag and either returns the holder
 * or throws a NullPointerException naming that ID.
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

public final class ItemHotTopicTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHotTag;

  private ItemHotTopicTagsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHotTag) {
    this.rootView = rootView;
    this.tvHotTag = tvHotTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent yields LayoutParams for the root without attaching it. addView
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_topic_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicTagsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block jumps to the throw below, with id still holding R.id.tv_hot_tag.
    missingId: {
      id = R.id.tv_hot_tag;
      TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this cast.
      return new ItemHotTopicTagsBinding((ConstraintLayout) rootView, tvHotTag);
    }
    // Gives the error message the readable resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
