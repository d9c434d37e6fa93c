/*
 * Holds typed references to the LinearLayout root of layout flutter_sample_native_page and its
 * five TextViews, so callers do not repeat findViewById lookups. Both inflate overloads inflate
 * the layout and pass the result to bind. bind resolves every child id in a fixed order and either
 * builds the holder or throws. getRoot then hands back the inflated root.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class FlutterSampleNativePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView openFlutter;

  @NonNull
  public final TextView openFlutterFragment;

  @NonNull
  public final TextView openNative;

  @NonNull
  public final TextView openSecond;

  private FlutterSampleNativePageBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView openFlutter, @NonNull TextView openFlutterFragment,
      @NonNull TextView openNative, @NonNull TextView openSecond) {
    this.rootView = rootView;
    this.info = info;
    this.openFlutter = openFlutter;
    this.openFlutterFragment = openFlutterFragment;
    this.openNative = openNative;
    this.openSecond = openSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlutterSampleNativePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlutterSampleNativePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flutter_sample_native_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlutterSampleNativePageBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.info;
      // findChildViewById searches below rootView; a null result means the layout has no view with
      // this id.
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.open_flutter;
      TextView openFlutter = ViewBindings.findChildViewById(rootView, id);
      if (openFlutter == null) {
        break missingId;
      }

      id = R.id.open_flutter_fragment;
      TextView openFlutterFragment = ViewBindings.findChildViewById(rootView, id);
      if (openFlutterFragment == null) {
        break missingId;
      }

      id = R.id.open_native;
      TextView openNative = ViewBindings.findChildViewById(rootView, id);
      if (openNative == null) {
        break missingId;
      }

      id = R.id.open_second;
      TextView openSecond = ViewBindings.findChildViewById(rootView, id);
      if (openSecond == null) {
        break missingId;
      }

      return new FlutterSampleNativePageBinding((LinearLayout) rootView, info, openFlutter,
          openFlutterFragment, openNative, openSecond);
    }
    // Example: if info is found but open_flutter is not, the break happens with id =
    // R.id.open_flutter, and the message ends with that resource's name, such as id/open_flutter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
