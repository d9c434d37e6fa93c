/*
 * Gives typed access to the fragment_video_play layout, whose root is a SmartRefreshLayout. Its
 * children are an EmptyView, a placeholder ImageView, a V3LoadingView, a VerticalViewPager and a
 * VideoSquareMenu. inflate builds the tree and calls bind. bind searches the children by id in
 * order and throws on the first one that is missing. The root appears twice, once as the private
 * rootView returned by getRoot and once as the public layoutRefresh field, and both refer to the
 * same object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.lib_common.view.widget.VideoSquareMenu;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.showme.av.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public final class FragmentVideoPlayBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final V3LoadingView layoutLoading;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final VerticalViewPager verticalViewPager;

  @NonNull
  public final VideoSquareMenu viewMenu;

  private FragmentVideoPlayBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView imgPlaceholder,
      @NonNull V3LoadingView layoutLoading, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull VerticalViewPager verticalViewPager, @NonNull VideoSquareMenu viewMenu) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgPlaceholder = imgPlaceholder;
    this.layoutLoading = layoutLoading;
    this.layoutRefresh = layoutRefresh;
    this.verticalViewPager = verticalViewPager;
    this.viewMenu = viewMenu;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SmartRefreshLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
    // true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports that view; for example, with
    // vertical_view_pager absent the message names it and view_menu is never searched.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      V3LoadingView layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The refresh layout is the root itself, taken by a cast rather than a search; if the root
      // is another type, ClassCastException is thrown here before the remaining lookups run.
      SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) rootView;

      id = R.id.vertical_view_pager;
      VerticalViewPager verticalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewPager == null) {
        break missingId;
      }

      id = R.id.view_menu;
      VideoSquareMenu viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      // This cast is of the same root as layoutRefresh, so once that earlier cast has succeeded
      // this one cannot fail.
      return new FragmentVideoPlayBinding((SmartRefreshLayout) rootView, emptyView, imgPlaceholder,
          layoutLoading, layoutRefresh, verticalViewPager, viewMenu);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
