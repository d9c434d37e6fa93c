/*
 * Binds the view_fans_medal layout, whose root is a MultiStatusView holding a back control, name
 * texts, an avatar, a bottom card, a RecyclerView and an included empty-state section. bind looks
 * up each child by id; for layout_empty it hands the found view to ViewFansMedalEmptyBinding.bind
 * and keeps the resulting nested binding. inflate creates the tree detached, optionally attaches
 * it, and then binds. Any absent child, including one inside the empty section, stops binding with
 * a NullPointerException that names the missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.showme.av.R;

public final class ViewFansMedalBinding implements ViewBinding {
  /**
   * The root's own type, MultiStatusView, is exposed through getRoot. The same object is also
   * stored in multiStatusView.
   */
  @NonNull
  private final MultiStatusView rootView;

  @NonNull
  public final BackgroundView btBack;

  @NonNull
  public final TextView btName;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A nested binding rather than a plain view. Its widgets are reached as layoutEmpty.btJoin and
   * so on, and its getRoot is the view with id layout_empty.
   */
  @NonNull
  public final ViewFansMedalEmptyBinding layoutEmpty;

  @NonNull
  public final CardView llBottom;

  /**
   * Not a child: bind fills this with rootView itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final MultiStatusView multiStatusView;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvName;

  private ViewFansMedalBinding(@NonNull MultiStatusView rootView, @NonNull BackgroundView btBack,
      @NonNull TextView btName, @NonNull ImageView ivAvatar,
      @NonNull ViewFansMedalEmptyBinding layoutEmpty, @NonNull CardView llBottom,
      @NonNull MultiStatusView multiStatusView, @NonNull RecyclerView rvRecycle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btName = btName;
    this.ivAvatar = ivAvatar;
    this.layoutEmpty = layoutEmpty;
    this.llBottom = llBottom;
    this.multiStatusView = multiStatusView;
    this.rvRecycle = rvRecycle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MultiStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFansMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFansMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fans_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFansMedalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_back;
      BackgroundView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_name;
      TextView btName = ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Only the empty section's container is checked here. Its inner widgets are checked next by
      // the nested bind.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // If the empty section lacks one of its own children, this call throws its own
      // NullPointerException naming that inner id, before ll_bottom is looked up.
      ViewFansMedalEmptyBinding binding_layoutEmpty = ViewFansMedalEmptyBinding.bind(layoutEmpty);

      id = R.id.ll_bottom;
      CardView llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup: the root doubles as the multi-status view. A root of another class fails this
      // cast with ClassCastException after the first five lookups have succeeded.
      MultiStatusView multiStatusView = (MultiStatusView) rootView;

      id = R.id.rv_recycle;
      RecyclerView rvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as multiStatusView, both cast to
      // MultiStatusView.
      return new ViewFansMedalBinding((MultiStatusView) rootView, btBack, btName, ivAvatar,
          binding_layoutEmpty, llBottom, multiStatusView, rvRecycle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
