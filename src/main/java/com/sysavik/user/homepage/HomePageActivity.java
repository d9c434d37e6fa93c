/*
 * Shows a user's profile page: the header, follow state, a block menu and a video list for the
 * target user. handleIntent sets targetId, and possibly user, from the extras. initWithBundle adds
 * the video fragment and wires the header listeners. Each onResume calls loadProfile(targetId),
 * which answers through showProfile or showLoadError. refreshProfile rebuilds the header from the
 * shared user, targetId and isSelf fields.
 */
package com.sysavik.user.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.dialog.MenuPopupWindow;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.service.RelationshipService;
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;
import com.sysavik.user.homepage.widget.CoordinatorTabLayout;
import com.sysavik.user.video.MyVideoFragment;

import app.rx.BaseObserver;
import app.profile.RelationType;

/**
 * 个人主页页面
 */
@Route(path = "/home_page/activity")
public class HomePageActivity extends BaseActivity<HomePagePresenter> implements HomePageView {
    /**
     * ButterKnife fills these fields from views with matching ids; they stay null until binding
     * has run.
     */
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_bar_back)
    ImageView mTvBarBack;
    @BindView(R.id.tv_bar_title)
    TextView mTvBarTitle;
    @BindView(R.id.fl_layout_user)
    FrameLayout mFlLayoutUser;
    @BindView(R.id.bg_title)
    View mBgTitle;
    @BindView(R.id.fly_title)
    FrameLayout mFlyTitle;
    @BindView(R.id.rly_title)
    RelativeLayout mRlyTitle;
    @BindView(R.id.fly_point)
    FrameLayout mFlyPoint;
    @BindView(R.id.iv_point)
    ImageView mIvPoint;
    @BindView(R.id.bar_line)
    BackgroundView mBarLine;
    @BindView(R.id.ct_layout)
    CoordinatorTabLayout mCtLayout;
    /**
     * Package-private so the numbered listener classes can read it. It is null until a profile
     * extra or showProfile supplies one, and handleIntent clears it when it belongs to another id.
     */
    SimpleUserEntity user;
    private boolean isSelf;//是否是当前用户
    /**
     * Set only in handleIntent; used to load the profile, the video list and the relationship
     * check.
     */
    private String targetId;
    private MyVideoFragment videoFragment;
    /**
     * Records whether the status-bar layout is applied, so onResume changes the layout only after
     * the status bar's visibility has flipped.
     */
    private boolean titleAdjusted = false;

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile reloads on every resume; this loading indicator is closed by dismissLoading
        // in showProfile or showLoadError.
        showLoading();
        getPresenter().loadProfile(targetId);

        if (StatusBarUtils.isImmersiveEnabled(this)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFlyTitle.getLayoutParams();
            if (!titleAdjusted && StatusBarUtils.isStatusBarShown(this)) {
                mFlLayoutUser.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
                mRlyTitle.setPadding(0, 0, 0, 0);
                // Integer division runs before the multiply: a title_real_height of 100 px gives
                // 100 / 3 = 33, then 66 px, which is also passed to setSvMinHeight.
                int barHeight = params.height = ScreenUtils.getDimensionPixelSize(R.dimen.title_real_height) / 3 * 2;
                mCtLayout.setSvMinHeight(barHeight);
                titleAdjusted = true;
            } else if (titleAdjusted && !StatusBarUtils.isStatusBarShown(this)) {
                mFlLayoutUser.setPadding(0, 0, 0, 0);
                mRlyTitle.setPadding(0, getResources().getDimensionPixelSize(R.dimen.d_30), 0, 0);
                int barHeight = params.height = ScreenUtils.getDimensionPixelSize(R.dimen.title_real_height);
                mCtLayout.setSvMinHeight(barHeight);
                titleAdjusted = false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_home_page;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // A fragment already in fl_layout, as when fragments are restored after recreation, makes
        // the activity finish instead of adding a second video fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_layout) != null) {
            finish();
            return;
        }
        // Runs before any load result, so the header can use a profile from the intent and the
        // self check sets up the menu and follow views early.
        refreshProfile();
        initVideoFragment();
        mTvBarBack.setOnClickListener(new HomePageActivity$2(this));
        mFlyPoint.setOnClickListener(new View.OnClickListener() {

            // Blocking needs a loaded profile and a login; a guest is sent to the login route and
            // nothing is blacklisted.
            private void blockUser(MenuPopupWindow.MenuItem item) {
                if (user == null){
                    return;
                }
                if (!UserProfileCache.getInstance().isLoggedIn()) {
                    ARouter.getInstance().build("/login/activity").navigation();
                    return;
                }
                getPresenter().addToBlacklist(user.getUserId());
            }

            @Override
            public void onClick(View v) {
                // A new popup with a single confirm-style block entry is built on each tap, and
                // any item click goes to blockUser.
                MenuPopupWindow menuPopupWindow = new MenuPopupWindow(HomePageActivity.this);
                menuPopupWindow.addItem(new MenuPopupWindow.MenuItem.MenuItemBuilder()
                        .setText(R.string.block)
                        .setMessage(true)
                        .setMessageRes(R.string.block_confirm)
                        .build());
                menuPopupWindow.setOnItemClickListener(item -> blockUser(item));
                menuPopupWindow.alignTriangle();
                menuPopupWindow.showAsDropDown(mIvPoint, -ScreenUtils.getDimensionPixelSize(R.dimen.d_64), 0);
            }
        });
        mCtLayout.setAppBarLayoutChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (user == null) {
                    return;
                }
                if (mCtLayout != null && mRlyTitle != null) {
                    // The fade is the scrolled distance divided by the collapsible range. Example:
                    // with an app bar of 600 px and a title of 100 px, an offset of -250 gives 250
                    // / 500 = 0.5. At -500 the fade reaches 1 and the nickname appears, because
                    // 600 - 500 - 100 <= 0.
                    float alphaRatio = (verticalOffset * -1f) / ((mCtLayout.getAppBarLayoutHeight() - mRlyTitle.getHeight()));
                    if ((mCtLayout.getAppBarLayoutHeight() + verticalOffset - mRlyTitle.getHeight() <= 0) && user != null) {
                        if (TextUtils.isEmpty(mTvBarTitle.getText().toString())) {
                            mTvBarTitle.setText(user.getNickname());
                        }
                    } else if (!TextUtils.isEmpty(mTvBarTitle.getText().toString())) {
                        mTvBarTitle.setText("");
                    }

                    if (mBgTitle.getAlpha() > 1f && alphaRatio > 1f) {
                        return;
                    }
                    if (alphaRatio >= 1f) {
                        mBarLine.setRadius(0f);
                    } else {
                        mBarLine.setCornerRadii(ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12), 0f, 0f);
                    }
                    mBgTitle.setAlpha(alphaRatio);
                }
            }
        });
        mCtLayout.getRlyFans().setOnClickListener(new HomePageActivity$5(this));
        mCtLayout.getRlyFollow().setOnClickListener(new HomePageActivity$6(this));
        mCtLayout.getRelationshipTypeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    return;
                }
                // NotYet makes the tap follow; any other relationship makes it unfollow. Both
                // paths set the returned relationship on the header and forward it to the service
                // behind "/av/service".
                if (mCtLayout.getRelationship() == RelationType.NotYet) {
                    RelationshipService.getInstance().reqRelationshipFollow(user.getUserId(), "SOCIAL_HUB", user.getUserId(), "个人主页", bindToLifecycle(), new BaseObserver<RelationshipDetail>() {
                        @Override
                        protected void onSuccess(RelationshipDetail data) {
                            mCtLayout.setRelationshipType(RelationType.getInstance(data.getDetail()));
                            IAVModuleService iavModuleService = (IAVModuleService) ARouter.getInstance().build("/av/service").navigation();
                            iavModuleService.dispatchAction(user.getUserId(), data.getDetail());
                        }
                    }.setAutoShowLoading(true));
                } else {
                    RelationshipService.getInstance().unfollow(user.getUserId(), bindToLifecycle(), new BaseObserver<RelationshipDetail>() {
                        @Override
                        protected void onSuccess(RelationshipDetail data) {
                            mCtLayout.setRelationshipType(RelationType.getInstance(data.getDetail()));
                            IAVModuleService iavModuleService = (IAVModuleService) ARouter.getInstance().build("/av/service").navigation();
                            iavModuleService.dispatchAction(user.getUserId(), data.getDetail());
                        }
                    }.setAutoShowLoading(true));
                }
            }
        });
        mCtLayout.getBgDoubleContribution().setOnClickListener(new HomePageActivity$8(this));
        mCtLayout.getBgDoubleIntimate().setOnClickListener(new HomePageActivity$9(this));
        mCtLayout.getAchievementBg().setOnClickListener(new HomePageActivity$10(this));

        trackPageView(getString(R.string.pt_homepage));
    }

    private void refreshProfile() {
        if (user != null) {
            // The blurred background reloads only when no profile is shown yet or the avatar URL
            // differs, so refreshes on resume keep the current image.
            if (mCtLayout.getProfile() == null || !TextUtils.equals(user.getAvatar(), mCtLayout.getProfile().getAvatar())) {
                ImageLoadUtils.loadDefaultBlur(user.getAvatar(), mIvBg);
            }
            mCtLayout.setProfile(user);
        }

        // The page counts as another user's only when a logged-in id exists and differs from
        // targetId. Example: cached id "5" and targetId "9" give isSelf false, but an empty cached
        // id gives true even for "9".
        if (!TextUtils.isEmpty(UserProfileCache.getInstance().getUserId2()) && !TextUtils.equals(targetId, UserProfileCache.getInstance().getUserId2())) {
            isSelf = false;
        } else {
            isSelf = true;
        }

        if (!isSelf) {
            mFlyPoint.setVisibility(View.VISIBLE);
            mCtLayout.getRelationshipTypeView().setVisibility(View.VISIBLE);
            // The relationship is fetched on each refresh for other users; on one's own page the
            // menu and follow views are hidden.
            RelationshipService.getInstance().checkRelationship(targetId, bindToLifecycle(), new BaseObserver<RelationshipDetail>() {
                @Override
                protected void onSuccess(RelationshipDetail data) {
                    mCtLayout.setRelationshipType(RelationType.getInstance(data.getDetail()));
                }
            });
        } else {
            mFlyPoint.setVisibility(View.GONE);
            mCtLayout.getRelationshipTypeView().setVisibility(View.GONE);
        }
        updateAchievementMedal();
    }

    private void updateAchievementMedal() {
        mCtLayout.setAchievementMedal(user);
    }

    private void initVideoFragment() {
        // The fragment gets targetId when created; later id changes reach it through
        // updateTargetId in handleIntent.
        videoFragment = MyVideoFragment.newInstance(false, targetId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_layout, videoFragment);
        // commitAllowingStateLoss commits even after the state has been saved, at the risk that
        // this add is not kept on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void showProfile(SimpleUserEntity user) {
        dismissLoading();
        getToolBarView().setVisibility(View.GONE);
        showStatus(0);
        // The user is stored before refreshProfile because refreshProfile reads this field.
        this.user = user;
        refreshProfile();
        mCtLayout.setSignature(user.showSignature());
    }

    @Override
    public void showLoadError() {
        dismissLoading();
        getToolBarView().setVisibility(View.VISIBLE);
        // Code 4 matches the retry listener registered in onStatusViewReady, so a retry tap
        // reloads targetId.
        showStatus(4);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView multiStatusView) {
        super.onStatusViewReady(multiStatusView);
        multiStatusView.setRetryListener(4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loadProfile(targetId);
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The previous id is kept so that a repeated intent for the same user leaves all state as
        // it is.
        String lastTargetId = targetId;
        // target_id wins over a profile extra. With neither, targetId keeps its old value and the
        // equality check returns.
        if (intent.getExtras().getString("target_id") != null) {
            targetId = intent.getExtras().getString("target_id");
        } else if (intent.getExtras().getSerializable("profile") != null) {
            user = (SimpleUserEntity) intent.getExtras().getSerializable("profile");
            targetId = user.getUserId();
        }
        if (TextUtils.equals(targetId, lastTargetId)) {
            return;
        }
        // Drops a stale profile. Example: user holds id "7" and target_id "9" arrives, so user
        // becomes null until the load for "9" answers.
        if (user != null && !TextUtils.equals(user.getUserId(), targetId)) {
            user = null;
        }
        if (videoFragment != null) {
            videoFragment.updateTargetId(targetId);
        }
        if (mCtLayout != null && mFlyPoint != null) {
            mCtLayout.clearProfileViews();
        }
        // The app bar offset resets only when switching from one user to another, not on the first
        // id.
        if (!TextUtils.isEmpty(lastTargetId)) {
            if (!TextUtils.equals(lastTargetId, targetId)) {
                if (mCtLayout != null) {
                    mCtLayout.resetAppBarOffset();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent() in the click listeners reads its extras; this
        // override does not call handleIntent itself.
        setIntent(intent);
    }
}
