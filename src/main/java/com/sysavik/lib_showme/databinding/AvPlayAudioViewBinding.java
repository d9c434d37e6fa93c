/*
 * Holds references to an audio playback view: a FrameLayout icon, three plain views named say1 to
 * say3, and a text view for seconds. inflate attaches the layout to a required parent and binds
 * that parent. bind resolves the five ids in a fixed order and throws on the first one it cannot
 * find. The resulting object exposes the views as public final fields.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvPlayAudioViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout iconSay;

  /**
   * Typed as View, so the lookup imposes no widget class on say1, say2 and say3, unlike iconSay
   * and second, which must be a FrameLayout and a TextView respectively.
   */
  @NonNull
  public final View say1;

  @NonNull
  public final View say2;

  @NonNull
  public final View say3;

  @NonNull
  public final TextView second;

  private AvPlayAudioViewBinding(@NonNull View rootView, @NonNull FrameLayout iconSay,
      @NonNull View say1, @NonNull View say2, @NonNull View say3, @NonNull TextView second) {
    this.rootView = rootView;
    this.iconSay = iconSay;
    this.say1 = say1;
    this.say2 = say2;
    this.say3 = say3;
    this.second = second;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvPlayAudioViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id at the value just tried. For example, if say1 and say2 exist
    // but say3 does not, the message names say3, and second is never looked up.
    missingId: {
      id = R.id.icon_say;
      FrameLayout iconSay = ViewBindings.findChildViewById(rootView, id);
      if (iconSay == null) {
        break missingId;
      }

      id = R.id.say1;
      View say1 = ViewBindings.findChildViewById(rootView, id);
      if (say1 == null) {
        break missingId;
      }

      id = R.id.say2;
      View say2 = ViewBindings.findChildViewById(rootView, id);
      if (say2 == null) {
        break missingId;
      }

      id = R.id.say3;
      View say3 = ViewBindings.findChildViewById(rootView, id);
      if (say3 == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      return new AvPlayAudioViewBinding(rootView, iconSay, say1, say2, say3, second);
    }
    // getResourceName converts the numeric id into a readable name so the exception points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvPlayAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation targets the parent directly, so a null parent is rejected with the message
    // "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_play_audio_view, parent);
    // The root of this binding is the parent passed in, since the inflated views were attached to
    // it.
    return bind(parent);
  }
}
