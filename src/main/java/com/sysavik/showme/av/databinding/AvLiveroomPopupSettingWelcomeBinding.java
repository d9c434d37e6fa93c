/*
 * Connects the views of layout av_liveroom_popup_setting_welcome to typed fields on a LinearLayout
 * root. inflate creates the view tree and passes it to bind. bind checks eight required children
 * in a fixed order: a BackgroundView, an EditText, a ConstraintLayout, a RelativeLayout, a Switch,
 * two TextViews and a plain View. All eight are found before the private constructor stores them
 * in final fields. A layout missing any of these ids causes bind to throw, naming the first
 * missing one.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLiveroomPopupSettingWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgSave;

  @NonNull
  public final EditText inputEditTextView;

  @NonNull
  public final ConstraintLayout inputViewContainer;

  @NonNull
  public final RelativeLayout pkMuteArea;

  @NonNull
  public final Switch pkMuteSwitch;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final View viewKeyboardContainer;

  private AvLiveroomPopupSettingWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgSave, @NonNull EditText inputEditTextView,
      @NonNull ConstraintLayout inputViewContainer, @NonNull RelativeLayout pkMuteArea,
      @NonNull Switch pkMuteSwitch, @NonNull TextView tvSave, @NonNull TextView tvTextNum,
      @NonNull View viewKeyboardContainer) {
    this.rootView = rootView;
    this.bgSave = bgSave;
    this.inputEditTextView = inputEditTextView;
    this.inputViewContainer = inputViewContainer;
    this.pkMuteArea = pkMuteArea;
    this.pkMuteSwitch = pkMuteSwitch;
    this.tvSave = tvSave;
    this.tvTextNum = tvTextNum;
    this.viewKeyboardContainer = viewKeyboardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupSettingWelcomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupSettingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type.
    // The explicit addView below then decides whether it is attached.
    View root = inflater.inflate(R.layout.av_liveroom_popup_setting_welcome, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupSettingWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. A break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. For example, a
      // layout lacking both bg_save and tv_save reports bg_save.
      id = R.id.bg_save;
      BackgroundView bgSave = ViewBindings.findChildViewById(rootView, id);
      if (bgSave == null) {
        break missingId;
      }

      id = R.id.input_edit_text_view;
      EditText inputEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextView == null) {
        break missingId;
      }

      id = R.id.input_view_container;
      ConstraintLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContainer == null) {
        break missingId;
      }

      id = R.id.pk_mute_area;
      RelativeLayout pkMuteArea = ViewBindings.findChildViewById(rootView, id);
      if (pkMuteArea == null) {
        break missingId;
      }

      id = R.id.pk_mute_switch;
      Switch pkMuteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pkMuteSwitch == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.view_keyboard_container;
      View viewKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardContainer == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a LinearLayout raises
      // ClassCastException here.
      return new AvLiveroomPopupSettingWelcomeBinding((LinearLayout) rootView, bgSave,
          inputEditTextView, inputViewContainer, pkMuteArea, pkMuteSwitch, tvSave, tvTextNum,
          viewKeyboardContainer);
    }
    // Only reachable by break. The id becomes its package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
