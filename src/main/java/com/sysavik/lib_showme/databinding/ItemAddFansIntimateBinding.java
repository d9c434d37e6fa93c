/*
 * Binds the item_add_fans_intimate layout, whose RelativeLayout root holds two LinearLayouts, an
 * inner RelativeLayout, a plain View and three TextViews. inflate creates the tree and passes it
 * to bind. bind looks up the seven children by id in field order and builds the binding only if
 * all are present; otherwise it throws with the name of the first one missing.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class ItemAddFansIntimateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyNo;

  @NonNull
  public final LinearLayout llyUserMsg;

  @NonNull
  public final RelativeLayout rlyContent;

  /**
   * Typed only as View, so callers can change its visibility or size but need a cast for anything
   * class-specific; bind's lookup accepts a view of any class under top_line.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvFansIntimateValue;

  @NonNull
  public final TextView tvStreamerNickname;

  @NonNull
  public final TextView tvStreamerNo;

  private ItemAddFansIntimateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llyNo,
      @NonNull LinearLayout llyUserMsg, @NonNull RelativeLayout rlyContent, @NonNull View topLine,
      @NonNull TextView tvFansIntimateValue, @NonNull TextView tvStreamerNickname,
      @NonNull TextView tvStreamerNo) {
    this.rootView = rootView;
    this.llyNo = llyNo;
    this.llyUserMsg = llyUserMsg;
    this.rlyContent = rlyContent;
    this.topLine = topLine;
    this.tvFansIntimateValue = tvFansIntimateValue;
    this.tvStreamerNickname = tvStreamerNickname;
    this.tvStreamerNo = tvStreamerNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFansIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so the
    // view gets default LayoutParams when the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFansIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says: the parent only provides LayoutParams, and
    // addView below attaches the root, so bind still gets the RelativeLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_add_fans_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFansIntimateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lly_no;
      LinearLayout llyNo = ViewBindings.findChildViewById(rootView, id);
      if (llyNo == null) {
        break missingId;
      }

      id = R.id.lly_user_msg;
      LinearLayout llyUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llyUserMsg == null) {
        break missingId;
      }

      id = R.id.rly_content;
      // rly_content is searched among descendants only, so it must be a nested RelativeLayout
      // distinct from the root, even though both share that class.
      RelativeLayout rlyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyContent == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_fans_intimate_value;
      TextView tvFansIntimateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFansIntimateValue == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      id = R.id.tv_streamer_no;
      TextView tvStreamerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamerNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout, even after all seven lookups succeed.
      return new ItemAddFansIntimateBinding((RelativeLayout) rootView, llyNo, llyUserMsg,
          rlyContent, topLine, tvFansIntimateValue, tvStreamerNickname, tvStreamerNo);
    }
    // The message carries the full resource name of the id left by the last assignment; for
    // example, it ends in id/tv_streamer_no when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
