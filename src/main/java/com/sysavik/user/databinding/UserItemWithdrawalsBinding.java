/*
 * Wraps the withdrawals list item, a RelativeLayout root with amount, date and state text views,
 * so a row can be filled through typed fields. inflate creates the layout without attaching it,
 * adds it to the parent when asked, then calls bind; bind resolves the three texts in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserItemWithdrawalsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWithdrawalsAmount;

  @NonNull
  public final TextView tvWithdrawalsDate;

  @NonNull
  public final TextView tvWithdrawalsState;

  private UserItemWithdrawalsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWithdrawalsAmount, @NonNull TextView tvWithdrawalsDate,
      @NonNull TextView tvWithdrawalsState) {
    this.rootView = rootView;
    this.tvWithdrawalsAmount = tvWithdrawalsAmount;
    this.tvWithdrawalsDate = tvWithdrawalsDate;
    this.tvWithdrawalsState = tvWithdrawalsState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_withdrawals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemWithdrawalsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: the success path returns from inside it, so reaching the code after it means
    // one lookup returned null.
    missingId: {
      id = R.id.tv_withdrawals_amount;
      TextView tvWithdrawalsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalsAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdrawals_date;
      TextView tvWithdrawalsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalsDate == null) {
        break missingId;
      }

      id = R.id.tv_withdrawals_state;
      TextView tvWithdrawalsState = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalsState == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException even after all three lookups
      // succeed.
      return new UserItemWithdrawalsBinding((RelativeLayout) rootView, tvWithdrawalsAmount,
          tvWithdrawalsDate, tvWithdrawalsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
