/*
 * Wraps the av_fragment_liveroom_popup_play_fun_more layout, whose root must be a
 * NestedScrollableHost holding a RecyclerView with the id rv_fun_more. Both inflate overloads
 * create the tree and pass its root to bind. bind either returns a binding with that list or
 * throws, naming the missing id.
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

import com.sysavik.lib_common.view.widget.NestedScrollableHost;
import com.sysavik.showme.av.R;

public final class AvFragmentLiveroomPopupPlayFunMoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView rvFunMore;

  private AvFragmentLiveroomPopupPlayFunMoreBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView rvFunMore) {
    this.rootView = rootView;
    this.rvFunMore = rvFunMore;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentLiveroomPopupPlayFunMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentLiveroomPopupPlayFunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.av_fragment_liveroom_popup_play_fun_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentLiveroomPopupPlayFunMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is absent, id still holds this value and the throw below
      // reports it.
      id = R.id.rv_fun_more;
      RecyclerView rvFunMore = ViewBindings.findChildViewById(rootView, id);
      if (rvFunMore == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a NestedScrollableHost.
      return new AvFragmentLiveroomPopupPlayFunMoreBinding((NestedScrollableHost) rootView,
          rvFunMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Prevents a binding whose rvFunMore would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
