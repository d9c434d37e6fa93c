/*
 * Shows the user's fan medals in a two-column grid, with a bottom bar where the selected medal can
 * be worn or taken off. initData3 asks the presenter for members, and showMembers either fills the
 * adapter or shows the empty state. Tapping a grid cell passes the club through the adapter's
 * listener to updateBottomInfo, which stores it in selectedClub. The bottom button then asks the
 * presenter to toggle that club, and onMedalToggled applies the result to the adapter and redraws
 * the bar.
 */
package com.sysavik.user.mine.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;
import com.sysavik.user.R2;

import java.util.List;

@Route(path = "/fans_medal/activity")
public class FansMedalActivity extends BaseActivity<CyvaLiaMemberListPresenter> implements CyvaLiaMemberListView {
    @BindView(R2.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.bt_name)
    TextView mBtName;
    @BindView(R2.id.bt_back)
    BackgroundView mBtBack;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;

    private FansMedalAdapter adapter;
    /**
     * The club last shown in the bottom bar; only updateBottomInfo sets it, always to a non-null
     * club, and the click handler reads it.
     */
    private CyvaLiaMemberDetail selectedClub;

    @Override
    protected CyvaLiaMemberListPresenter createPresenter() {
        return new CyvaLiaMemberListPresenter();
    }

    /**
     * The adapter gives the matching club the new state and disables every other club. It returns
     * the match, or null when no club has that id, and in that case updateBottomInfo leaves the
     * bar unchanged.
     */
    @Override
    public void onMedalToggled(String clubId, boolean enabled) {
        CyvaLiaMemberDetail selected = adapter.wearOrTakeoff(clubId, enabled);
        updateBottomInfo(selected);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView msv) {
        super.onStatusViewReady(msv);
        // A tap on the status 4 tip goes to onTipClicked, which reloads through initData3.
        msv.setStatusDetails(4, 0, 0, 0, this::onTipClicked);
        msv.setStatusContent(2, R.drawable.ph_empty_fans_medal, R.string.fans_medal_empty_tip, 0);
    }

    @Override
    protected void setupToolBar(ToolBarView toolBar) {
        super.setupToolBar(toolBar);
        toolBar.setDividerVisible(false);
        toolBar.setTitleText(getString(R.string.fans_medal));
        toolBar.setRightImage(R.drawable.ic_rule);
        toolBar.setOnRightClickListener(v -> {
            ARouter.getInstance().build("/web/activity")
                    .withString("url", "https://h5.fans.example/fanGroupRules/fanGroupRules.html")
                    .navigation();
        });
    }

    private void onTipClicked(View view) {
        initData3();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_fans_medal;
    }

    @Override
    public void showMembers(List<CyvaLiaMemberDetail> members) {
        // An empty result shows status 2, which onStatusViewReady set up with the empty-medal
        // picture and tip; the adapter keeps its previous data in that case.
        if (members.isEmpty()) {
            showStatus(2);
        } else {
            showStatus(0);
            adapter.setNewData(members);
            // New data leaves no selection shown, so the bar stays hidden until a cell is tapped
            // again.
            mLlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData3() {
        super.initData3();
        // The status is switched before the request so it stays shown while loadMembers runs.
        showStatus(1);
        getPresenter().loadMembers();
    }

    @OnClick({R2.id.iv_avatar, R2.id.tv_name, R2.id.bt_back})
    @SingleClick2
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_back) {
            // The button acts on the club's current state: an enabled medal is turned off,
            // otherwise it is turned on. The new state arrives later through onMedalToggled.
            if (selectedClub.isEnable()) {
                getPresenter().turnMedalOff(selectedClub.getClubId());
            } else {
                getPresenter().turnMedalOn(selectedClub.getClubId());
            }
        } else if (view.getId() == R.id.tv_name || view.getId() == R.id.iv_avatar) {
            ARouter.getInstance().build("/person_center/activity")
                    .withString("target_id", selectedClub.getAnchorId())
                    .navigation();
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        adapter = new FansMedalAdapter(club -> {
            updateBottomInfo(club);
        });
        // Two columns match the adapter's margin rule, which treats even positions as the left
        // column.
        mRvRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        mRvRecycle.setAdapter(adapter);
    }

    private void updateBottomInfo(CyvaLiaMemberDetail club) {
        if (club != null) {
            selectedClub = club;
            mLlBottom.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadAvatarCropped(club.getAnchorAvatar(), mIvAvatar);
            mTvName.setText(club.getAnchorNickname());
            // An enabled medal shows the take-off text in the accent colour on a dark button;
            // otherwise the wear text is white on an accent button.
            if (club.isEnable()) {
                mBtName.setText(R.string.fans_medal_take_off);
                mBtName.setTextColor(ScreenUtils.getColor(R.color.cFD085E));
                mBtBack.setColor(ScreenUtils.getColor(R.color.c161823));
            } else {
                mBtName.setText(R.string.fans_medal_wear);
                mBtName.setTextColor(ScreenUtils.getColor(R.color.white));
                mBtBack.setColor(ScreenUtils.getColor(R.color.cFD085E));
            }
        }
    }
}
