/*
 * Hosts two record lists as swipeable pages under a tab strip. initWithBundle sets the toolbar
 * title and colour, then builds the fragment list before installing the pager adapter, because
 * that adapter reads the list for both its item count and its pages. ViewPager2Delegate.install
 * then ties the tab layout to the pager. The activity uses no presenter, so createPresenter
 * returns null.
 */
package com.sysavik.user.mine.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate;
import com.sysavik.user.R;
import com.sysavik.user.R2;

import java.util.ArrayList;

@Route(path = "/live_record/activity")
public class LiveRecordActivity extends BaseActivity {

    @BindView(R2.id.vp_tab_indicator)
    DslTabLayout vp_tab_indicator;
    @BindView(R2.id.vp_record_container)
    ViewPager2 vp_record_container;

    public static void openRecordPage(){
        ARouter.getInstance().build("/live_record/activity")
                .navigation();
    }
    private ArrayList<Fragment> fragments;
    private LiveRecordListFragment listFragment;
    private PartyRecordFragment partyFragment;

    /**
     * Page order follows list order: page 0 is the live record list and page 1 the party record
     * page.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        listFragment = new LiveRecordListFragment();
        partyFragment = new PartyRecordFragment();
        fragments.add(listFragment);
        fragments.add(partyFragment);
    }

    private void initViewPager() {

        // Must run after initFragments, since the adapter reads fragments in getItemCount and a
        // null list would fail there.
        vp_record_container.setAdapter(new LiveRecordPagerAdapter(this));
        ViewPager2Delegate.Companion.install(vp_record_container, vp_tab_indicator, true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_record;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        getToolBarView().setTitleText(getString(R.string.history_of_live));
        getToolBarView().setBackgroundColor(getResources().getColor(R.color.c161823));
        initFragments();
        initViewPager();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Inner, non-static class so it can read the activity's fragments list; createFragment returns
     * the prebuilt instance for each position rather than making a new one.
     */
    class LiveRecordPagerAdapter extends FragmentStateAdapter {

        public LiveRecordPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
