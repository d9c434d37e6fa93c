/*
 * Gives typed access to one text view in a layout that is inflated straight into a caller's
 * parent. inflate adds the layout's content to the parent and then binds against that parent, so
 * the binding's root is the parent itself. bind can also be called on any view that already holds
 * the content, and it throws when the view is missing, naming the absent resource.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveAnswerStreamerStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btStartAnswerStreamerAv;

  private AvLiveAnswerStreamerStartBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btStartAnswerStreamerAv) {
    this.rootView = rootView;
    this.btStartAnswerStreamerAv = btStartAnswerStreamerAv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveAnswerStreamerStartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to one shared error path, and id still holds the
    // ID just tried.
    missingId: {
      id = R.id.bt_start_answer_streamer_av;
      AppCompatTextView btStartAnswerStreamerAv = ViewBindings.findChildViewById(rootView, id);
      if (btStartAnswerStreamerAv == null) {
        break missingId;
      }

      return new AvLiveAnswerStreamerStartBinding(rootView, btStartAnswerStreamerAv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveAnswerStreamerStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflater's return value is unused: with a non-null parent the content is attached to it,
    // which is why bind searches from parent.
    inflater.inflate(R.layout.av_live_answer_streamer_start, parent);
    return bind(parent);
  }
}
