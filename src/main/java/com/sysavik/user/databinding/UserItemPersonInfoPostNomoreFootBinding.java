/*
 * Binds the user_item_person_info_post_nomore_foot layout, a FrameLayout holding one title
 * TextView, to a typed field. With a single required child, bind needs no labeled block. It looks
 * up title once and throws at once, naming the ID, when title is absent.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserItemPersonInfoPostNomoreFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private UserItemPersonInfoPostNomoreFootBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPersonInfoPostNomoreFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPersonInfoPostNomoreFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_person_info_post_nomore_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPersonInfoPostNomoreFootBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    // A missing title ends binding with a NullPointerException whose message carries the resource
    // name of title, not its numeric ID.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast happens only after title is found, so a missing title is reported
    // before a wrong root type would be.
    return new UserItemPersonInfoPostNomoreFootBinding((FrameLayout) rootView, title);
  }
}
