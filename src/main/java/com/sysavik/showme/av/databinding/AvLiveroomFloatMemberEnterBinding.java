/*
 * Binds the two child views of the member-enter float layout, an animated view and a text view,
 * without data binding. inflate adds the layout directly under the given parent and then runs bind
 * on that parent, so getRoot returns the parent rather than a newly created view. bind fails with
 * a NullPointerException naming the first required ID it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

import java.util.Objects;

public final class AvLiveroomFloatMemberEnterBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, that is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomAnimateView avRoomFullPokeImage;

  @NonNull
  public final TextView radioTest;

  private AvLiveroomFloatMemberEnterBinding(@NonNull View rootView,
      @NonNull LiveRoomAnimateView avRoomFullPokeImage, @NonNull TextView radioTest) {
    this.rootView = rootView;
    this.avRoomFullPokeImage = avRoomFullPokeImage;
    this.radioTest = radioTest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatMemberEnterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is always attached to it. A null parent fails here
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent. The returned view is discarded, and
    // the lookups below search from parent instead.
    inflater.inflate(R.layout.av_liveroom_float_member_enter, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatMemberEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. A miss breaks out of the block, so the
    // code after it knows which ID was absent.
    missingId: {
      id = R.id.av_room_full_poke_image;
      LiveRoomAnimateView avRoomFullPokeImage = ViewBindings.findChildViewById(rootView, id);
      if (avRoomFullPokeImage == null) {
        break missingId;
      }

      id = R.id.radio_test;
      TextView radioTest = ViewBindings.findChildViewById(rootView, id);
      if (radioTest == null) {
        break missingId;
      }

      return new AvLiveroomFloatMemberEnterBinding(rootView, avRoomFullPokeImage, radioTest);
    }
    // Turns the missing ID into its resource name for the exception message. This runs only when a
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
