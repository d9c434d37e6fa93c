/*
 * Wraps the friend-request layout: a CheckedTextView toggle, a LinearLayout, a SmartRefreshLayout,
 * a RecyclerView and an empty-status TextView under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks the views up in the order btnUnReceive, layoutRefresh,
 * llUnReceiveRequest, recyclerView, tvEmptyStatus. It returns a binding only when all five are
 * found, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.communicate.R;

public final class CommunicateActivityFriendRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CheckedTextView, so it carries a checked state (isChecked, setChecked) besides its text.
   */
  @NonNull
  public final CheckedTextView btnUnReceive;

  /**
   * SmartRefreshLayout from the scwang library rather than the androidx SwipeRefreshLayout, so
   * refresh and load-more calls follow that library.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llUnReceiveRequest;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyStatus;

  private CommunicateActivityFriendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView btnUnReceive, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull LinearLayout llUnReceiveRequest, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmptyStatus) {
    this.rootView = rootView;
    this.btnUnReceive = btnUnReceive;
    this.layoutRefresh = layoutRefresh;
    this.llUnReceiveRequest = llUnReceiveRequest;
    this.recyclerView = recyclerView;
    this.tvEmptyStatus = tvEmptyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the root is added to parent only when attachToParent is true, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.communicate_activity_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateActivityFriendRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Order decides the reported id: if both layoutRefresh and tvEmptyStatus are missing,
    // layoutRefresh is checked second and is the one named.
    missingId: {
      id = R.id.btnUnReceive;
      CheckedTextView btnUnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnUnReceive == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.llUnReceiveRequest;
      LinearLayout llUnReceiveRequest = ViewBindings.findChildViewById(rootView, id);
      if (llUnReceiveRequest == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyStatus;
      TextView tvEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new CommunicateActivityFriendRequestBinding((ConstraintLayout) rootView, btnUnReceive,
          layoutRefresh, llUnReceiveRequest, recyclerView, tvEmptyStatus);
    }
    // The resource name of the last id tried becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
