/*
 * Reached by route with four string parameters, built either by start or passed from Flutter.
 * initWithBundle reads them from whichever source is present and titles the tool bar. For the
 * streamer type only, it adds the list fragment to the container once.
 */
package com.sysavik.lib_showme.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.instance.streamer.StreamerDetailFragment;

import java.util.HashMap;

import app.flutter.IntentParams;
import router.RouterHolder;

/**
 * Hosts one list page under a titled tool bar; show_type picks the page ("streamer": a user's
 * follow or fans list, chosen by skip_from, of the user target_id).
 */
@Route(path = "/container/activity")
public class ContainerActivity extends BaseActivity {

    /**
     * All four values travel as string extras under the same keys that initWithBundle reads back.
     */
    public static void start(String showType, String skipFrom, String targetId, String showTitle) {
        RouterHolder.getInstance().build("/container/activity")
                .withString("show_type", showType)
                .withString("skip_from", skipFrom)
                .withString("target_id", targetId)
                .withString("show_title", showTitle)
                .navigation();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: the page only hosts a fragment.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // A Flutter launch carries its parameters in this map. When the map is present, the intent
        // extras are not read at all.
        HashMap hashMap = IntentParams.getFlutterParams(getIntent());
        String showType, skipFrom, targetId, showTitle;
        if (hashMap != null) {
            showType = (String) hashMap.get("show_type");
            skipFrom = (String) hashMap.get("skip_from");
            targetId = (String) hashMap.get("target_id");
            showTitle = (String) hashMap.get("show_title");
        } else {
            showType = getIntent().getExtras().getString("show_type");
            skipFrom = getIntent().getExtras().getString("skip_from");
            targetId = getIntent().getExtras().getString("target_id");
            showTitle = getIntent().getExtras().getString("show_title");
        }
        ToolBarView toolBarView = getToolBarView();
        if (toolBarView != null) {
            toolBarView.setTitleText(showTitle);
        }
        // Any other show type leaves the container empty, with only the title shown.
        if (!"streamer".equals(showType)) {
            return;
        }
        // After recreation the fragment is already in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_layout) == null) {
            Fragment fragment = StreamerDetailFragment.newInstance(skipFrom, targetId);
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // though such an add may then be lost on restore. The null check above adds the
            // fragment again on the next creation.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, fragment).commitAllowingStateLoss();
        }
    }
}
