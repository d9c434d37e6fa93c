/*
 * Shows the combined follow summary. FollowTotalPresenter fetches it, and showSearchResult either
 * binds the streamer, live and post cards or switches to a status page. A refresh starts on
 * pull-to-refresh, on the status 4 retry button, and on becoming visible or resuming while no
 * content is shown. initContent wires the card links to listeners that post TabSwitchEvent, so the
 * parent content fragment switches tabs.
 */
package com.sysavik.communicate.follow.total;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sysavik.communicate.R;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.fragment.abstractf.AbstractMultiListFragment;

public class FollowTotalFragment extends AbstractMultiListFragment<FollowTotalPresenter>
        implements FollowTotalView {

    /**
     * Holds the last value from onHiddenChanged; onResume reads it so a hidden tab does not
     * refresh.
     */
    private boolean hidden = false;

    public static FollowTotalFragment newInstance() {
        return new FollowTotalFragment();
    }

    @Override
    protected void onStatusViewReady(MultiStatusView view) {
        super.onStatusViewReady(view);
        view.setRetryListener(4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshIfLoggedIn();
            }
        });

        // Status 2 is the page shown when no followed users come back. It is given no button text
        // or listener.
        getStatusView().setStatusDetails(2, R.drawable.ph_empty_peole, R.string.tiplayout_empty_follow, 0, null);
    }

    /**
     * When logged out, shows status 3 instead of calling the presenter, whose loadSummary would
     * return early anyway.
     */
    private void refreshIfLoggedIn() {
        if (UserProfileCache.getInstance().isLoggedIn()) {
            getPresenter(). loadSummary();
        } else {
            showStatus(3);
        }
    }

    @Override
    protected FollowTotalPresenter createPresenter() {
        return new FollowTotalPresenter();
    }

    @Override
    protected String getSourceName() {
        return "follow_fragment";
    }

    /**
     * Each card link gets its own listener. The streamer, short video, live and post links post
     * positions 1, 0, 2 and 3.
     */
    @Override
    protected void initContent() {
        bindFirstExtensionClick();
        bindThirdExtensionClick();
        bindFourthExtensionClick();
        bindSquarePostMoreClick();
    }

    @Override
    public int getBackgroundColor() {
        return ContextResourceUtils.getColorRes(com.sysavik.commonlib.R.color.transparent);
    }

    public void bindFourthExtensionClick() {
        getLiveCardView().setExtensionClickListener(new FollowTotalFragment$4(this));
    }

    public void bindThirdExtensionClick() {
        getShortVideoCardView().setExtensionClickListener(new FollowTotalFragment$3(this));

    }

    public void bindSquarePostMoreClick() {
        setSquarePostMoreListener(new FollowTotalFragment$5(this));
    }

    public void bindFirstExtensionClick() {
        getStreamerCardView().setExtensionClickListener(new FollowTotalFragment$2(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Checks the new hidden value before storing it, so a tab that becomes visible with
        // nothing loaded fetches again.
        if (!hidden && isContentEmpty()) {
            refreshIfLoggedIn();
        }
        this.hidden = hidden;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshIfLoggedIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, resuming while visible with empty content reloads; a hidden tab waits for
        // onHiddenChanged instead.
        if (!hidden && isContentEmpty()) {
            refreshIfLoggedIn();
        }
        setBackgroundColorRes(R.color.transparent);
    }

    @Override
    public void showSearchResult(SearchResponse response) {
        showStatus(0);
        // Only a non-empty USER item list counts as content. For example, zero users shows status
        // 2 even if LIVE has items.
        if (response.getDetail() != null &&
                response.getDetail().getUSER() != null &&
                response.getDetail().getUSER().getItems() != null &&
                response.getDetail().getUSER().getItems().size() != 0) {
            showStatus(0);
            bindStreamers(response.getDetail().getUSER());
            // The short video card is hidden whenever users are present. The live card is hidden
            // when LIVE or its item list is null.
            getShortVideoCardView().setVisibility(View.GONE);

            if (response.getDetail().getLIVE() != null && response.getDetail().getLIVE().getItems() != null) {
                bindLiveShows(response.getDetail().getLIVE());
            } else {
                getLiveCardView().setVisibility(View.GONE);
            }
            bindSquarePosts(response.getDetail().getMOMENT(), "关注");
        } else {
            showStatus(2);
        }
    }

    @Override
    public void showErrorStatus() {
        getRefreshLayout().finishRefresh();
        // A failed refresh keeps existing content; the retry page at status 4 appears only when
        // nothing is shown.
        if (isContentEmpty()) {
            showStatus(4);
        }
    }
}
