/*
 * Shows the figures for one live or party session, chosen by a code passed through the router.
 * launch routes here with the code and the type as extras. getLayoutId reads the type back from
 * the intent to pick one of two layouts, and initWithBundle asks the presenter for the matching
 * detail. The presenter answers through showLiveDetail or showPartyDetail, which reset the status
 * and write formatted values into the bound rows. initWithBundle branches on the type that
 * getLayoutId refreshed, so the layout and the request stay of the same kind.
 */
package com.sysavik.user.mine.record.detail;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.bean.LiveCodeDetail;
import com.sysavik.lib_common.bean.PartyCodeDetail;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;
import router.RouterHolder;


/**
 * liveCode and the record type travel in the route extras; the type is also kept in the static
 * recordType, so the two must be set together by launch.
 */
@Route(path = "/live_record_detail/activity")
public class LiveRecordDetailActivity extends BaseActivity<LiveRecordDetailPresenter> implements LiveRecordDetailView {

    /**
     * Set only when the intent carries a non-empty code; otherwise it stays null and no request is
     * made.
     */
    private String liveCode;
    // 0 shows a live record, any other value a party record
    private static int recordType;
    @BindView(R.id.layout_star)
    ItemLayout mLayoutStar;
    @BindView(R.id.layout_lucky)
    ItemLayout mLayoutLucky;
    @BindView(R.id.layout_total)
    ItemLayout mLayoutTotal;
    @BindView(R.id.layout_start)
    ItemLayout mLayoutStart;
    @BindView(R.id.layout_end)
    ItemLayout mLayoutEnd;
    @BindView(R.id.layout_duration)
    ItemLayout mLayoutDuration;
    @BindView(R.id.layout_uv)
    ItemLayout mLayoutUv;
    @BindView(R.id.layout_peek)
    ItemLayout mLayoutPeek;
    @BindView(R.id.layout_subscription)
    ItemLayout mLayoutSubscription;
    @BindView(R.id.layout_share)
    ItemLayout mLayoutShare;

    public static void launch(String liveCode,int type) {

        // Static, so it is shared by every instance and outlives the activity; the type also
        // travels in the extras so a recreated instance reads its own type.
        recordType=type;

        RouterHolder.getInstance().build("/live_record_detail/activity").withString("liveCode",liveCode).withInt("recordType",type).navigation();

    }

    @Override
    public LiveRecordDetailPresenter createPresenter() {
        return new LiveRecordDetailPresenter();
    }

    @Override
    public int getLayoutId() {

        // The static value is only the fallback for a missing extra. The result is written back so
        // that initWithBundle branches on the same type that chose the layout.
        recordType = getIntent().getIntExtra("recordType", recordType);
        // Type 0 gets the live layout; any other value, such as 1 or -1, gets the party layout.
        if (recordType == 0){
            return R.layout.user_activity_live_record_detail;
        }
        return R.layout.user_activity_party_record_detail;
    }

    @Override
    public void initWithBundle(Bundle bundle) {

        getToolBarView().setTitleText(getString(R.string.detail));
        getToolBarView().setTitleSize(1, 16);
        getToolBarView().setBackgroundColor(getResources().getColor(R.color.c161823));
        getStatusView().setBackgroundColor(getResources().getColor(com.sysavik.lib_showme.R.color.c161823));

        // TextUtils.isEmpty treats null and an empty string alike, so without a code the toolbar
        // is still styled but nothing is loaded.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("liveCode"))){
            liveCode = getIntent().getStringExtra("liveCode");

            // Status 1 is set before the request, and both show methods reset it to 0 when data
            // arrives.
            showStatus(1);
            if (recordType == 0){
                getPresenter().getLiveCodeDetail(liveCode);
            }else {
                getPresenter().getPartyCodeDetail(liveCode);
            }

        }

    }

    /**
     * The first three rows go through formatAmount and the last four through formatCount. The
     * duration row takes getStrDuration as it is, unlike the party path.
     */
    @Override
    public void showLiveDetail(LiveCodeDetail detail) {
        showStatus(0);
        mLayoutStar.setValue(NumberFormatUtils.formatAmount(detail.getReceptions()));
        mLayoutLucky.setValue(NumberFormatUtils.formatAmount(detail.getLuckyCoin()));
        mLayoutTotal.setValue(NumberFormatUtils.formatAmount(detail.getTotalIncome()));
        mLayoutStart.setValue(DateUtils3.formatFullDateTime(detail.getStart()));
        mLayoutEnd.setValue(DateUtils3.formatFullDateTime(detail.getEnd()));
        mLayoutDuration.setValue(detail.getStrDuration());
        mLayoutSubscription.setValue(NumberFormatUtils.formatCount(detail.getFansDifference()));
        mLayoutUv.setValue(NumberFormatUtils.formatCount(detail.getUv()));
        mLayoutPeek.setValue(NumberFormatUtils.formatCount(detail.getPeek()));
        mLayoutShare.setValue(NumberFormatUtils.formatCount(detail.getShares()));
    }

    /**
     * Fills only the star, lucky, start, end and duration rows; the other five keep what the
     * layout shows. Duration here is built from getDuration by formatDuration.
     */
    @Override
    public void showPartyDetail(PartyCodeDetail partyDetail) {
        showStatus(0);
        mLayoutStar.setValue(NumberFormatUtils.formatAmount(partyDetail.getDiamonds()));
        mLayoutLucky.setValue(NumberFormatUtils.formatAmount(partyDetail.getBindDiamonds()));
        mLayoutStart.setValue(DateUtils3.formatFullDateTime(partyDetail.getStartTime()));
        mLayoutEnd.setValue(DateUtils3.formatFullDateTime(partyDetail.getEndTime()));
        mLayoutDuration.setValue(DateUtils3.formatDuration(partyDetail.getDuration()));
    }
}
