/*
 * Binds the views of the communicate_activity_say_hi layout to typed fields. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first one it cannot find; otherwise it passes all of
 * them to the private constructor. Callers read the public final fields and use getRoot as the
 * content view, and nothing changes after construction.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateActivitySayHiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView btnUnReceive;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Space settingArea;

  @NonNull
  public final TextView tip2;

  private CommunicateActivitySayHiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView btnUnReceive, @NonNull FrameLayout listContainer,
      @NonNull ConstraintLayout main, @NonNull Space settingArea, @NonNull TextView tip2) {
    this.rootView = rootView;
    this.btnUnReceive = btnUnReceive;
    this.listContainer = listContainer;
    this.main = main;
    this.settingArea = settingArea;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateActivitySayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateActivitySayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // leaving the attach step to the next lines. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.communicate_activity_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateActivitySayHiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnUnReceive;
      CheckedTextView btnUnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnUnReceive == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root that is not a ConstraintLayout but
      // lacks btnUnReceive reports the missing id instead of a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.setting_area;
      Space settingArea = ViewBindings.findChildViewById(rootView, id);
      if (settingArea == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      return new CommunicateActivitySayHiBinding((ConstraintLayout) rootView, btnUnReceive,
          listContainer, main, settingArea, tip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
