/*
 * Wraps the post-comment input layout's send button and text field so callers reach them as typed
 * fields. The layout is always inflated straight into a parent the caller supplies, and that
 * parent becomes the binding's root, so inflate (or bind on an already filled parent) must come
 * before any use of btnSend or etInput.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLayoutPostCommentInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BackgroundView btnSend;

  @NonNull
  public final EditText etInput;

  private AvLayoutPostCommentInputBinding(@NonNull View rootView, @NonNull BackgroundView btnSend,
      @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutPostCommentInputBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so when the labeled block is left early the error names the
    // first view that could not be found. For example, if btnSend was found but etInput was not,
    // the message names etInput.
    int id;
    missingId: {
      id = R.id.btnSend;
      BackgroundView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      return new AvLayoutPostCommentInputBinding((View) rootView, btnSend, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLayoutPostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_layout_post_comment_input, parent);
    return bind(parent);
  }
}
