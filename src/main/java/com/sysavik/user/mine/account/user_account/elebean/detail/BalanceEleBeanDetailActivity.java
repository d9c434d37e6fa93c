/*
 * Shows bean detail records in two tabs, one for income and one for disbursement, each backed by
 * its own list fragment. After the layout is ready, it builds the two fragments and then hands
 * them, with the tab titles, to the tab layout together with the frame container. If the container
 * already holds a fragment, the activity closes instead of building them again.
 */
package com.sysavik.user.mine.account.user_account.elebean.detail;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

import router.RouterHolder;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * The route path must match the string that start() passes to the router to open this screen.
 */
@Route(path = "/balance_detail_ele_bean/activity")
public class BalanceEleBeanDetailActivity extends BaseActivity {

    @BindView(R.id.tab_layout_balance_detail)
    CommonTabLayout mTabLayout;

    @BindView(R.id.fl_layout_balance_detail)
    FrameLayout mFlLayout;

    private ArrayList<Fragment> fragments;

    public static void start() {
        RouterHolder.getInstance().build("/balance_detail_ele_bean/activity")
                .navigation();
    }
    
    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        // The base setup runs first, so the title, divider and color set here come after whatever
        // it applies.
        super.setupToolBar(toolBarView);
        getToolBarView().setTitleText(getString(R.string.elebean_detail));
        getToolBarView().setDividerVisible(false);
        getToolBarView().setBackgroundColor(getResources().getColor(R.color.c161823));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_balance_ele_bean_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // When the container already holds a fragment, as it can after saved state is restored,
        // the activity finishes and returns instead of adding a second set of fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_layout_balance_detail) != null) {
            finish();
            return;
        }
        // Fragments must exist before initTabLayout, which passes this list to the tab layout.
        initFragments();
        initTabLayout();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Index order matters: position 0 (show type 1) pairs with the income title and position 1
        // (show type 2) with the disbursement title in initTabLayout.
        fragments.add(BalanceEleBeanDetailListFragment.newInstance(1));
        fragments.add(BalanceEleBeanDetailListFragment.newInstance(2));
    }

    private void initTabLayout() {
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        // One title per fragment, in the same order as the fragments list.
        int[] keys = {R.string.balance_income, R.string.balance_disbursement};
        for (int i = 0; i < keys.length; i++) {
            // Both icon ids are passed as 0, so each entry carries only its title.
            tabEntityList.add(createTabEntity(getString(keys[i]), 0, 0));
        }
        // The tab layout receives this activity and the container id, so it can place the
        // fragments in the frame and switch between them as tabs change.
        mTabLayout.setTabData(tabEntityList, this, R.id.fl_layout_balance_detail, fragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Only the title at index 0 is made bold, while the loop below gives every title the same
        // pixel size, read from one dimension resource.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        for (int i = 0; i < keys.length; i++) {
            mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(com.sysavik.lib_showme.R.dimen.s_14));
        }
    }

    private CustomTabEntity createTabEntity(final String title, final int selectedIcon, final int unSelectedIcon) {
        // Returns an anonymous entry that hands back the captured title and icon ids unchanged.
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
}
