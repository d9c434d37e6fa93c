/*
 * Hosts the fans contribution ranking fragment for one target user, opened through the router path
 * "/fans_contribution/activity". start passes target_id and skip_from as strings. initWithBundle
 * reads them from the Flutter parameter map when one is present, otherwise from the intent extras.
 * It then adds the fragment once and records a page view for either the viewer's own ranking or
 * someone else's.
 */
package com.sysavik.user.mine.contribution;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution.RankingFansContributionFragment;
import com.sysavik.user.R;

import java.util.HashMap;

import router.RouterHolder;

import app.flutter.IntentParams;

@Route(path = "/fans_contribution/activity")
public class FansContributionActivity extends BaseActivity {

    /**
     * The "target_id" and "skip_from" keys must match the reads in initWithBundle.
     */
    public static void start(String targetId, String skipFrom) {
        RouterHolder.getInstance().build("/fans_contribution/activity")
                .withString("target_id", targetId)
                .withString("skip_from", skipFrom)
                .navigation();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used here; the fragment does the work.
        return null;
    }

    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        super.setupToolBar(toolBarView);
        getToolBarView().setTitleText(getString(R.string.ranking_contribution));
        getToolBarView().setDividerVisible(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_container;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // A non-null map means the launch carried Flutter parameters. Otherwise the extras bundle
        // is used directly, so it must be present.
        HashMap hashMap = IntentParams.getFlutterParams(getIntent());

        String targetId, skipFrom;
        if (hashMap != null) {
            targetId = (String) hashMap.get("target_id");
            skipFrom = (String) hashMap.get("skip_from");
        } else {
            targetId = getIntent().getExtras().getString("target_id");
            skipFrom = getIntent().getExtras().getString("skip_from");
        }

        RankingFansContributionFragment fragment;
        // When the activity is recreated, the fragment already in the container is reused, which
        // prevents a second copy being added.
        fragment = (RankingFansContributionFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_user);
        if (fragment == null) {
            fragment = RankingFansContributionFragment.newInstance(skipFrom, targetId);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_layout_user, fragment);
            transaction.commitAllowingStateLoss();
        }

        // The own-ranking page view needs three things: a non-empty target id, a logged-in user,
        // and a target id equal to that user's id; any other case counts as another user's
        // ranking.
        if (!TextUtils.isEmpty(targetId) && UserProfileCache.getInstance().isLoggedIn() && TextUtils.equals(targetId, UserProfileCache.getInstance().getUserId2())) {
            trackPageView(getString(R.string.pt_my_ranking));
        } else {
            trackPageView(getString(R.string.pt_other_ranking));
        }
    }
}
