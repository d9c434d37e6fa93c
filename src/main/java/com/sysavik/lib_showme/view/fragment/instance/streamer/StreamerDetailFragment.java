/*
 * Lists users (fans, followed users or search hits) in a refreshable list. The skip_from argument
 * decides the data source, the empty-state text and the page title. targetId holds the user whose
 * list is shown, or the search text in "search" mode; "follow_fragment" uses the logged-in user's
 * id instead. StreamerDetailListener reads this fragment's adapter and getPageTitle. EventBus
 * handlers reload the list on a ResultEvent and pass relation changes on to the adapter.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.lib_showme.view.fragment.instance.adapter.StreamerDetailAdapter;

import event.ResultEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.event.RelationChangeEvent;

public class StreamerDetailFragment extends
    BaseListRefreshFragment<SimpleUserEntity, StreamerDetailAdapter, StreamerFansPresenter> implements StreamerDetailView {

  /**
   * One of the six source keys matched below, read from the arguments in onCreateView.
   */
  private String skipFrom;

  private String targetId;

  /**
   * Package-private so the listener and both follow callbacks can redraw rows. It is assigned in
   * createAdapter.
   */
  StreamerDetailAdapter adapter;

  public static StreamerDetailFragment newInstance(String skipFrom, String targetId) {
    StreamerDetailFragment fragment = new StreamerDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putString("skip_from", skipFrom);
    bundle.putString("target_id", targetId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void onStatusViewReady(MultiStatusView multiStatusView) {
    super.onStatusViewReady(multiStatusView);
    // Defaults for the empty state. The switch below overrides them for each source, and unmatched
    // sources keep both.
    int ph_empty_peole = R.drawable.ph_empty_peole;
    int tiplayout_empty = R.string.tiplayout_empty;
    getStatusView().setBackgroundColor(getResources().getColor(R.color.transparent));

    getStatusView().setStatusBackground(MultiStatusView.STATUS_EMPTY, R.color.transparent);
    getStatusView().setStatusBackground(MultiStatusView.STATUS_ERROR, R.color.transparent);
    getStatusView().setStatusBackground(MultiStatusView.STATUS_NETWORK, R.color.transparent);

    // Same null precondition as loadPage: skipFrom must already be set by onCreateView.
    switch (skipFrom) {
      case "search":
        ph_empty_peole = R.drawable.ph_empty;
        tiplayout_empty = R.string.tiplayout_empty_search;
        getStatusView().setRetryListener(MultiStatusView.STATUS_EMPTY, null);
        break;
      case "mine_fragment_follow":
      case "home_page_follow":
      case "follow_fragment":
        tiplayout_empty = R.string.tiplayout_empty_follow;
        break;
      case "mine_fragment_fans":
      case "home_page_fans":
        tiplayout_empty = R.string.tiplayout_empty_fans;
        break;
    }
    getStatusView().setStatusContent(MultiStatusView.STATUS_EMPTY, ph_empty_peole, tiplayout_empty, 0);
  }

  @Override public void loadPage(int page) {
    // A value outside these six cases loads nothing. In "search" mode targetId is passed as the
    // query text.
    switch (skipFrom) {
      case "mine_fragment_fans":
      case "home_page_fans":
        getPresenter().fetchFans(page, targetId, bindLifecycle());
        break;
      case "mine_fragment_follow":
      case "home_page_follow":
        getPresenter().fetchSubscriptions(page, targetId, bindLifecycle());
        break;
      case "search":
        getPresenter().searchStreamers(page, targetId);
        break;
      case "follow_fragment":
        // The follow tab ignores targetId and always lists the signed-in user's subscriptions.
        getPresenter().fetchSubscriptions(page, UserProfileCache.getInstance().getUserId(), bindLifecycle());
        break;
    }
  }

  @Override public int getBackgroundColor() {
    return ContextResourceUtils.getColorRes(com.sysavik.commonlib.R.color.transparent);
  }

  @Override protected StreamerDetailAdapter createAdapter() {
    adapter = new StreamerDetailAdapter(skipFrom);
    adapter.setOnItemChildClickListener(new StreamerDetailListener(this));
    // If indexOf finds the user in the loaded data, an avatar tap opens the live show list at that
    // index; otherwise it opens that user's profile. Both paths pass the same two fixed source
    // labels.
    adapter.onClickAvatar = user -> {
      List<SimpleUserEntity> data = adapter.getData();
      int index = data.indexOf(user);
      if (index < 0) {
        ShowmeNavUtil.openUserProfileWithSource(user, user.isOnLiveShow(), "\u70b9\u51fb\u5934\u50cf",
            "\u5173\u6ce8");
      } else {
        ShowmeNavUtil.openLiveShowList(data, index, "\u70b9\u51fb\u5934\u50cf",
            "\u5173\u6ce8");
      }
      return null;
    };
    return adapter;
  }

  @Override protected StreamerFansPresenter createPresenter() {
    return new StreamerFansPresenter();
  }

  @Override public boolean needsEventBus() {
    return true;
  }

  /**
   * Any ResultEvent triggers a reload, whatever the event holds.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void loginRefresh(ResultEvent event) {
    reload();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    skipFrom = getArguments().getString("skip_from");
    // Same rule as searchContent in the video list: read from the arguments only while empty.
    if (TextUtils.isEmpty(targetId)) {
      targetId = getArguments().getString("target_id");
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Reloads on both hide and show, and only for the follow tab.
    if (TextUtils.equals(skipFrom, "follow_fragment")) {
      reload();
    }
  }

  @Override public void initWithBundle(Bundle savedInstanceState) {
    super.initWithBundle(savedInstanceState);
    getRefreshLayout().setBackgroundColor(getResources().getColor(R.color.transparent));
  }

  /**
   * Maps skipFrom to a fixed page label, which StreamerDetailListener sends as the follow source.
   * For the home-page lists the label depends on the viewer: a logged-in user whose id equals
   * targetId gets the same label as the mine_fragment lists, and everyone else gets the other-user
   * label. Unknown sources return null, which makes the follow click log a message and stop.
   */
  public String getPageTitle() {
    switch (skipFrom) {
      case "mine_fragment_follow":
      case "mine_fragment_fans":
      case "follow_fragment":
        return "\u4e2a\u4eba\u5173\u6ce8/\u7c89\u4e1d\u5217\u8868\u9875";
      case "search":
        return "\u641c\u7d22\u7ed3\u679c\u9875";
      case "home_page_follow":
      case "home_page_fans":
        if (UserProfileCache.getInstance().isLoggedIn()
            && TextUtils.equals(targetId, UserProfileCache.getInstance().getUserId())) {
          return "\u4e2a\u4eba\u5173\u6ce8/\u7c89\u4e1d\u5217\u8868\u9875";
        } else {
          return "\u5176\u4ed6\u7528\u6237\u5173\u6ce8/\u7c89\u4e1d\u5217\u8868\u9875";
        }
      default:
        return null;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void resetRelationShip(RelationChangeEvent changeEvent) {
    // Needs the adapter already created by createAdapter.
    adapter.resetRelationShip(changeEvent);
  }
}
