/*
 * Binds the activity_video_sdk_config layout to typed final fields: buttons, text views and
 * AppCompatSpinner selectors under a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also take a root inflated elsewhere. bind
 * resolves seventeen children in a fixed order, and the root itself becomes customRootView by a
 * cast. It constructs the binding only after every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * Each public field is final and non-null, because the only constructor is private and called only
 * after all views are found.
 */
public final class ActivityVideoSdkConfigBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as customRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeToTxSdk;

  @NonNull
  public final Button changeToTxSdkv2;

  @NonNull
  public final Button changeToZegoSdk;

  @NonNull
  public final TextView currentVideoSdk;

  @NonNull
  public final TextView currentVideoSdkTitle;

  /**
   * Filled by casting the root passed to bind rather than by an id lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout customRootView;

  @NonNull
  public final TextView h265support;

  @NonNull
  public final TextView linkerPushVideoQualityTitle;

  /**
   * Spinner found under its own id. Like the other selectors, it is bound here only; any adapter
   * or listener must be set by the caller.
   */
  @NonNull
  public final AppCompatSpinner linkerVideoQualitySelect;

  @NonNull
  public final TextView pkPushVideoQualityTitle;

  @NonNull
  public final AppCompatSpinner pkVideoQualitySelect;

  @NonNull
  public final AppCompatSpinner streamerPushAudioQualitySelect;

  @NonNull
  public final TextView streamerPushAudioQualityTitle;

  @NonNull
  public final TextView streamerPushVideoBitrateTitle;

  @NonNull
  public final TextView streamerPushVideoQualityTitle;

  @NonNull
  public final AppCompatSpinner streamerVideoBitrateSelect;

  @NonNull
  public final AppCompatSpinner streamerVideoQualitySelect;

  @NonNull
  public final Button useH264;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private ActivityVideoSdkConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeToTxSdk, @NonNull Button changeToTxSdkv2,
      @NonNull Button changeToZegoSdk, @NonNull TextView currentVideoSdk,
      @NonNull TextView currentVideoSdkTitle, @NonNull ConstraintLayout customRootView,
      @NonNull TextView h265support, @NonNull TextView linkerPushVideoQualityTitle,
      @NonNull AppCompatSpinner linkerVideoQualitySelect,
      @NonNull TextView pkPushVideoQualityTitle,
      @NonNull AppCompatSpinner pkVideoQualitySelect,
      @NonNull AppCompatSpinner streamerPushAudioQualitySelect,
      @NonNull TextView streamerPushAudioQualityTitle,
      @NonNull TextView streamerPushVideoBitrateTitle,
      @NonNull TextView streamerPushVideoQualityTitle,
      @NonNull AppCompatSpinner streamerVideoBitrateSelect,
      @NonNull AppCompatSpinner streamerVideoQualitySelect, @NonNull Button useH264) {
    this.rootView = rootView;
    this.changeToTxSdk = changeToTxSdk;
    this.changeToTxSdkv2 = changeToTxSdkv2;
    this.changeToZegoSdk = changeToZegoSdk;
    this.currentVideoSdk = currentVideoSdk;
    this.currentVideoSdkTitle = currentVideoSdkTitle;
    this.customRootView = customRootView;
    this.h265support = h265support;
    this.linkerPushVideoQualityTitle = linkerPushVideoQualityTitle;
    this.linkerVideoQualitySelect = linkerVideoQualitySelect;
    this.pkPushVideoQualityTitle = pkPushVideoQualityTitle;
    this.pkVideoQualitySelect = pkVideoQualitySelect;
    this.streamerPushAudioQualitySelect = streamerPushAudioQualitySelect;
    this.streamerPushAudioQualityTitle = streamerPushAudioQualityTitle;
    this.streamerPushVideoBitrateTitle = streamerPushVideoBitrateTitle;
    this.streamerPushVideoQualityTitle = streamerPushVideoQualityTitle;
    this.streamerVideoBitrateSelect = streamerVideoBitrateSelect;
    this.streamerVideoQualitySelect = streamerVideoQualitySelect;
    this.useH264 = useH264;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSdkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_* attributes get no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSdkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root, not the parent. The
    // parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_video_sdk_config, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, which applies the same missing-view checks as a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSdkConfigBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // A break leaves id set to the lookup that failed. A successful pass returns from inside, so
    // the lines after the block run only on failure.
    missingId: {
      id = R.id.change_to_tx_sdk;
      // The lookup's generic return is cast to Button. A view with this id but a different class
      // throws ClassCastException rather than breaking out.
      Button changeToTxSdk = ViewBindings.findChildViewById(rootView, id);
      if (changeToTxSdk == null) {
        break missingId;
      }

      id = R.id.change_to_tx_sdkv2;
      Button changeToTxSdkv2 = ViewBindings.findChildViewById(rootView, id);
      if (changeToTxSdkv2 == null) {
        break missingId;
      }

      id = R.id.change_to_zego_sdk;
      Button changeToZegoSdk = ViewBindings.findChildViewById(rootView, id);
      if (changeToZegoSdk == null) {
        break missingId;
      }

      id = R.id.current_video_sdk;
      TextView currentVideoSdk = ViewBindings.findChildViewById(rootView, id);
      if (currentVideoSdk == null) {
        break missingId;
      }

      id = R.id.current_video_sdk_title;
      TextView currentVideoSdkTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentVideoSdkTitle == null) {
        break missingId;
      }

      // The root is cast here, between two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException before h265support is checked.
      ConstraintLayout customRootView = (ConstraintLayout) rootView;

      id = R.id.h265support;
      TextView h265support = ViewBindings.findChildViewById(rootView, id);
      if (h265support == null) {
        break missingId;
      }

      id = R.id.linker_push_video_quality_title;
      TextView linkerPushVideoQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkerPushVideoQualityTitle == null) {
        break missingId;
      }

      id = R.id.linker_video_quality_select;
      AppCompatSpinner linkerVideoQualitySelect = ViewBindings.findChildViewById(rootView, id);
      if (linkerVideoQualitySelect == null) {
        break missingId;
      }

      id = R.id.pk_push_video_quality_title;
      TextView pkPushVideoQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (pkPushVideoQualityTitle == null) {
        break missingId;
      }

      id = R.id.pk_video_quality_select;
      AppCompatSpinner pkVideoQualitySelect = ViewBindings.findChildViewById(rootView, id);
      if (pkVideoQualitySelect == null) {
        break missingId;
      }

      id = R.id.streamer_push_audio_quality_select;
      AppCompatSpinner streamerPushAudioQualitySelect = ViewBindings.findChildViewById(rootView, id);
      if (streamerPushAudioQualitySelect == null) {
        break missingId;
      }

      id = R.id.streamer_push_audio_quality_title;
      TextView streamerPushAudioQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamerPushAudioQualityTitle == null) {
        break missingId;
      }

      id = R.id.streamer_push_video_bitrate_title;
      TextView streamerPushVideoBitrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamerPushVideoBitrateTitle == null) {
        break missingId;
      }

      id = R.id.streamer_push_video_quality_title;
      TextView streamerPushVideoQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamerPushVideoQualityTitle == null) {
        break missingId;
      }

      id = R.id.streamer_video_bitrate_select;
      AppCompatSpinner streamerVideoBitrateSelect = ViewBindings.findChildViewById(rootView, id);
      if (streamerVideoBitrateSelect == null) {
        break missingId;
      }

      id = R.id.streamer_video_quality_select;
      AppCompatSpinner streamerVideoQualitySelect = ViewBindings.findChildViewById(rootView, id);
      if (streamerVideoQualitySelect == null) {
        break missingId;
      }

      id = R.id.use_h264;
      Button useH264 = ViewBindings.findChildViewById(rootView, id);
      if (useH264 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root is cast again to fill the
      // private rootView field.
      return new ActivityVideoSdkConfigBinding((ConstraintLayout) rootView, changeToTxSdk,
          changeToTxSdkv2, changeToZegoSdk, currentVideoSdk, currentVideoSdkTitle, customRootView,
          h265support, linkerPushVideoQualityTitle, linkerVideoQualitySelect,
          pkPushVideoQualityTitle, pkVideoQualitySelect, streamerPushAudioQualitySelect,
          streamerPushAudioQualityTitle, streamerPushVideoBitrateTitle,
          streamerPushVideoQualityTitle, streamerVideoBitrateSelect, streamerVideoQualitySelect,
          useH264);
    }
    // Resolves the failing id to its resource name. For example, a layout without use_h264 passes
    // sixteen checks, stops at the last, and reports a name ending in id/use_h264.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, so no partial
    // binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
