/*
 * Wraps the approach-broadcast settings popup layout and holds typed references to its
 * ConstraintLayout root and fourteen views found inside it, several of them custom widgets. The
 * two inflate overloads both end in bind; bind can also be called on a view that is already
 * inflated. bind looks up every id in a fixed order and builds the object only if all are found.
 * Otherwise it throws, naming the first id that is absent, so the order of the lookups decides
 * which name appears when several views are missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MyNoPaddingTextView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupSettingApproachBroadcastBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ConstraintLayout type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its declared type matters because findChildViewById returns a generic result: a view of
   * another class under this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final BackgroundView bv180Limite;

  @NonNull
  public final ConstraintLayout clBtnContainer;

  @NonNull
  public final ConstraintLayout clShowContainer;

  @NonNull
  public final AvatarWithLiving ivAnchor;

  @NonNull
  public final AvatarWithLiving ivUser;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MyNoPaddingTextView tvFree;

  @NonNull
  public final TextView tvLeftToday;

  @NonNull
  public final TextView tvSelectText;

  @NonNull
  public final MyNoPaddingTextView tvSend;

  @NonNull
  public final TextView tvSendFunctoinHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  private AvLiveroomPopupSettingApproachBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bv180Limite, @NonNull ConstraintLayout clBtnContainer,
      @NonNull ConstraintLayout clShowContainer, @NonNull AvatarWithLiving ivAnchor,
      @NonNull AvatarWithLiving ivUser, @NonNull TextView tvAnchor, @NonNull TextView tvContent,
      @NonNull MyNoPaddingTextView tvFree, @NonNull TextView tvLeftToday,
      @NonNull TextView tvSelectText, @NonNull MyNoPaddingTextView tvSend,
      @NonNull TextView tvSendFunctoinHint, @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.bv180Limite = bv180Limite;
    this.clBtnContainer = clBtnContainer;
    this.clShowContainer = clShowContainer;
    this.ivAnchor = ivAnchor;
    this.ivUser = ivUser;
    this.tvAnchor = tvAnchor;
    this.tvContent = tvContent;
    this.tvFree = tvFree;
    this.tvLeftToday = tvLeftToday;
    this.tvSelectText = tvSelectText;
    this.tvSend = tvSend;
    this.tvSendFunctoinHint = tvSendFunctoinHint;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupSettingApproachBroadcastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root's XML layout params unused and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupSettingApproachBroadcastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater (false); parent only provides layout params. When
    // attachToParent is true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.av_liveroom_popup_setting_approach_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupSettingApproachBroadcastBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bv_180_limite;
      // Lookups run in this order and stop at the first null. Example: if both tv_title and
      // tv_user are missing, the break happens at tv_title and only that id is reported.
      BackgroundView bv180Limite = ViewBindings.findChildViewById(rootView, id);
      if (bv180Limite == null) {
        break missingId;
      }

      id = R.id.cl_btn_container;
      // Found as a descendant of the root, so this is a separate view from the ConstraintLayout
      // root even though the types match.
      ConstraintLayout clBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnContainer == null) {
        break missingId;
      }

      id = R.id.cl_show_container;
      ConstraintLayout clShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShowContainer == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      AvatarWithLiving ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_user;
      AvatarWithLiving ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_free;
      // Declared as the custom no-padding text widget; a plain TextView under this id would throw
      // a ClassCastException on assignment rather than returning null.
      MyNoPaddingTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_left_today;
      TextView tvLeftToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftToday == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      TextView tvSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MyNoPaddingTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_functoin_hint;
      TextView tvSendFunctoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFunctoinHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new AvLiveroomPopupSettingApproachBroadcastBinding((ConstraintLayout) rootView,
          bv180Limite, clBtnContainer, clShowContainer, ivAnchor, ivUser, tvAnchor, tvContent,
          tvFree, tvLeftToday, tvSelectText, tvSend, tvSendFunctoinHint, tvTitle, tvUser);
    }
    // Example: if every view up to tv_left_today is found but tv_select_text is not, id equals
    // R.id.tv_select_text, and getResourceName supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
