/*
 * Binds a suit gift bar made of ten required views: two SVGA animation views, several image views,
 * a progress view, a container, a recycler list and a name text. inflate attaches the layout to a
 * non-null parent and binds that parent, so the parent becomes the root. bind checks the ids one
 * after another and builds the object only when all ten are found; otherwise it throws naming the
 * first absent id. Callers then drive the list, animations and labels through the public fields.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvSuitGiftBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView activeSvga;

  @NonNull
  public final ImageView crivBg;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final View progress;

  @NonNull
  public final SVGAImageView progressFlash;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView suitGiftList;

  @NonNull
  public final ImageView suitIcon;

  @NonNull
  public final ImageView suitIconBk;

  @NonNull
  public final TextView suitName;

  private AvSuitGiftBarViewBinding(@NonNull View rootView, @NonNull SVGAImageView activeSvga,
      @NonNull ImageView crivBg, @NonNull ImageView helpIcon, @NonNull View progress,
      @NonNull SVGAImageView progressFlash, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView suitGiftList, @NonNull ImageView suitIcon,
      @NonNull ImageView suitIconBk, @NonNull TextView suitName) {
    this.rootView = rootView;
    this.activeSvga = activeSvga;
    this.crivBg = crivBg;
    this.helpIcon = helpIcon;
    this.progress = progress;
    this.progressFlash = progressFlash;
    this.rlContainer = rlContainer;
    this.suitGiftList = suitGiftList;
    this.suitIcon = suitIcon;
    this.suitIconBk = suitIconBk;
    this.suitName = suitName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSuitGiftBarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order: active_svga, criv_bg, help_icon, progress, progress_flash,
    // rl_container, suit_gift_list, suit_icon, suit_icon_bk, suit_name. For example, if the first
    // six are found and suit_gift_list is not, id is R.id.suit_gift_list when control leaves the
    // block and the remaining three are never searched.
    missingId: {
      id = R.id.active_svga;
      SVGAImageView activeSvga = ViewBindings.findChildViewById(rootView, id);
      if (activeSvga == null) {
        break missingId;
      }

      id = R.id.criv_bg;
      ImageView crivBg = ViewBindings.findChildViewById(rootView, id);
      if (crivBg == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // Held as a plain View, so this lookup accepts any widget class for progress.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_flash;
      SVGAImageView progressFlash = ViewBindings.findChildViewById(rootView, id);
      if (progressFlash == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.suit_gift_list;
      RecyclerView suitGiftList = ViewBindings.findChildViewById(rootView, id);
      if (suitGiftList == null) {
        break missingId;
      }

      id = R.id.suit_icon;
      ImageView suitIcon = ViewBindings.findChildViewById(rootView, id);
      if (suitIcon == null) {
        break missingId;
      }

      id = R.id.suit_icon_bk;
      ImageView suitIconBk = ViewBindings.findChildViewById(rootView, id);
      if (suitIconBk == null) {
        break missingId;
      }

      id = R.id.suit_name;
      TextView suitName = ViewBindings.findChildViewById(rootView, id);
      if (suitName == null) {
        break missingId;
      }

      return new AvSuitGiftBarViewBinding(rootView, activeSvga, crivBg, helpIcon, progress,
          progressFlash, rlContainer, suitGiftList, suitIcon, suitIconBk, suitName);
    }
    // Reached only via a break from one of the ten checks; the resource name of the failing id
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvSuitGiftBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation attaches directly to the parent, so a null parent is refused here with the message
    // "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_suit_gift_bar_view, parent);
    // Binding the parent rather than a separate child makes parent the root returned by getRoot.
    return bind(parent);
  }
}
