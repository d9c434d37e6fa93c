/*
 * Inflates the backpack tab layout straight into a caller's container and binds a text view and a
 * background view found under it. Unlike layouts with their own root, the parent is required and
 * becomes the binding's root. bind resolves both children by id and throws naming the first one
 * absent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class LayoutGitBackpackTypeTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTabTitleGifTypeBackpack;

  @NonNull
  public final BackgroundView viewTabTitleGifTypeBackpack;

  private LayoutGitBackpackTypeTabBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvTabTitleGifTypeBackpack,
      @NonNull BackgroundView viewTabTitleGifTypeBackpack) {
    this.rootView = rootView;
    this.tvTabTitleGifTypeBackpack = tvTabTitleGifTypeBackpack;
    this.viewTabTitleGifTypeBackpack = viewTabTitleGifTypeBackpack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGitBackpackTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once, because the layout has nowhere else to put its views.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches to the parent, so the layout's views are added into parent
    // right away.
    inflater.inflate(R.layout.layout_git_backpack_type_tab, parent);
    // Binding the parent rather than a returned root means getRoot gives back the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static LayoutGitBackpackTypeTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you wouldn't otherwise write.
    int id;
    // Order decides the reported id: the text view is checked before the background view.
    missingId: {
      id = R.id.tv_tab_title_gif_type_backpack;
      AppCompatTextView tvTabTitleGifTypeBackpack = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleGifTypeBackpack == null) {
        break missingId;
      }

      id = R.id.view_tab_title_gif_type_backpack;
      BackgroundView viewTabTitleGifTypeBackpack = ViewBindings.findChildViewById(rootView, id);
      if (viewTabTitleGifTypeBackpack == null) {
        break missingId;
      }

      // No cast is done here, so any View type is accepted as the root.
      return new LayoutGitBackpackTypeTabBinding(rootView, tvTabTitleGifTypeBackpack,
          viewTabTitleGifTypeBackpack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
