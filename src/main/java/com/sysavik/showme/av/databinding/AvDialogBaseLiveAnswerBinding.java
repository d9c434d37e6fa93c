/*
 * Binds the base live-answer dialog layout, whose views are placed straight into a caller-supplied
 * parent instead of sitting under a top view of their own. inflate attaches the layout to parent
 * and then runs bind on parent itself, so the binding's root is that parent. bind looks up a close
 * image, a custom content area, a group of refresh views (background, button, content, image,
 * text, top background, top circular image) and a V3LoadingView. It fails on the first of these
 * that is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.showme.av.R;

public final class AvDialogBaseLiveAnswerBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, which after inflate is the parent container. It is
   * typed as plain View because no cast to a layout class is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btCloseRefreshUi;

  @NonNull
  public final ConstraintLayout customContent;

  @NonNull
  public final View refreshUiBackground;

  @NonNull
  public final AppCompatButton refreshUiButton;

  @NonNull
  public final ConstraintLayout refreshUiContent;

  @NonNull
  public final AppCompatImageView refreshUiImage;

  @NonNull
  public final AppCompatTextView refreshUiText;

  @NonNull
  public final View refreshUiTopBackground;

  @NonNull
  public final AppCompatImageView refreshUiTopCircular;

  @NonNull
  public final V3LoadingView v3Loading;

  private AvDialogBaseLiveAnswerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btCloseRefreshUi, @NonNull ConstraintLayout customContent,
      @NonNull View refreshUiBackground, @NonNull AppCompatButton refreshUiButton,
      @NonNull ConstraintLayout refreshUiContent, @NonNull AppCompatImageView refreshUiImage,
      @NonNull AppCompatTextView refreshUiText, @NonNull View refreshUiTopBackground,
      @NonNull AppCompatImageView refreshUiTopCircular, @NonNull V3LoadingView v3Loading) {
    this.rootView = rootView;
    this.btCloseRefreshUi = btCloseRefreshUi;
    this.customContent = customContent;
    this.refreshUiBackground = refreshUiBackground;
    this.refreshUiButton = refreshUiButton;
    this.refreshUiContent = refreshUiContent;
    this.refreshUiImage = refreshUiImage;
    this.refreshUiText = refreshUiText;
    this.refreshUiTopBackground = refreshUiTopBackground;
    this.refreshUiTopCircular = refreshUiTopCircular;
    this.v3Loading = v3Loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload and no attach flag. parent is required because the layout's
   * views are always placed into it and then found through it.
   */
  @NonNull
  public static AvDialogBaseLiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at runtime. A null parent
    // fails here with the message "parent" rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // result is ignored and parent is bound directly.
    inflater.inflate(R.layout.av_dialog_base_live_answer, parent);
    // bind searches beneath parent, so any other children already in parent that carry one of
    // these ids could be matched in place of the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static AvDialogBaseLiveAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches beneath rootView in this fixed order. id is set before each search so
    // that the exception below names the first view not found.
    missingId: {
      id = R.id.bt_close_refresh_ui;
      AppCompatImageView btCloseRefreshUi = ViewBindings.findChildViewById(rootView, id);
      if (btCloseRefreshUi == null) {
        break missingId;
      }

      id = R.id.custom_content;
      ConstraintLayout customContent = ViewBindings.findChildViewById(rootView, id);
      if (customContent == null) {
        break missingId;
      }

      id = R.id.refresh_ui_background;
      View refreshUiBackground = ViewBindings.findChildViewById(rootView, id);
      if (refreshUiBackground == null) {
        break missingId;
      }

      id = R.id.refresh_ui_button;
      AppCompatButton refreshUiButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshUiButton == null) {
        break missingId;
      }

      id = R.id.refresh_ui_content;
      ConstraintLayout refreshUiContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshUiContent == null) {
        break missingId;
      }

      id = R.id.refresh_ui_image;
      AppCompatImageView refreshUiImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshUiImage == null) {
        break missingId;
      }

      id = R.id.refresh_ui_text;
      AppCompatTextView refreshUiText = ViewBindings.findChildViewById(rootView, id);
      if (refreshUiText == null) {
        break missingId;
      }

      id = R.id.refresh_ui_top_background;
      View refreshUiTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (refreshUiTopBackground == null) {
        break missingId;
      }

      id = R.id.refresh_ui_top_circular;
      AppCompatImageView refreshUiTopCircular = ViewBindings.findChildViewById(rootView, id);
      if (refreshUiTopCircular == null) {
        break missingId;
      }

      id = R.id.v3_loading;
      V3LoadingView v3Loading = ViewBindings.findChildViewById(rootView, id);
      if (v3Loading == null) {
        break missingId;
      }

      // The cast to View changes nothing, since rootView is already a View. Because no layout type
      // is required, any container can serve as the root.
      return new AvDialogBaseLiveAnswerBinding((View) rootView, btCloseRefreshUi, customContent,
          refreshUiBackground, refreshUiButton, refreshUiContent, refreshUiImage, refreshUiText,
          refreshUiTopBackground, refreshUiTopCircular, v3Loading);
    }
    // Reached only by a break. id still holds the failed lookup's resource id, which is resolved
    // to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
