/*
 * Wraps the contacts layout: a search field, a cancel text, a search row container, a RecyclerView
 * and an empty-state TextView under a ConstraintLayout root. bind resolves the five children in
 * the order et_search, list, ll_search, tv_contacts_empty, tv_search_cancel. It returns a binding
 * only when all five exist, and otherwise throws naming the first missing one. Both inflate
 * overloads end in bind.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateActivityContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompat variant; the view under et_search must be an AppCompatEditText or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvContactsEmpty;

  @NonNull
  public final AppCompatTextView tvSearchCancel;

  private CommunicateActivityContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView list,
      @NonNull LinearLayout llSearch, @NonNull TextView tvContactsEmpty,
      @NonNull AppCompatTextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.list = list;
    this.llSearch = llSearch;
    this.tvContactsEmpty = tvContactsEmpty;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root receives no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added afterwards only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.communicate_activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateActivityContactsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The same id name, list, is looked up by the session-list binding. Each bind searches only
      // under its own root, so the shared name does not mix the two layouts.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_contacts_empty;
      TextView tvContactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      AppCompatTextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      return new CommunicateActivityContactsBinding((ConstraintLayout) rootView, etSearch, list,
          llSearch, tvContactsEmpty, tvSearchCancel);
    }
    // id holds the lookup that failed. If etSearch and list were found but ll_search was not, the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
