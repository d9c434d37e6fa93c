/*
 * Binds the view_record_btn layout, whose RelativeLayout root holds one required BackgroundView
 * exposed as vOut. The inflate overloads create the tree unattached, add it to the parent on
 * request and pass it to bind, which finds vOut by ID or throws naming that ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class ViewRecordBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackgroundView vOut;

  private ViewRecordBtnBinding(@NonNull RelativeLayout rootView, @NonNull BackgroundView vOut) {
    this.rootView = rootView;
    this.vOut = vOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false under the parent takes layout params from it while keeping the
    // inflated root as the value that is bound.
    View root = inflater.inflate(R.layout.view_record_btn, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordBtnBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean v_out is absent, so id is always R.id.v_out when
    // the exception is built.
    missingId: {
      id = R.id.v_out;
      BackgroundView vOut = ViewBindings.findChildViewById(rootView, id);
      if (vOut == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ViewRecordBtnBinding((RelativeLayout) rootView, vOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
