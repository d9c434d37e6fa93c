/*
 * Shows a target user's videos as two tabs, productions and likes, each a MyVideoListFragment
 * placed in the frame that the tab bar switches. Arguments are injected into enableRefresh and
 * targetId, and setup is posted to the frame so its measured height can be handed to the child
 * lists. The children report totals back through TabTitleListener, which rewrites tab titles.
 * updateTargetId points both lists at another user.
 */
package com.sysavik.user.video;

import android.os.Bundle;
import android.util.TypedValue;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.user.R;

import java.util.ArrayList;

import router.RouterHolder;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/my_video/fragment")
public class MyVideoFragment extends BaseFragment implements MyVideoListFragment.TabTitleListener {


    @BindView(R.id.tab_layout_my_video)
    CommonTabLayout mTabLayout;
    @BindView(R.id.fl_layout_my_video)
    FrameLayout mFlLayout;

    private String[] tabTitles;
    private int currentTab;
    private ArrayList<Fragment> fragments;

    /**
     * Filled by RouterHolder.inject from the arguments set in newInstance, so they are valid only
     * once initWithBundle has run.
     */
    @Autowired(name = "list_enable_refresh")
    boolean enableRefresh;
    @Autowired(name = "target_id")
    String targetId;

    private CustomTabEntity createTabItem(String title, int selectedIcon, int unSelectedIcon) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return selectedIcon;
            }

            @Override
            public int getTabUnselectedIcon() {
                return unSelectedIcon;
            }
        };
    }

    public static MyVideoFragment newInstance(boolean enableRefresh, String targetId) {
        return (MyVideoFragment) RouterHolder.getInstance().build("/my_video/fragment").withBoolean("list_enable_refresh", enableRefresh).withString("target_id", targetId).navigation();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // The frame height is read here, after layout, and given to each list for its empty-state
        // padding; both lists share enableRefresh and targetId.
        fragments.add(MyVideoListFragment.newInstance("production", enableRefresh, targetId, mFlLayout.getHeight()));
        fragments.add(MyVideoListFragment.newInstance("like", enableRefresh, targetId, mFlLayout.getHeight()));
        for (int i = 0; i < fragments.size(); i++) {
            ((MyVideoListFragment) fragments.get(i)).setTabTitleListener(this);
        }
    }

    /**
     * Needs initTabTitles and initFragments to have run, since it reads tabTitles and passes
     * fragments to setTabData; tabs use no icons.
     */
    private void initTabs() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(createTabItem(tabTitles[i], 0, 0));
        }
        mTabLayout.setTabData(tabEntities, getActivity(), R.id.fl_layout_my_video, fragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Only the first tab starts bold; all titles get the same pixel size from the s_14
        // dimension.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        for(int i = 0 ; i < tabTitles.length; i++) {
            mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(com.sysavik.lib_showme.R.dimen.s_14));
        }

    }

    private void initTabTitles() {
        tabTitles = new String[]{String.format(getResources().getString(R.string.production_with_num), "0"), String.format(getResources().getString(R.string.like_with_num), "0")};
    }


    /**
     * Ignored until a target is set, and when the id is unchanged; it also needs the posted setup
     * to have run, because fragments and tabs are created there. Titles fall back to plain names
     * without counts until the lists reload.
     */
    public void updateTargetId(String targetId){
        if(!TextUtils.isEmpty(this.targetId) && !TextUtils.equals(this.targetId, targetId)){
            mTabLayout.setCurrentTab(0);
            this.targetId = targetId;
            for(Fragment fragment :fragments){
                ((MyVideoListFragment)fragment).updateTargetId(targetId);
            }
            updateTabTitle(getString(R.string.production), "production");
            updateTabTitle(getString(R.string.like), "like");
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_my_video;
    }


    @Override
    public void initWithBundle(Bundle bundle) {
        RouterHolder.getInstance().inject(this);
        // Posting runs the setup after the frame has been laid out, so mFlLayout.getHeight reports
        // its measured height.
        mFlLayout.post(new Runnable() {
            @Override
            public void run() {
                initTabTitles();
                initFragments();
                initTabs();
            }
        });
    }

    @Override
    public void updateTabTitle(String title, String prefix) {
        // Any prefix other than "like", including unknown ones, writes the first tab's title.
        switch (prefix) {
            case "production":
            default:
                mTabLayout.getTitleView(0).setText(title);
                break;
            case "like":
                mTabLayout.getTitleView(1).setText(title);
                break;
        }
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
