/*
 * Shows a two-column grid of short videos in a refreshable list. The skip_from argument picks the
 * source: "search_page" shows search results and "follow_fragment" shows videos from followed
 * users. newInstance stores the source and search text in the arguments, and onCreateView copies
 * them into fields. loadPage then routes each page request to the matching presenter call, which
 * sends items back through the ShortVideoView interface. The adapter and skipFrom fields are
 * shared with VideoItemClickListener, which reads them when an item is tapped.
 */
package com.sysavik.lib_showme.view.fragment.instance.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.instance.adapter.GeneralVideoAdapter;

public class GeneralShortVideoFragment
    extends BaseListRefreshFragment<VideoInfo, GeneralVideoAdapter, GeneralShortVideoPresenter>
    implements ShortVideoView {

  /**
   * Package-private so VideoItemClickListener can pass it on as the play source. It is set in
   * onCreateView from the "skip_from" argument.
   */
  String skipFrom;

  private String searchContent;

  /**
   * Package-private so VideoItemClickListener can reach the grid's data. It is assigned in
   * createAdapter.
   */
  GeneralVideoAdapter adapter;

  public static GeneralShortVideoFragment newInstance(String from, String searchContent) {
    GeneralShortVideoFragment fragment = new GeneralShortVideoFragment();
    Bundle bundle = new Bundle();
    bundle.putString("skip_from", from);
    bundle.putString("search_content", searchContent);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected RecyclerView.LayoutManager createLayoutManager() {
    return new GridLayoutManager(getContext(), 2);
  }

  @Override
  protected void onStatusViewReady(MultiStatusView multiStatusView) {
    super.onStatusViewReady(multiStatusView);
    // Default empty-state text. It is swapped for the search variant below when the fragment was
    // opened from the search page.
    int tiplayout_empty_video = R.string.tiplayout_empty_video;
    getStatusView().setBackgroundColor(getResources().getColor(R.color.transparent));

    getStatusView().setStatusBackground(MultiStatusView.STATUS_EMPTY, R.color.transparent);
    getStatusView().setStatusBackground(MultiStatusView.STATUS_ERROR, R.color.transparent);
    getStatusView().setStatusBackground(MultiStatusView.STATUS_NETWORK, R.color.transparent);
    if (TextUtils.equals(skipFrom, "search_page")) {
      tiplayout_empty_video = R.string.tiplayout_empty_search;
      getStatusView().setRetryListener(MultiStatusView.STATUS_EMPTY, null);
    }

    getStatusView().setStatusContent(MultiStatusView.STATUS_EMPTY, R.drawable.v3img_placeholder_nouser_dynamic, tiplayout_empty_video,
        0);
  }

  @Override
  public void loadPage(int page) {
    // Precondition: onCreateView must set skipFrom first, because a switch on a null String throws
    // NullPointerException. Any value other than the two cases loads nothing.
    switch (skipFrom) {
      case "search_page":
        getPresenter().searchVideos(page, searchContent);
        break;
      case "follow_fragment":
        getPresenter().loadFollowVideos(page);
        break;
      default:
        break;
    }
  }

  @Override
  public int getBackgroundColor() {
    return ContextResourceUtils.getColorRes(com.sysavik.commonlib.R.color.transparent);
  }

  @Override
  protected GeneralVideoAdapter createAdapter() {
    // The instance is also kept in the field, so the click listener reads the same list that the
    // grid shows.
    adapter = new GeneralVideoAdapter();
    adapter.setOnItemClickListener(new VideoItemClickListener(this));
    return adapter;
  }

  @Override
  protected GeneralShortVideoPresenter createPresenter() {
    return new GeneralShortVideoPresenter();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    skipFrom = getArguments().getString("skip_from");
    // The search text is read from the arguments only while the field is still empty, so a value
    // this instance already holds is kept when the view is re-created.
    if (TextUtils.isEmpty(searchContent)) {
      searchContent = getArguments().getString("search_content");
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only the follow feed reloads, and it reloads on both hide and show because hidden is not
    // checked.
    if (TextUtils.equals(skipFrom, "follow_fragment")) {
      reload();
    }
  }

  @Override
  public void initWithBundle(Bundle savedInstanceState) {
    super.initWithBundle(savedInstanceState);
    // The recycler background is made transparent here, and the status backgrounds are set again
    // after the base setup.
    getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
    getStatusView().setStatusBackground(MultiStatusView.STATUS_EMPTY, R.color.transparent);
    getStatusView().setStatusBackground(MultiStatusView.STATUS_ERROR, R.color.transparent);
    getStatusView().setStatusBackground(MultiStatusView.STATUS_NETWORK, R.color.transparent);
  }
}
