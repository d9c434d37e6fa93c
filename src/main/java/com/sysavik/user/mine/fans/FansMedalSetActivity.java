/*
 * Lets the user apply for a fans medal name and shows the state of the latest application.
 * initData3 asks the presenter for the recent medal. showMedalDetail then clears the input,
 * renders the medal preview, and sets the status text, colours and button visibility from
 * detail.status. Typing redraws the preview with the typed text and dims the submit button while
 * the input is empty. A tap on the button reaches onViewClicked, which passes through
 * SingleClickAspect2 before submitMedalName sends the name; the server's reply comes back through
 * showMedalDetail.
 */
package com.sysavik.user.mine.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.FansMedal;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.SimpleTextWatcher;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.user.R;

import inputfilter.CharacterInputFilter;
import inputfilter.LengthInputFilter;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class FansMedalSetActivity extends BaseActivity<FansMedalSetPresenter> implements FansMedalSetView {

    /**
     * Built once in the static initializer and reused by every onViewClicked call to make its join
     * point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    @BindView(R.id.tv_medal)
    TextView mTvMedal;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.bt_text)
    TextView mBtText;
    @BindView(R.id.bt)
    BackgroundView mBt;
    @BindView(R.id.tv_declare)
    TextView mTvDeclare;

    static {
        // This must run before any click, since onViewClicked reads onViewClickedStaticPart.
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory;
        // Describes onViewClicked(View) as a method-execution join point for the aspect.
        onViewClickedStaticPart = (factory = new Factory("FansMedalSetActivity.java", FansMedalSetActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.sysavik.user.mine.fans.FansMedalSetActivity", "android.view.View", "v", "",
                "void"), 112);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FansMedalSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FansMedalSetPresenter createPresenter() {
        return new FansMedalSetPresenter();
    }

    @Override
    protected void onStatusViewReady(MultiStatusView multiStatusView) {
        super.onStatusViewReady(multiStatusView);
        // The status view's listener reloads the screen data through onConfirmClick, which calls
        // initData3.
        multiStatusView.setStatusDetails(4, 0, 0, 0, v ->
                onConfirmClick(v)
        );
    }


    @Override
    protected void setupToolBar(ToolBarView toolBar) {
        super.setupToolBar(toolBar);
        toolBar.setBackgroundColor(ScreenUtils.getColor(R.color.c161823));
        toolBar.setTitleText(getString(R.string.fans_medal_set));
        toolBar.setRightText(getResources().getString(R.string.fans_medal_change_record));
        toolBar.setItemTextColor(2, getResources().getColor(R.color.c686868));
        toolBar.setItemTextSize(1, 16.0f);
        toolBar.setItemTextSize(2, 12.0f);

        // The right-hand item, labelled as the change record, opens FansMedalHistoryActivity.
        toolBar.setOnRightClickListener(v -> {
            startActivity(new Intent(this, FansMedalHistoryActivity.class));
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_fans_medal_set;
    }

    // Runs the click through the single-click aspect before submitMedalName.
    @SingleClick2
    @OnClick(R.id.bt)
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // The order matters: FansMedalSetActivityClickCall reads the activity at index 0, the
            // view at 1 and the join point at 2.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new FansMedalSetActivityClickCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect leaves unchanged, checked ones included, through
            // rethrow's generic cast.
            throw rethrow(throwable);
        }
    }

    @Override
    public void initWithBundle(Bundle extras) {
        // Filters apply in array order: CharacterInputFilter first, then a LengthInputFilter built
        // with 6.
        mEt.setFilters(new InputFilter[]{new CharacterInputFilter(), new LengthInputFilter(6)});
        mEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The preview uses the skinImage set by the latest showMedalDetail, which is null
                // until a detail with a body has arrived.
                MedalRenderer.showSkinOrFansMedal(mTvMedal, 1, s.toString(), R.dimen.d_30, skinImage);
                // Empty text gives the button and its label half alpha; submitMedalName separately
                // refuses empty text.
                if (IdGenerator.isEmpty(s)) {
                    mBt.setBackgroundAlpha(0.5f);
                    mBtText.setAlpha(0.5f);
                } else {
                    mBt.setBackgroundAlpha(1);
                    mBtText.setAlpha(1);
                }
            }
        });

        mTvDeclare.setText(getPresenter().buildDeclareText());
    }

    private void onConfirmClick(View v) {
        initData3();
    }

    @Override
    public void initData3() {
        super.initData3();
        getPresenter().loadRecentMedal();
    }

    /**
     * Set by showMedalDetail and read by the text watcher, so typed previews keep the current
     * skin.
     */
    public CyvaLiaMemberDetail.SkinImage skinImage;

    @Override
    public void showMedalDetail(FansMedal.DetailBean detail) {
        showStatus(0);
        // Clearing the text fires the watcher, which redraws the preview with empty text and dims
        // the button; the preview is then redrawn again below.
        mEt.setText("");

        // With no earlier application, the status line is hidden and the button shown; the hint
        // stays as it was.
        if (detail == null) {
            mTvStatus.setVisibility(View.GONE);
            mBt.setVisibility(View.VISIBLE);
            return;
        }
        skinImage = detail.skinImage;

        String expectedMedalName = detail.expectedMedalName;
        // Without an expected name, the preview is drawn empty and the generic prompt becomes the
        // hint; otherwise the expected name fills both the preview and the hint.
        if (expectedMedalName == null || expectedMedalName.length() <= 0) {
            MedalRenderer.showSkinOrFansMedal(mTvMedal, 1, "", R.dimen.d_30, detail.skinImage);
            mEt.setHint(getResources().getString(R.string.fans_medal_input));
        } else {
            MedalRenderer.showSkinOrFansMedal(mTvMedal, 1, detail.expectedMedalName, R.dimen.d_30, detail.skinImage);
            mEt.setHint(detail.expectedMedalName);
        }


        mTvStatus.setVisibility(View.VISIBLE);
        String status = detail.status;
        // A null status leaves the status line visible but keeps its earlier text, icon and input
        // state. An unrecognised status does the same, since the switch has no default.
        if (status == null) {
            return;
        }

        switch (status) {
            case "Approved":
                mEt.setEnabled(true);
                FansMedal.DetailBean.NextApplicableEntryBean nextApplicableEntry = detail.nextApplicableEntry;
                int intervalDays = nextApplicableEntry.intervalDays;
                int restTimes = nextApplicableEntry.restTimes;
                // The text is chosen from the next-entry counts. For example, restTimes 0 gives
                // the cannot-change text; restTimes 2 with intervalDays 3 gives the delayed text
                // formatted with 3 and 2; restTimes 2 with intervalDays 0 gives the change text
                // formatted with 2.
                if (restTimes <= 0) {
                    mTvStatus.setText(R.string.fans_medal_approved_cant);
                } else {
                    if (intervalDays > 0){
                        mTvStatus.setText(IdGenerator.format(R.string.fans_medal_approved_delay, intervalDays, nextApplicableEntry.restTimes));
                    } else {
                        mTvStatus.setText(IdGenerator.format(R.string.fans_medal_approved_change, restTimes));
                    }
                }
                mTvStatus.setTextColor(ScreenUtils.getColor(R.color.c72DF5D));
                mIvStatus.setBackgroundResource(R.drawable.fans_medal_aprrove);
                mBt.setVisibility(View.VISIBLE);
                break;
            case "In_Progress":
                // While an application is in progress, the input is disabled and the submit button
                // is hidden.
                mEt.setEnabled(false);
                mTvStatus.setText(R.string.fans_medal_progress);
                mTvStatus.setTextColor(ScreenUtils.getColor(R.color.cB2B2B2));
                mIvStatus.setBackgroundResource(R.drawable.fans_medal_progress);
                mBt.setVisibility(View.GONE);
                break;
            case "Rejected":
                mEt.setEnabled(true);
                // The rejection text is formatted with the server's finalRemark.
                mTvStatus.setText(IdGenerator.format(R.string.fans_medal_reject, detail.finalRemark));
                mTvStatus.setTextColor(ScreenUtils.getColor(R.color.cFF4D44));
                mIvStatus.setBackgroundResource(R.drawable.fans_medal_rejected);
                mBt.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Called by FansMedalSetActivityClickCall when the aspect proceeds with a click.
     */
    static final void submitMedalName(FansMedalSetActivity activity, View view, JoinPoint joinPoint) {
        // Empty input, as judged by IdGenerator.isNotEmpty, is dropped without sending a request.
        if (!IdGenerator.isNotEmpty(activity.mEt.getText())) {
            return;
        }
        activity.getPresenter().submitMedal2(activity.mEt.getText().toString());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause. The
        // declared RuntimeException is never returned; callers write throw rethrow(...) to end the
        // flow.
        throw (T) thrown;
    }

}
