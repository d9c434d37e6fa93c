/*
 * Shows the anchor center screen: a list of entry rows and a banner carousel at the top. On start
 * it asks the presenter for the coach-member flag and for banners. showBanner sizes the banner
 * container from the tallest image aspect ratio and fills the carousel through bindBanner.
 * showSportMeetCoachMember shows or hides the coach-mode row. Row clicks reach onViewClicked from
 * the view binding and pass through the SingleClickAspect2 around advice. handleViewClick then
 * starts a native screen, asks the presenter for association details, or opens a web page through
 * the router with the current user id.
 */
package com.sysavik.user.mine.account.anchor_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.response.AnchorCenterBannerResponse;
import com.sysavik.lib_common.bean.response.AnchorCenterBannerResponseInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.UrlUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_common.view.widget.TouchLinearLayout;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.user.R;
import com.sysavik.user.R2;
import com.sysavik.user.center.signing.choice.ChoiceGuildActivity;
import com.sysavik.user.center.signing.signing_detail.SigningDetailActivity;
import com.sysavik.user.mine.account.user_earnings.UserEarningsActivity;
import com.sysavik.user.mine.contribution.FansContributionActivity;
import com.sysavik.user.mine.fans.CyvaLiaActivity;
import com.sysavik.user.mine.record.LiveRecordActivity;

import org.aspectj.runtime.reflect.Factory;

import router.RouterHolder;

import java.util.ArrayList;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

/**
 * 主播中心列表页面
 */
@Route(path = "/anchor_center/activity")
public class AnchorCenterActivity extends BaseActivity<AnchorCenterPresenter> implements AnchorCenterView {
    /**
     * Join-point static part for onViewClicked. It is built once in the static initializer and
     * shared by every click.
     */
    private static JoinPoint.StaticPart viewClickStaticPart;

    @BindView(R2.id.il_earnings)
    ItemLayout mIlEarnings;//主播收益

    @BindView(R2.id.il_signing)
    ItemLayout mIlSigning;//我的签约

    @BindView(R2.id.il_live_record)
    ItemLayout mIlLiveRecord;//直播记录

    @BindView(R2.id.il_contribution)
    ItemLayout mIlContribution;//贡献值

    @BindView(R2.id.il_fans_group)
    ItemLayout mIlFansGroup;//粉丝团

    @BindView(R2.id.il_forbidden)
    ItemLayout mIlForbidden;//封禁记录

    @BindView(R2.id.il_personal_activity)
    ItemLayout mIlPersonalActivity;//个人活动

    @BindView(R2.id.il_record_coach_mode_data)
    ItemLayout mIlRecordCoachModeData;//记录模式数据

    @BindView(R2.id.banner_recommend)
    BGABanner mBannerRecommend;//头部轮播图

    @BindView(R2.id.tll_banner_container)
    TouchLinearLayout mTllBannerContainer;//头部轮播图容器

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AnchorCenterActivity.java", AnchorCenterActivity.class);
        viewClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity",
                        "android.view.View", "view", "", "void"), 91);
    }

    /**
     * Used as the BGABanner adapter. For each page it loads the image cropped and attaches a fresh
     * listener holding that page's model, so a tap opens that banner's route.
     */
    private void bindBanner(BGABanner banner, View itemView, AnchorCenterBannerResponseInfo model, int position) {
        ImageView imageView = itemView.findViewById(R.id.iv_banner);
        ImageLoadUtils.loadWithCrop(imageView, model.getPicUrl(), null, null);
        itemView.setOnClickListener(new AnchorCenterActivity$1(this, model));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_anchor_center;
    }

    @Override
    public void showUserInfo(SimpleUserEntity bean) {
    }


    @Override
    public void initWithBundle(Bundle extras) {
        // The coach-mode row and the banner keep their layout state until showSportMeetCoachMember
        // and showBanner are called.
        getPresenter().loadSportMeetCoachMember(UserProfileCache.getInstance().getUserId2());
        getPresenter().loadBanner();
    }

    @Override
    public void showBanner(AnchorCenterBannerResponse anchorCenterBannerResponse) {
        // With no banners the container is hidden. If banners exist but no URL yields a usable
        // size, the container's height and visibility are left as they were.
        if (anchorCenterBannerResponse.data != null && anchorCenterBannerResponse.data.size() > 0) {
            //计算图片高宽比，控制banner区域大小
            double maxAspectRatio = 0;
            for (AnchorCenterBannerResponseInfo info : anchorCenterBannerResponse.data) {
                // Banner size comes from the height and width query parameters of the picture URL,
                // and an item without parameters is skipped. Width must parse as an integer, so
                // width=750.5 throws and that item is skipped too.
                Map<String, String> map = UrlUtils.parseQueryParams(info.getPicUrl());
                if (map != null) {
                    // A URL that has query parameters but no numeric height or width is skipped.
                    // A width of 0 gives Infinity or NaN; NaN never beats the current
                    // maximum.
                    double aspectRatio;
                    try {
                        aspectRatio = Double.parseDouble(map.get("height")) / Integer.parseInt(map.get("width"));
                    } catch (NumberFormatException | NullPointerException e) {
                        continue;
                    }
                    // Keeps the largest height-to-width ratio, so the tallest image fits. For
                    // example, 300x750 gives 0.4 and 400x800 gives 0.5, so 0.5 wins.
                    if (aspectRatio > maxAspectRatio) {
                        maxAspectRatio = aspectRatio;
                    }
                }
            }
            if (maxAspectRatio > 0) {
                ViewGroup.LayoutParams layoutParams = mTllBannerContainer.getLayoutParams();
                // Height is the ratio times the screen width minus two d_16 margins. For example,
                // ratio 0.5, a 1080 px screen and d_16 of 48 px give 0.5 * (1080 - 96) = 492 px;
                // the int cast truncates any fraction.
                layoutParams.height = (int) (maxAspectRatio * (ScreenUtils.getScreenWidth() - ScreenUtils.getDimensionPixel(R.dimen.d_16) * 2));
                mTllBannerContainer.setLayoutParams(layoutParams);
                mTllBannerContainer.setVisibility(View.VISIBLE);
            }
        } else {
            mTllBannerContainer.setVisibility(View.GONE);
        }


        if (anchorCenterBannerResponse.data != null &&
                anchorCenterBannerResponse.data.size() == 1) {
            // A single page has nothing to rotate to, so autoplay and swiping are turned off. With
            // more pages, the banner's current settings are left unchanged.
            mBannerRecommend.setAutoPlayAble(false);
            mBannerRecommend.setAllowUserScrollable(false);
        }
        // Pages advance every 5000 ms while autoplay is on.
        mBannerRecommend.setAutoPlayInterval(5000);
        mBannerRecommend.setAdapter((BGABanner.Adapter<View, AnchorCenterBannerResponseInfo>) this::bindBanner);
        mBannerRecommend.setData(R.layout.item_anchor_center_list_banner, anchorCenterBannerResponse.data, new ArrayList<>());
    }

    // Handles the item clicks; invoked through the single-click aspect
    static final void handleViewClick(AnchorCenterActivity activity, View view, JoinPoint joinPoint) {
        // Compared by id because one handler serves every bound row. An id that matches no branch
        // does nothing.
        if (view.getId() == R.id.il_earnings) {
            Intent intent = new Intent(activity, UserEarningsActivity.class);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.il_signing) {
            // This branch only starts a presenter request; it opens no screen itself.
            activity.getPresenter().loadAssociationDetails();
        } else if (view.getId() == R.id.il_live_record) {
            LiveRecordActivity.openRecordPage();
        } else if (view.getId() == R.id.il_contribution) {
            FansContributionActivity.start(UserProfileCache.getInstance().getUserId2(), "mine_fragment");
        } else if (view.getId() == R.id.il_fans_group) {
            CyvaLiaActivity.start(activity);
        } else if (view.getId() == R.id.il_forbidden) {
            // The forbidden and achievement pages pass the user id in a QueryMap sent as the
            // serializable url_query extra. The personal activity and coach-mode pages pass it as
            // a plain string extra, and the manager page passes no id.
            ShowmeUrlUtil.QueryMap params = new ShowmeUrlUtil.QueryMap();
            params.put("anchorId", UserProfileCache.getInstance().getUserId2());
            RouterHolder.getInstance()
                    .build("/web/activity")
                    .withString("url", ShowmeConstants.GameUrls.forbiddenUrl)
                    .withSerializable("url_query", params)
                    .navigation();
        } else if (view.getId() == R.id.il_achievement) {
            ShowmeUrlUtil.QueryMap params = new ShowmeUrlUtil.QueryMap();
            params.put("targetUserId", UserProfileCache.getInstance().getUserId2());
            RouterHolder.getInstance()
                    .build("/web/activity")
                    .withString("url", ShowmeConstants.GameUrls.achievementUrl)
                    .withSerializable("url_query", params)
                    .navigation();
        } else if (view.getId() == R.id.il_manager) {
            RouterHolder.getInstance()
                    .build("/web/activity")
                    .withString("url", ShowmeConstants.GameUrls.managerUrl)
                    .navigation();
        } else if (view.getId() == R.id.il_personal_activity) {
            RouterHolder.getInstance()
                    .build("/web/activity")
                    .withString("url", ShowmeConstants.GameUrls.personalActivityUrl)
                    .withString("anchorId", UserProfileCache.getInstance().getUserId2())
                    .navigation();
        } else if (view.getId() == R.id.il_record_coach_mode_data) {
            RouterHolder.getInstance()
                    .build("/web/activity")
                    .withString("url", ShowmeConstants.GameUrls.coachModeDataUrl)
                    .withString("targetUserId", UserProfileCache.getInstance().getUserId2())
                    .navigation();
        }
    }

    @OnClick
    @SingleClick2
    public void onViewClicked(View view) {
        try {
            // Builds the join point for this call and wraps handleViewClick in
            // AnchorCenterActivityClickClosure, with the activity, view and join point in that
            // order. It hands the closure to the aspect's around advice, and the handler runs when
            // the advice proceeds.
            JoinPoint joinPoint = Factory.makeJP(viewClickStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AnchorCenterActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    @Override
    protected void setupToolBar(ToolBarView mToolBar) {
        super.setupToolBar(mToolBar);
        mToolBar.setTitleText(getString(R.string.my_anchor_center));
        mToolBar.setTitleTextSize(1, 16.0F);
    }


    @Override
    public void showAssociationNotJoined() {
        // Opens ChoiceGuildActivity with no extras.
        Intent intent = new Intent(this, ChoiceGuildActivity.class);
        startActivity(intent);
    }


    @Override
    public void showAssociationDetails(AssociationDetailsResponse associationDetails) {
        Intent intent = new Intent(this, SigningDetailActivity.class);
        // Passes the whole response under the "object" key, so AssociationDetailsResponse must be
        // a type an Intent extra can hold.
        intent.putExtra("object", associationDetails);
        startActivity(intent);
    }

    @Override
    public void showSportMeetCoachMember(Boolean isAgree) {
        // When the flag is false the row is set to GONE, so it takes no space in the list.
        if (isAgree) {
            mIlRecordCoachModeData.setVisibility(View.VISIBLE);
        } else {
            mIlRecordCoachModeData.setVisibility(View.GONE);
        }
    }


    @Override
    protected AnchorCenterPresenter createPresenter() {
        return new AnchorCenterPresenter();
    }

    /**
     * Rethrows the Throwable unchanged. T is inferred unchecked at the call site, so a checked
     * exception passes without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
