/*
 * Connects the views of layout av_liveroom_popup_setting_select_texts to typed fields. The
 * one-argument inflate calls the three-argument inflate. That method inflates the layout and
 * passes the root to bind, which finds each required child by id and then calls the private
 * constructor. A finished instance holds a ConstraintLayout root and six non-null child views, set
 * once and never reassigned. If any one id is absent, bind throws rather than returning a partial
 * binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomPopupSettingSelectTextsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvSelectTexts;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvTitle;

  private AvLiveroomPopupSettingSelectTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvSelectTexts, @NonNull TextView tvAdd,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmptyText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvSelectTexts = rvSelectTexts;
    this.tvAdd = tvAdd;
    this.tvConfirm = tvConfirm;
    this.tvEmptyText = tvEmptyText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupSettingSelectTextsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is never attached, so its layout_ attributes are not
    // turned into parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupSettingSelectTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams that match
    // the parent's type. Attaching is done separately below, so the detached or attached root
    // always reaches bind in the same way.
    View root = inflater.inflate(R.layout.av_liveroom_popup_setting_select_texts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupSettingSelectTextsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first missing view in
    // lookup order. For example, if ll_empty is found but rv_select_texts is not, the message
    // names rv_select_texts.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_select_texts;
      RecyclerView rvSelectTexts = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectTexts == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the root passed in to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new AvLiveroomPopupSettingSelectTextsBinding((ConstraintLayout) rootView, llEmpty,
          rvSelectTexts, tvAdd, tvConfirm, tvEmptyText, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
