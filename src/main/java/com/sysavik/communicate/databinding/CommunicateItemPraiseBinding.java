/*
 * Binds a swipeable praise row from communicate_item_praise whose root is a SwipeMenuLayout.
 * inflate creates the row and passes it to bind, which finds seven children in order, takes the
 * root itself as swipeLayout, and builds the instance; the first missing child ends the search
 * with an exception naming its id. Because rootView and swipeLayout hold the same object, a change
 * made through either is seen through the other.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;

public final class CommunicateItemPraiseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  /**
   * Not a child: it holds the same SwipeMenuLayout as rootView and getRoot.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvPriasteDate;

  @NonNull
  public final TextView tvPriasteNickname;

  @NonNull
  public final TextView tvPriasteResource;

  /**
   * Takes rootView and swipeLayout separately, although bind passes the same object for both.
   */
  private CommunicateItemPraiseBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull LinearLayout content, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvPriasteDate,
      @NonNull TextView tvPriasteNickname, @NonNull TextView tvPriasteResource) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.swipeLayout = swipeLayout;
    this.tvPriasteDate = tvPriasteDate;
    this.tvPriasteNickname = tvPriasteNickname;
    this.tvPriasteResource = tvPriasteResource;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds only layout params; the view is attached below so bind gets the row root rather
    // than parent, which inflating with true would return.
    View root = inflater.inflate(R.layout.communicate_item_praise, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemPraiseBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // Lookups go btn_delete, content, iv_avatar, iv_bg, then the tv_priaste views; with iv_bg
    // absent, three views were found and the error names iv_bg.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Cast of the root with no lookup; a root of another type throws ClassCastException here,
      // after the first four children were found and before the text views are searched.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_priaste_date;
      TextView tvPriasteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriasteDate == null) {
        break missingId;
      }

      id = R.id.tv_priaste_nickname;
      TextView tvPriasteNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPriasteNickname == null) {
        break missingId;
      }

      id = R.id.tv_priaste_resource;
      TextView tvPriasteResource = ViewBindings.findChildViewById(rootView, id);
      if (tvPriasteResource == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast again for rootView, matching swipeLayout.
      return new CommunicateItemPraiseBinding((SwipeMenuLayout) rootView, btnDelete, content,
          ivAvatar, ivBg, swipeLayout, tvPriasteDate, tvPriasteNickname, tvPriasteResource);
    }
    // The message uses the resource name, for example "com.sysavik.communicate:id/iv_bg", not the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
