/*
 * Hosts a RankingFansIntimateListFragment for one user id inside a single container. launch routes
 * to this activity by its path and passes the id as "target_id". initWithBundle reads the id from
 * the Flutter params, or from the intent extras when there are none. It adds the fragment only
 * when the container holds none, so a recreated activity keeps its restored fragment and does not
 * stack a second one. The toolbar is given a title and no divider, and one status of the status
 * view gets an empty-state image and text.
 */
package com.sysavik.user.homepage.fans_intimate;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate.RankingFansIntimateListFragment;
import com.sysavik.user.R;

import java.util.HashMap;

import router.RouterHolder;

import app.flutter.IntentParams;

@Route(path = "/fans_intimate/activity")
public class FansIntimateActivity extends BaseActivity{

    public static void launch(String targetId) {
        RouterHolder.getInstance()
                .build("/fans_intimate/activity")
                .withString("target_id", targetId)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_container;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        HashMap params = IntentParams.getFlutterParams(getIntent());
        // Without Flutter params, the intent must carry extras, because getExtras() is
        // dereferenced directly.
        String uid = params != null ? (String) params.get("target_id") : getIntent().getExtras().getString("target_id");
        RankingFansIntimateListFragment mFragment = (RankingFansIntimateListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_layout_user);
        // A restored fragment already sits in the container after recreation, and adding another
        // would duplicate it.
        if (mFragment == null) {
            mFragment = RankingFansIntimateListFragment.newInstance("home_page_activity", uid);
            mFragment.setOwnerFlag(Boolean.TRUE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_layout_user, mFragment);
            // Commits even after the activity's state has been saved, so in that case the add can
            // be lost instead of throwing.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onStatusViewReady(MultiStatusView veiw) {
        super.onStatusViewReady(veiw);
        // Runs after the base setup, then assigns an image and a text to one status of the status
        // view.
        getStatusView().setStatusContent(2, R.drawable.ph_empty_peole, R.string.fans_group_null, 0);
    }

    @Override
    protected void setupToolBar(ToolBarView toolbar) {
        super.setupToolBar(toolbar);
        toolbar.setDividerVisible(false);
        toolbar.setTitleText(getResources().getString(R.string.fans_intimate_ranking));
    }
}
