/*
 * Shows a ranking as a podium header for the top three entries above a RecyclerView holding the
 * rest, with status views for loading, empty and error. Subclasses supply the decorator, the
 * adapter and the three bind hooks. initWithBundle builds these and inflates the header. loadData
 * and the status retry buttons call refresh, which asks the presenter for data. The presenter
 * answers through showRankingList, which either shows the empty status or copies the list, moves
 * the first three entries into the header and hands the remainder to the adapter. Clicks on the
 * podium slots and the user-info area go through listener objects that call back into
 * openUserCenter.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.utils.AnchorLevelTag;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.adapter.AbstractStreamerRankingAdapter;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

import region.RegionManager;

import java.util.ArrayList;
import java.util.List;

import callback5.RankingListClickListener;
import app.cyvalia.ViewHolderBase;

/**
 * 带头部的排行榜列表装饰类
 */
public abstract class AbstractRankingListWithHeadFragment<T, A extends AbstractStreamerRankingAdapter<T>, P extends AbstractRankingPresenter>
        extends BaseFragment<P> implements RankingView<T> {

    /**
     * These views are bound by the ViewBinding class from the fragment layout. The header views
     * further down are filled in by initHeaderView from a separately inflated layout.
     */
    @BindView(R.id.lly_layout)
    protected LinearLayout mLlyLayout;
    @BindView(R.id.rv_ranking)
    protected RecyclerView mRvRanking;
    @BindView(R.id.view_shadow_bottom)
    View mViewShadowBottom;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.fly_user_info)
    FrameLayout mFlyUserInfo;
    @BindView(R.id.view_shadow)
    View mViewShadow;
    // 排行榜显示的人数
    protected int mRankingSize = 30;
    // 显示排行的地区
    protected String regionCode;


    // 尾部地域ui
    @BindView(R.id.lly_rv_end)
    LinearLayout mLlyRvEnd;
    @BindView(R.id.tv_rv_end)
    TextView mTvRvEnd;
    @BindView(R.id.tv_rv_region)
    TextView mTvRvRegion;

    /**
     * Created by createAdapter in initWithBundle. It is null before that, which is why refresh
     * checks it.
     */
    protected A adapter;
    // 亚军布局
    protected LinearLayout mLlyFirstRunnerUp;

    protected ImageView mIvFirstRunnerUpAvatarBg;
    protected AvatarWithLiving mAwlFirstRunnerUp;

    protected TextView firstRunnerUpLevel;
    protected TextView firstRunnerUpNickname;
    protected TextView firstRunnerUpValue;
    LinearLayout mLlyChampion;

    protected ImageView mIvChampionAvatarBg;
    AvatarWithLiving mAwlChampion;
    protected TextView championNickname;
    protected TextView championLevel;
    protected TextView championValue;


    protected LinearLayout mLlySecondRunnerUp;

    protected ImageView mIvSecondRunnerUpAvatarBg;
    protected AvatarWithLiving mAwlSecondRunnerUp;
    protected TextView secondRunnerUpLevel;
    protected TextView secondRunnerUpNickname;
    protected TextView secondRunnerUpValue;
    protected ImageView mIvHeaderBg;
    protected LinearLayout mLlyHeadBody;


    protected RelativeLayout firstRunnerUpValueLayout;

    protected RelativeLayout championValueLayout;
    protected RelativeLayout secondRunnerUpValueLayout;
    protected WeekRankingRewardsView rankingRewardsView;
    protected TextView mTvChampionAnchorLevel;
    protected TextView mTvFirstAnchorLevel;
    protected TextView mTvSecondAnchorLevel;
    /**
     * Set from createDecorator and may be null, so decorateView and onDestroyView check it before
     * use.
     */
    public ViewHolderBase<T> decorator;

    /**
     * When set, it replaces the default live-room or profile navigation in openUserCenter.
     */
    protected RankingListClickListener clickHandler;

    /**
     * Paints the status view white and switches it to status 2. showRankingData makes the
     * background transparent again once data arrives.
     */
    protected void showEmpty()
    {
        getStatusView().setBackgroundColor(getResources().getColor(R.color.cFFFFFF));

        showStatus(2);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);

        // Both the network-error status and the empty status offer a retry that calls refresh.
        // Either one shows status 1 again if the list is still empty, then re-requests the data.
        statusView.setStatusContent(MultiStatusView.STATUS_EMPTY, R.drawable.ph_empty_ranking, R.string.tiplayout_empty_ranking, 0);
        statusView.setRetryListener(MultiStatusView.STATUS_NETWORK, this::onErrorStatusClick);
        statusView.setRetryListener(MultiStatusView.STATUS_EMPTY, this::onEmptyStatusClick);
    }

    private void onErrorStatusClick(View v) {
        refresh();
    }

    private void onEmptyStatusClick(View v) {
        refresh();
    }

    /**
     * Inflates the top-three header without a parent, caches every podium view in the fields above
     * and installs the header on the adapter. The adapter must already exist, so this runs last in
     * initWithBundle.
     */
    private void initHeaderView() {

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_ranking_with_top_three, null);

        mLlyFirstRunnerUp = headView.findViewById(R.id.lly_first_runner_up);
        mIvFirstRunnerUpAvatarBg = headView.findViewById(R.id.iv_first_runner_up_avatar_bg);
        mAwlFirstRunnerUp = headView.findViewById(R.id.awl_first_runner_up);
        firstRunnerUpLevel = headView.findViewById(R.id.tv_first_runner_up_level);
        firstRunnerUpNickname = headView.findViewById(R.id.tv_first_runner_up_nickname);
        firstRunnerUpValue = headView.findViewById(R.id.tv_first_runner_up_value);

        mLlyChampion = headView.findViewById(R.id.lly_champion);
        mIvChampionAvatarBg = headView.findViewById(R.id.iv_champion_avatar_bg);
        mAwlChampion = headView.findViewById(R.id.awl_champion);
        championLevel = headView.findViewById(R.id.tv_champion_level);
        championNickname = headView.findViewById(R.id.tv_champion_nickname);
        championValue = headView.findViewById(R.id.tv_champion_value);

        mLlySecondRunnerUp = headView.findViewById(R.id.lly_second_runner_up);
        mIvSecondRunnerUpAvatarBg = headView.findViewById(R.id.iv_second_runner_up_avatar_bg);
        mAwlSecondRunnerUp = headView.findViewById(R.id.awl_second_runner_up);
        secondRunnerUpLevel = headView.findViewById(R.id.tv_second_runner_up_level);
        secondRunnerUpNickname = headView.findViewById(R.id.tv_second_runner_up_nickname);
        secondRunnerUpValue = headView.findViewById(R.id.tv_second_runner_up_value);

        mIvHeaderBg = headView.findViewById(R.id.iv_header_bg);
        mLlyHeadBody = headView.findViewById(R.id.lly_head_body);

        firstRunnerUpValueLayout = headView.findViewById(R.id.rl_first_runner_up_value);
        championValueLayout = headView.findViewById(R.id.rl_champion_value);
        secondRunnerUpValueLayout = headView.findViewById(R.id.rl_second_runner_up_value);

        mTvChampionAnchorLevel = headView.findViewById(R.id.tv_champion_anchor_level);
        mTvFirstAnchorLevel = headView.findViewById(R.id.tv_first_anchor_level);
        mTvSecondAnchorLevel = headView.findViewById(R.id.tv_second_anchor_level);

        rankingRewardsView = headView.findViewById(R.id.champion_ranking_rewards);

        adapter.setHeaderView(headView);
    }




    @Override
    public void showRankingList(List<T> object) {
        // A null or empty list goes to the empty status, so only a non-empty list reaches
        // showRankingData, whose split needs at least one entry.
        if (object != null && !object.isEmpty()) {
            showRankingData(object);
        } else {
            showEmpty();
        }
    }


    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // Order matters here. The adapter must exist before initHeaderView attaches the header to
        // it, and the bound RecyclerView supplies the context for createLayoutManager.
        decorator = createDecorator();
        adapter = createAdapter();
        mRvRanking.setLayoutManager(createLayoutManager());
        mRvRanking.setAdapter(adapter);

        initHeaderView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binder may be null if a subclass returns none from createDecorator.
        if(decorator!=null){
            decorator.detach();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Loading delegates to refresh, the same path the retry buttons use.
        refresh();
    }

    protected  abstract ViewHolderBase<T> createDecorator();
    /**
     * 初始化适配器
     */
    protected  abstract A createAdapter();

    /**
     * 初始化LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Gives a vertical linear list by default; subclasses can override this for another
        // layout.
        return new LinearLayoutManager(mRvRanking.getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_list_with_head;
    }

    @Override
    public void showErrorStatus() {
        super.showErrorStatus();
        // After the base error status is shown, the background is forced white, matching
        // showEmpty.
        getStatusView().setBackgroundColor(getResources().getColor(R.color.cFFFFFF));
    }

    // 前三名放到头部，剩下的留给列表
    private List<T> splitTopThree(List<T> list) {
        // Works in place on the given list and returns it. For example, with 5 entries, entries 0,
        // 1 and 2 fill the champion, first and second runner-up slots, and entries 3 and 4 stay.
        // Sizes 1 and 2 have their own cases, and every other size takes the default branch, which
        // reads three entries, so callers must pass at least one entry. Unused slots are made
        // INVISIBLE rather than GONE, so they keep their space in the podium row.
        switch (list.size()) {
            case 1:
                mLlyFirstRunnerUp.setVisibility(View.INVISIBLE);
                mLlySecondRunnerUp.setVisibility(View.INVISIBLE);
                bindChampionItem(list.get(0));
                list.remove(0);
                break;
            case 2:
                mLlyFirstRunnerUp.setVisibility(View.VISIBLE);
                mLlySecondRunnerUp.setVisibility(View.INVISIBLE);
                bindChampionItem(list.get(0));
                bindFirstRunnerUpItem(list.get(1));
                // Removing index 0 twice drops both head entries, because the first removal shifts
                // the second entry to index 0.
                list.remove(0);
                list.remove(0);
                break;
            default:
                mLlyFirstRunnerUp.setVisibility(View.VISIBLE);
                mLlySecondRunnerUp.setVisibility(View.VISIBLE);
                bindChampionItem(list.get(0));
                bindFirstRunnerUpItem(list.get(1));
                bindSecondRunnerUpItem(list.get(2));
                list.remove(0);
                list.remove(0);
                list.remove(0);
                break;
        }
        return list;
    }

    protected abstract void bindChampionItem(T entity);

    protected abstract void bindFirstRunnerUpItem(T entity);

    protected abstract void bindSecondRunnerUpItem(T entity);

    protected void showRankingData(List<T> object) {
        // Clears the white background set for the empty or error status, then switches to status
        // 0.
        getStatusView().setBackgroundColor(getResources().getColor(R.color.transparent));
        showStatus(0);

        // Works on a copy, so removing the top three never alters the presenter's list. The
        // adapter still receives the full count through object.size().
        List<T> data = new ArrayList<>(object);

        splitTopThree(data);
        adapter.setNewData(data, object.size());
        // The end footer shows only when nothing is left after the header, that is, for lists of
        // one to three entries. With five entries the list keeps two rows and the footer stays
        // hidden.
        showListEnd(data.isEmpty());
    }


    private void showListEnd(boolean isFinish) {
        if (isFinish) {
            mLlyRvEnd.setVisibility(View.VISIBLE);
            // 是不是从地区来的
            String regionAddress = RegionManager.getManager().getRegionNameFor(regionCode);

            // The region label appears only when the lookup for regionCode yields a non-empty
            // name. Otherwise it is taken out of the layout with GONE.
            if (!TextUtils.isEmpty(regionAddress)) {
                mTvRvRegion.setVisibility(View.VISIBLE);
                mTvRvRegion.setText(regionAddress);
            } else {
                mTvRvRegion.setVisibility(View.GONE);
            }

            // Only sizes 30 and 50 choose a footer text. Any other mRankingSize leaves the text of
            // mTvRvEnd as it was.
            switch (mRankingSize) {
                case 30:
                    mTvRvEnd.setText(getResources().getText(R.string.fans_ranking_30));
                    break;

                case 50:
                    mTvRvEnd.setText(getResources().getText(R.string.fans_ranking_50));
                    break;
            }
        } else {
            mLlyRvEnd.setVisibility(View.GONE);
        }
    }

    protected void setUserInfoClick(String anchorId, boolean living, String avatarUrl, String sourceId, String type) {
        // Each call installs a new listener on the user-info container, replacing the previous
        // one. The click ends in openUserCenter with these values.
        mFlyUserInfo.setOnClickListener(new UserInfoClickListener(this, anchorId, living, avatarUrl, sourceId, type));
    }

    protected void loadHeaderBackground(int drawableId) {
        ImageLoadUtils.loadRes(drawableId, mIvHeaderBg);
    }

    /**
     * 状态视图顶部间距设置
     */
    protected void setHeaderMargin(int dimenRes) {
        // The cast requires the status view's layout params to be margin params. Only the top
        // margin comes from the dimension resource; the other three margins are set to zero.
        LinearLayout.MarginLayoutParams lp = (LinearLayout.MarginLayoutParams) getStatusView().getLayoutParams();

        lp.setMargins(0, getResources().getDimensionPixelSize(dimenRes), 0, 0);
        getStatusView().setLayoutParams(lp);
    }


    public void setClickHandler(RankingListClickListener listener) {
        clickHandler = listener;
    }

    /**
     * 添加用户信息视图
     */
    protected void addUserInfoView(View flyUserInfo) {
        // The added view is also handed to the decorator as its container, so when a decorator
        // exists the view must be a ViewGroup.
        mFlyUserInfo.addView(flyUserInfo);
        decorateView(flyUserInfo);
    }

    protected void decorateView(View flyUserInfo) {
        if (decorator != null) {
            decorator.setContainer((ViewGroup) flyUserInfo);
        }
    }

    protected void hideShadows() {
        // Hides the card and both shadow views together; showShadows makes exactly these three
        // visible again.
        mCardView.setVisibility(View.GONE);
        mViewShadow.setVisibility(View.GONE);
        mViewShadowBottom.setVisibility(View.GONE);
    }

    protected void showShadows() {
        mCardView.setVisibility(View.VISIBLE);
        mViewShadow.setVisibility(View.VISIBLE);
        mViewShadowBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 点击用户：直播中进入直播间，否则跳转个人中心
     */
    public void openUserCenter(String anchorId, boolean living, String avatarUrl, String sourceId, String type) {
        // A registered clickHandler takes over entirely. Otherwise a live user opens the live room
        // through a user entity that carries only the id, and any other user opens the
        // person-center route with the id as target_id.
        if (clickHandler != null) {
            clickHandler.onResult(anchorId, living, avatarUrl, sourceId, type);
        } else {
            if (living) {
                BasicUserEntity user = new BasicUserEntity();
                user.setUserId(anchorId);
                ShowMeNavigator.getInstance().openLiveRoomForUserWithSource(user, sourceId, type);
            } else {
                ARouter.getInstance().build("/person_center/activity")
                        .withString("target_id", anchorId)
                        .navigation();
            }
        }
    }

    /**
     * Casts the presenter to AbstractRankingPresenter, which P already extends, and asks it to
     * load. Results come back through showRankingList.
     */
    public void requestRankingData() {
        ((AbstractRankingPresenter) getPresenter()).loadData();
    }

    /**
     * 刷新列表的方法
     */
    public void refresh() {
        // Status 1 is shown only while the adapter holds no rows, so refreshing a filled list
        // keeps it on screen. Before initWithBundle the adapter is null and this check is skipped.
        if (adapter != null) {
            if (adapter.getData().size() == 0) {
                showStatus(1);
            }
        }
        requestRankingData();
    }

    protected void bindChampion(String avatarUrl, String nickName, String count, String userId, boolean living, @DrawableRes int currencyDrawableId, int level, int type, String sourceId, String Type) {
        // The int type feeds the level tag, while the String Type becomes the listener's
        // sourceDetail. An empty count leaves the value text and the currency icon as an earlier
        // bind left them.
        mAwlChampion.setAvatar(avatarUrl, living, "style/2x");

        championNickname.setText(nickName);

        if (!TextUtils.isEmpty(count)) {
            championValue.setText(count);
            championValue.setCompoundDrawablesRelativeWithIntrinsicBounds(currencyDrawableId, 0, 0, 0);
        }

        AnchorLevelTag.Companion.setLevelTag(mTvChampionAnchorLevel, level, type);

        mLlyChampion.setOnClickListener(new ChampionClickListener(this, userId, living, avatarUrl, sourceId, Type));
    }

    protected void bindFirstRunnerUp(String avatarUrl, String nickName, String count, String userId, boolean living, @DrawableRes int currencyDrawableId, int level, int type, String sourceId, String Type) {
        // Repeats the steps of bindChampion for the first runner-up slot, including the rule that
        // an empty count keeps the old value and icon.
        mAwlFirstRunnerUp.setAvatar(avatarUrl, living, "style/2x");

        firstRunnerUpNickname.setText(nickName);

        if (!TextUtils.isEmpty(count)) {
            firstRunnerUpValue.setText(count);
            firstRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(currencyDrawableId, 0, 0, 0);
        }

        AnchorLevelTag.Companion.setLevelTag(mTvFirstAnchorLevel, level, type);
        mLlyFirstRunnerUp.setOnClickListener(new FirstRunnerUpClickListener(this, userId, living, avatarUrl, sourceId, Type));
    }

    protected void bindSecondRunnerUp(String avatarUrl, String nickName, String count, String userId, boolean living, @DrawableRes int currencyDrawableId, int level, int type, String sourceId, String Type) {
        // Repeats the steps of bindChampion for the second runner-up slot, and its click listener
        // gets the same five values.
        mAwlSecondRunnerUp.setAvatar(avatarUrl, living, "style/2x");

        secondRunnerUpNickname.setText(nickName);

        if (!TextUtils.isEmpty(count)) {
            secondRunnerUpValue.setText(count);
            secondRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(currencyDrawableId, 0, 0, 0);
        }

        AnchorLevelTag.Companion.setLevelTag(mTvSecondAnchorLevel, level, type);

        mLlySecondRunnerUp.setOnClickListener(new SecondRunnerUpClickListener(this, userId, living, avatarUrl, sourceId, Type));
    }



}
