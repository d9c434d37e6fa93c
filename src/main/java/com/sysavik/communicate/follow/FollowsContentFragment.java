/*
 * Builds the follow screen's tabbed content. Four child fragments (total, streamer, live and short
 * video) are created in the same order as the tab titles and handed to the NormalRoundTab, which
 * hosts them in the fl_layout container. The status view shows status 0 when the user is logged in
 * and status 3 otherwise; status 3's button opens /login/activity. TabSwitchEvent posts arriving
 * on the main thread select a tab by position, which lets the total fragment's card links move the
 * user to another tab.
 */
package com.sysavik.communicate.follow;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.communicate.R;
import com.sysavik.communicate.follow.total.FollowTotalFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.fragment.instance.live.GeneralLiveFragment;
import com.sysavik.lib_showme.view.fragment.instance.shortvideo.GeneralShortVideoFragment;
import com.sysavik.lib_showme.view.fragment.instance.streamer.StreamerDetailFragment;
import com.sysavik.lib_showme.view.widget.tab.NormalRoundTab;

import app.event.TabSwitchEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowsContentFragment extends BaseUIFragment {

    /**
     * Titles are matched to fragments by index, so this order must stay in step with the add order
     * in initFragments.
     */
    private static final int[] tabTitles = new int[]{
            R.string.search_total,
            R.string.search_streamer,
            R.string.live,
            R.string.short_video};

    @BindView(R.id.tab_layout)
    NormalRoundTab mTabLayout;

    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;

    private ArrayList<Fragment> fragments;

    private FollowTotalFragment totalFragment;

    private StreamerDetailFragment streamerFragment;

    private GeneralLiveFragment liveFragment;

    private GeneralShortVideoFragment shortVideoFragment;

    /**
     * Each child is also kept in a typed field. The streamer, live and short video fragments
     * receive the same source name. They also receive the user ID read from UserProfileCache at
     * creation time, so a later login change does not reach them through here.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        totalFragment = FollowTotalFragment.newInstance();
        fragments.add(totalFragment);
        streamerFragment = StreamerDetailFragment
                .newInstance(
                        "follow_fragment",
                         UserProfileCache
                                .getInstance()
                                 .getUserId2());
        fragments.add(streamerFragment);

        liveFragment = GeneralLiveFragment
                .newInstance(
                        "follow_fragment",
                         UserProfileCache
                                .getInstance()
                                 .getUserId2(),
                        "关注");
        fragments.add(liveFragment);

        shortVideoFragment = GeneralShortVideoFragment.newInstance(
                "follow_fragment",
                 UserProfileCache
                        .getInstance()
                         .getUserId2());

        fragments.add(shortVideoFragment);
    }

    /**
     * Relies on initFragments having filled fragments first. Children go through the child
     * fragment manager so they belong to this fragment.
     */
    private void setupTabs() {
        mTabLayout.setTitleIds(tabTitles, getContext());
        mTabLayout.setFragments(fragments, getChildFragmentManager(), R.id.fl_layout);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView view) {
        super.onStatusViewReady(view);
        // Status 3 is the logged-out state chosen by reloadData. Its button routes to the login
        // activity.
        getStatusView().setStatusDetails(3, R.drawable.ph_empty_comment, R.string.tipslayout_un_login_follow, R.string.login_now, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/login/activity")
                        .navigation();
            }
        });
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Login state decides the status on every reload: logged in shows status 0, otherwise
        // status 3 with the login button set up in onStatusViewReady.
        if(UserProfileCache.getInstance().isLoggedIn()){
            showStatus(0);
        }else {
            showStatus(3);
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.communicate_fragment_follow_content;
    }

    /**
     * Runs on the main thread because it touches the tab view. For example, an event with position
     * 1 selects the second tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabSwitchEvent event) {
        mTabLayout.selectTab(event.getPosition());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Order matters: the fragments are built before setupTabs hands them to the tab layout.
        // Statuses 2, 3 and 4 then get transparent backgrounds.
        initFragments();
        setupTabs();
        getStatusView().setStatusBackground(2, R.color.transparent);
        getStatusView().setStatusBackground(3, R.color.transparent);
        getStatusView().setStatusBackground(4, R.color.transparent);
    }
}
