/*
 * Binds a carousel group in the home recommend list and reports which pages were seen. setView
 * resets the counters, hides everything for an empty group and sets the title. It then calls
 * showBanner, which sizes the banner, sorts the items, installs the page adapter and page-change
 * listener, and reports the first page once per group. Page changes report the newly selected item
 * to the ExposureTracker built in the constructor. onExposureAllShowState passes the exposure mode
 * to that tracker, and traceComponentView is called from the page click listener.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.service.ComponentTypeLabel;
import com.sysavik.module_main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.exposure.ExposureStateListener;
import exposure2.ExposureTracker;
import live.LiveGroup;
import live.LiveListItem;

/**
 * @Description: 轮播
 */
public class RecommendBannerHolder extends BaseRecommendHolder implements ExposureStateListener {

    private ExposureTracker exposurePresenter;
    /**
     * Ensures the first page is reported only on the first bind of each group, because later page
     * changes are reported through onPageSelected.
     */
    private boolean isFirstCreated = true;
    /**
     * The group whose first page was last reported.
     */
    private LiveGroup exposedGroup;

    public RecommendBannerHolder(View itemView, String traceShowcaseName, String showcaseId) {
        super(itemView, traceShowcaseName, showcaseId);
        exposurePresenter = new ExposureTracker(showcaseId, traceShowcaseName);
    }

    /**
     * bannerInfo is the group's own item list, so the in-place sort below also reorders
     * group.getItems(), which traceComponentView later indexes by position.
     */
    private void showBanner(final LiveGroup group, BGABanner banner, List<LiveListItem> bannerInfo, TextView tvNum, TextView tvTotal, LinearLayout lyIndicator) {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        int bannerWidth = ScreenUtils.getScreenWidth() - (ScreenUtils.dimenPx(R.dimen.d_16) * 2);
        // Height scales the inset width by group.getScore(), adds d_14 twice and truncates to int.
        // For example, a 1080 px screen and d_16 of 48 px give a width of 984; a score of 0.5 and
        // d_14 of 42 px then give 492 + 84 = 576.
        int bannerHeight = (int) (group.getScore() * bannerWidth + ScreenUtils.dimenPx(R.dimen.d_14) * 2);
        params.height = bannerHeight;
        banner.setLayoutParams(params);
        // Auto play is turned on only when there is more than one page, using an interval of 5000.
        if (group.getItems().size() > 1) {
            banner.setAutoPlayAble(true);
            banner.setAutoPlayInterval(5000);
        } else {
            banner.setAutoPlayAble(false);
        }
        banner.setFocusable(true);
        banner.setVisibility(View.VISIBLE);
        // Sorts by LiveListItem's natural order before the data reaches the banner, so page
        // positions match the sorted list.
        Collections.sort(bannerInfo);
        banner.setAdapter(new RecommendBannerHolder$1(this, tvNum, tvTotal, group));
        // An empty list is passed as the tips argument.
        banner.setData(R.layout.main_item_banner_detail, bannerInfo, new ArrayList<>());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (exposurePresenter != null) {
                    exposurePresenter.onItemExposed(group, bannerInfo.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The group comparison is by reference. Rebinding the same group object skips the report,
        // while binding a different object, even with equal contents, reports its first page
        // again.
        if (isFirstCreated || group != exposedGroup) {
            isFirstCreated = false;
            exposedGroup = group;
            if (!bannerInfo.isEmpty() && exposurePresenter != null) {
                exposurePresenter.onItemExposed(group, bannerInfo.get(0));
            }
        }
        // The counter row is shown only for two or more pages.
        if (bannerInfo.size() > 1) {
            lyIndicator.setVisibility(View.VISIBLE);
        } else {
            lyIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * adapterPosition is used both as an index into the group's items and, through nextIndex, as
     * the sent index, so it must lie within the item list. The event is ClickBannerComponent,
     * carrying that item's id.
     */
    final void traceComponentView(LiveGroup group, int adapterPosition) {
        Map<TraceEventField, String> param = new HashMap<>();
        param.put(TraceEventField.showcaseId, mShowcaseId);
        param.put(TraceEventField.showcaseName, mTraceShowcaseName);
        param.put(TraceEventField.componentId, group.getName());
        param.put(TraceEventField.componentName, group.getIconUrl());
        param.put(TraceEventField.itemId, group.getItems().get(adapterPosition).getItemId());
        param.put(TraceEventField.index_id, String.valueOf(ComponentTypeLabel.getInstance().nextIndex(adapterPosition)));
        TraceManager.getInstance().trace(TraceEvent.ClickBannerComponent, param);
    }

    public ExposureTracker getExposurePresenter() {
        return exposurePresenter;
    }

    /**
     * Passes the mode to the tracker's setMode.
     */
    @Override
    public void onExposureAllShowState(int exposureMode) {
        if (exposurePresenter != null) {
            exposurePresenter.setMode(exposureMode);
        }
    }

    @Override
    public void setView(final LiveGroup group) {
        BGABanner banner = getView(R.id.banner_recommend);
        final TextView tvNum = getView(R.id.tv_num_indicator_molecule);
        final TextView tvTotal = getView(R.id.tv_num_indicator_denominator);
        LinearLayout lyIndicator = getView(R.id.lly_indicator);

        // Counters are cleared first, so a reused view shows no old numbers until a page is
        // filled.
        tvNum.setText("");
        tvTotal.setText("");
        TextView tvTitle = getView(R.id.tv_title);
        if (getAdapterPosition() > 2) {
            banner.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }
        // An empty group hides the banner, title and counter row and returns before showBanner; a
        // null item list would throw on this line.
        if (group.getItems().size() == 0) {
            banner.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            lyIndicator.setVisibility(View.GONE);
            return;
        }
        /*显示组件标题*/
        if (TextUtils.isEmpty(group.getCoverUrl())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(group.getCoverUrl());
        }
        showBanner(group, banner, group.getItems(), tvNum, tvTotal, lyIndicator);
    }
}
