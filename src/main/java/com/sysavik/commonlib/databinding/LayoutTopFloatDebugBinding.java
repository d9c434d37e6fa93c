/*
 * Wraps the layout_top_float_debug layout, a FrameLayout root holding nine required children
 * (TextViews, a LinearLayout and two RecyclerViews), in one object with public typed fields. The
 * inflate methods create the view tree and hand it to bind. bind checks every id in a fixed order
 * and builds the holder only if all nine are present. Otherwise it throws for the first one that
 * is absent, so a second missing id stays hidden until the first is restored.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

/**
 * Instances are made only through bind, so every public field is set and non-null for the life of
 * the object.
 */
public final class LayoutTopFloatDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView logBottom;

  @NonNull
  public final TextView logCele;

  @NonNull
  public final TextView logClean;

  @NonNull
  public final LinearLayout logContainer;

  @NonNull
  public final TextView logHide;

  /**
   * logRv and logTag are both RecyclerViews; each needs its own adapter and layout manager set by
   * the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView logRv;

  @NonNull
  public final TextView logSwitch;

  @NonNull
  public final RecyclerView logTag;

  @NonNull
  public final TextView logTop;

  private LayoutTopFloatDebugBinding(@NonNull FrameLayout rootView, @NonNull TextView logBottom,
      @NonNull TextView logCele, @NonNull TextView logClean, @NonNull LinearLayout logContainer,
      @NonNull TextView logHide, @NonNull RecyclerView logRv, @NonNull TextView logSwitch,
      @NonNull RecyclerView logTag, @NonNull TextView logTop) {
    this.rootView = rootView;
    this.logBottom = logBottom;
    this.logCele = logCele;
    this.logClean = logClean;
    this.logContainer = logContainer;
    this.logHide = logHide;
    this.logRv = logRv;
    this.logSwitch = logSwitch;
    this.logTag = logTag;
    this.logTop = logTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopFloatDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attach, equivalent to calling the three-argument inflate
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopFloatDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that parent, when given, only contributes layout params; the
    // real attach is the addView call under the flag.
    View root = inflater.inflate(R.layout.layout_top_float_debug, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopFloatDebugBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups below writes id before searching, so after a break the variable
    // identifies exactly the child that was missing.
    missingId: {
      // Lookups run in declaration order from log_bottom to log_top; reordering them changes which
      // id is reported when several are absent.
      id = R.id.log_bottom;
      TextView logBottom = ViewBindings.findChildViewById(rootView, id);
      if (logBottom == null) {
        break missingId;
      }

      id = R.id.log_cele;
      TextView logCele = ViewBindings.findChildViewById(rootView, id);
      if (logCele == null) {
        break missingId;
      }

      id = R.id.log_clean;
      TextView logClean = ViewBindings.findChildViewById(rootView, id);
      if (logClean == null) {
        break missingId;
      }

      id = R.id.log_container;
      LinearLayout logContainer = ViewBindings.findChildViewById(rootView, id);
      if (logContainer == null) {
        break missingId;
      }

      id = R.id.log_hide;
      TextView logHide = ViewBindings.findChildViewById(rootView, id);
      if (logHide == null) {
        break missingId;
      }

      id = R.id.log_rv;
      RecyclerView logRv = ViewBindings.findChildViewById(rootView, id);
      if (logRv == null) {
        break missingId;
      }

      id = R.id.log_switch;
      TextView logSwitch = ViewBindings.findChildViewById(rootView, id);
      if (logSwitch == null) {
        break missingId;
      }

      id = R.id.log_tag;
      RecyclerView logTag = ViewBindings.findChildViewById(rootView, id);
      if (logTag == null) {
        break missingId;
      }

      id = R.id.log_top;
      TextView logTop = ViewBindings.findChildViewById(rootView, id);
      if (logTop == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the inflated or passed-in
      // view has a different root type.
      return new LayoutTopFloatDebugBinding((FrameLayout) rootView, logBottom, logCele, logClean,
          logContainer, logHide, logRv, logSwitch, logTag, logTop);
    }
    // Converts the integer id into its resource entry name for the error text, for example an
    // absent log_clean yields a name ending in log_clean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
