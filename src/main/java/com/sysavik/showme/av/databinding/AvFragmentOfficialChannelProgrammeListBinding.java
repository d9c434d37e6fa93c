/*
 * View binding for the official channel programme list layout: a root ConstraintLayout with an
 * empty-state text, a loading view and a RecyclerView. inflate creates the root without attaching
 * it, adds it to the parent when asked, and delegates to bind. bind looks up the three children in
 * fixed order and throws NullPointerException with the resource name of the first one not found.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.showme.av.R;

public final class AvFragmentOfficialChannelProgrammeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bgEmpty;

  @NonNull
  public final V3LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private; bind is the only caller and passes views already checked for null.
   */
  private AvFragmentOfficialChannelProgrammeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgEmpty, @NonNull V3LoadingView loading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgEmpty = bgEmpty;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentOfficialChannelProgrammeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentOfficialChannelProgrammeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, the view that bind
    // expects.
    View root = inflater.inflate(R.layout.av_fragment_official_channel_programme_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentOfficialChannelProgrammeListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.bgEmpty;
      TextView bgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bgEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      V3LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AvFragmentOfficialChannelProgrammeListBinding((ConstraintLayout) rootView,
          bgEmpty, loading, recyclerView);
    }
    // Turns the numeric id into its resource name so the exception shows which view is absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
