/*
 * Shows a balance history screen with two tabs, income and disbursement, each backed by a
 * BalanceDetailListFragment for its show type. On first setup it builds the fragment list, then
 * the tab entries, and hands both to the tab layout, which switches fragments in the frame layout
 * by tab index. Because of that, the two lists must stay in the same order. There is no presenter;
 * each fragment loads its own data.
 */
package com.sysavik.user.mine.account.detail;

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
import com.sysavik.user.R2;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import router.RouterHolder;

import java.util.ArrayList;

@Route(path = "/balance_detail/activity")
public class BalanceDetailActivity extends BaseActivity {
    private ArrayList<Fragment> fragments = null;
    @BindView(R2.id.fl_layout_balance_detail)
    FrameLayout mFlLayout;
    @BindView(R2.id.tab_layout_balance_detail)
    CommonTabLayout mTabLayout;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because all loading happens in the child fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_balance_detail;
    }

    public static void start() {
        // This path must match the @Route path on this class for navigation to resolve.
        RouterHolder.getInstance().build("/balance_detail/activity").navigation();
    }

    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        super.setupToolBar(toolBarView);
        getToolBarView().setTitleText(getString(R.string.balance_detail));
        getToolBarView().setDividerVisible(false);
        getToolBarView().setBackgroundColor(getResources().getColor(R.color.c161823));
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // If the container already holds a fragment, the activity finishes instead of adding a
        // second set of tabs and fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_layout_balance_detail) != null) {
            finish();
        } else {
            // Order matters: initTabs passes this.fragments to setTabData, so the fragments must
            // exist first.
            initFragments();
            initTabs();
        }
    }

    private void initFragments() {
        ArrayList<Fragment> arrayList = new ArrayList<>();
        this.fragments = arrayList;
        // Index 0 is income and index 1 is outcome, matching the tab titles built in initTabs.
        arrayList.add(BalanceDetailListFragment.newInstance("INCOME"));
        this.fragments.add(BalanceDetailListFragment.newInstance("OUTCOME"));
    }

    private void initTabs() {
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
        for (int i : new int[]{R.string.balance_income, R.string.balance_disbursement}) {
            arrayList.add(createTabItem(getString(i), 0, 0));
        }
        this.mTabLayout.setTabData(arrayList, this, R.id.fl_layout_balance_detail, this.fragments);
        // Both callbacks are empty; the tab layout switches fragments itself through setTabData.
        this.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        // Only the first tab title gets fake bold text; the second keeps normal weight.
        this.mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        // The bound of 2 must equal the number of tabs added above, or getTitleView(i) will miss a tab.
        for (int i = 0; i < 2; i++) {
            this.mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getPixelSize(com.sysavik.lib_showme.R.dimen.s_14));
        }
    }

    /**
     * Wraps a title and two icon resources in a CustomTabEntity; initTabs passes 0 for both icons.
     */
    private CustomTabEntity createTabItem(final String title, final int selectedIcon, final int unselectedIcon) {
        return new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return selectedIcon;
            }

            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabUnselectedIcon() {
                return unselectedIcon;
            }
        };
    }
}
