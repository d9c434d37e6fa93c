/*
 * Binds two children, a View named horn and a TextSwitcher named switcher, found in a container
 * that award_marquee_view's views are inflated into. inflate adds those views to the required
 * parent and binds against the parent, so getRoot returns the caller's ViewGroup. bind checks horn
 * before switcher and throws naming whichever id is absent first.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AwardMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View horn;

  /**
   * A TextSwitcher shows one of its two TextView children at a time and animates between them when
   * setText is called.
   */
  @NonNull
  public final TextSwitcher switcher;

  private AwardMarqueeViewBinding(@NonNull View rootView, @NonNull View horn,
      @NonNull TextSwitcher switcher) {
    this.rootView = rootView;
    this.horn = horn;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added straight into it;
    // requireNonNull rejects null with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.award_marquee_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AwardMarqueeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If horn is missing, id is still R.id.horn at the break and switcher is never looked up.
      id = R.id.horn;
      View horn = ViewBindings.findChildViewById(rootView, id);
      if (horn == null) {
        break missingId;
      }

      id = R.id.switcher;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new AwardMarqueeViewBinding(rootView, horn, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
