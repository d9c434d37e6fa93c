/*
 * Connects a layout whose LinearLayout root holds ten ImageViews, count1 to count9 plus ivX. The
 * inflate methods build the tree, add it to a parent only if asked, and pass the root to bind.
 * bind fetches each image by id from count_1 up to count_9 and then ivX, and casts the root. On
 * the first id not found it throws a NullPointerException naming that id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomGiftCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine count fields match the ids count_1 to count_9 one for one; the field names drop the
   * underscore.
   */
  @NonNull
  public final ImageView count1;

  @NonNull
  public final ImageView count2;

  @NonNull
  public final ImageView count3;

  @NonNull
  public final ImageView count4;

  @NonNull
  public final ImageView count5;

  @NonNull
  public final ImageView count6;

  @NonNull
  public final ImageView count7;

  @NonNull
  public final ImageView count8;

  @NonNull
  public final ImageView count9;

  @NonNull
  public final ImageView ivX;

  private AvLiveroomGiftCountViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView count1,
      @NonNull ImageView count2, @NonNull ImageView count3, @NonNull ImageView count4,
      @NonNull ImageView count5, @NonNull ImageView count6, @NonNull ImageView count7,
      @NonNull ImageView count8, @NonNull ImageView count9, @NonNull ImageView ivX) {
    this.rootView = rootView;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.count5 = count5;
    this.count6 = count6;
    this.count7 = count7;
    this.count8 = count8;
    this.count9 = count9;
    this.ivX = ivX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomGiftCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must pass a
   * parent.
   */
  @NonNull
  public static AvLiveroomGiftCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_gift_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomGiftCountViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups go in numeric order, so if count_3 and ivX are both missing, the error names only
    // count_3.
    missingId: {
      id = R.id.count_1;
      ImageView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count_2;
      ImageView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count_3;
      ImageView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count_4;
      ImageView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.count_5;
      ImageView count5 = ViewBindings.findChildViewById(rootView, id);
      if (count5 == null) {
        break missingId;
      }

      id = R.id.count_6;
      ImageView count6 = ViewBindings.findChildViewById(rootView, id);
      if (count6 == null) {
        break missingId;
      }

      id = R.id.count_7;
      ImageView count7 = ViewBindings.findChildViewById(rootView, id);
      if (count7 == null) {
        break missingId;
      }

      id = R.id.count_8;
      ImageView count8 = ViewBindings.findChildViewById(rootView, id);
      if (count8 == null) {
        break missingId;
      }

      id = R.id.count_9;
      ImageView count9 = ViewBindings.findChildViewById(rootView, id);
      if (count9 == null) {
        break missingId;
      }

      id = R.id.ivX;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      // Constructed only after all ten lookups succeed; the root is cast here, so a root that
      // isn't a LinearLayout throws a ClassCastException.
      return new AvLiveroomGiftCountViewBinding((LinearLayout) rootView, count1, count2, count3,
          count4, count5, count6, count7, count8, count9, ivX);
    }
    // id holds whichever of the ten lookups returned null, and getResourceName turns it into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
