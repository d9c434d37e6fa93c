/*
 * Binds the communicate_audio_msg_plugin layout, exposing its single ComposeView child as
 * recordVoiceArea under a ConstraintLayout root. inflate builds the tree, and bind resolves that
 * one id, throwing with its resource name when it is absent.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateAudioMsgPluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView recordVoiceArea;

  private CommunicateAudioMsgPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView recordVoiceArea) {
    this.rootView = rootView;
    this.recordVoiceArea = recordVoiceArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateAudioMsgPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateAudioMsgPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflating with attach false, so parent only contributes
    // layout params. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.communicate_audio_msg_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateAudioMsgPluginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.record_voice_area;
      // A view with this id that is not a ComposeView fails with ClassCastException at this
      // assignment rather than at the null check.
      ComposeView recordVoiceArea = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceArea == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type throws ClassCastException even
      // though the child lookup succeeded.
      return new CommunicateAudioMsgPluginBinding((ConstraintLayout) rootView, recordVoiceArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
