/*
 * Binds the award history record item layout: a FrameLayout root containing one
 * NoHeightLimitRecycleView. inflate builds the tree from the layout resource, optionally adds it
 * to parent, and calls bind. bind resolves the list by id and throws a NullPointerException naming
 * that id when it is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.NoHeightLimitRecycleView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class MiroRaAwardHistoryRecordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoHeightLimitRecycleView awardRecordList;

  private MiroRaAwardHistoryRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull NoHeightLimitRecycleView awardRecordList) {
    this.rootView = rootView;
    this.awardRecordList = awardRecordList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiroRaAwardHistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiroRaAwardHistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters. The explicit addView below adds the view to
    // parent, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.magic_divine_award_history_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiroRaAwardHistoryRecordItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.award_record_list;
      NoHeightLimitRecycleView awardRecordList = ViewBindings.findChildViewById(rootView, id);
      if (awardRecordList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MiroRaAwardHistoryRecordItemBinding((FrameLayout) rootView, awardRecordList);
    }
    // For example, a missing list produces a message ending in id/award_record_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
