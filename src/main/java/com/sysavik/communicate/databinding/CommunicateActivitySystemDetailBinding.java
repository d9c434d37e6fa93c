/*
 * Binds the communicate_activity_system_detail layout, whose root is a ScrollView, to three typed
 * TextView fields. inflate builds the tree and calls bind, which resolves the title, date and
 * content views by id and only then constructs the binding, so every field is non-null once an
 * instance exists.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateActivitySystemDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvSysContent;

  @NonNull
  public final TextView tvSysDate;

  @NonNull
  public final TextView tvSysTitle;

  private CommunicateActivitySystemDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvSysContent, @NonNull TextView tvSysDate, @NonNull TextView tvSysTitle) {
    this.rootView = rootView;
    this.tvSysContent = tvSysContent;
    this.tvSysDate = tvSysDate;
    this.tvSysTitle = tvSysTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateActivitySystemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateActivitySystemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached separately, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.communicate_activity_system_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateActivitySystemDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tv_sys_content;
      // Assigning the generic lookup result to TextView inserts a cast, so a view with this id of
      // another type throws ClassCastException here instead of breaking out.
      TextView tvSysContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSysContent == null) {
        break missingId;
      }

      id = R.id.tv_sys_date;
      TextView tvSysDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSysDate == null) {
        break missingId;
      }

      id = R.id.tv_sys_title;
      TextView tvSysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ScrollView throws
      // ClassCastException after all three lookups succeed.
      return new CommunicateActivitySystemDetailBinding((ScrollView) rootView, tvSysContent,
          tvSysDate, tvSysTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
