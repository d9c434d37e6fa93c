/*
 * Shows a full-screen translucent overlay with a tip placed beside a given screen position, and
 * removes it on a tap. showGuide posts DisTrans, CanScroll and DisplayCutColor interactions on the
 * event bus, positions the tip, and shows both this view and a caller-supplied mask view. Tapping
 * either one calls hideGuide, which hides both views, posts the opposite values and writes false
 * to a boolean flag through SpUtil. setVisible and onShow do nothing here.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import java.util.List;

import floatcontrol.FloatPendantGuidePresenter;

import rxbus.EventBus;

public class FloatViewPendantGuideView extends FloatViewBaseView<FloatPendantGuidePresenter> {
    @BindView(R.id.tv_guide_tip)
    TextView mTvGuideTip;
    /**
     * Kept so hideGuide can hide the mask as well. It stays null until showGuide runs, which is
     * why hideGuide checks it.
     */
    private View maskView;

    public FloatViewPendantGuideView(@NonNull Context context) {
        super(context);
    }

    public FloatViewPendantGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewPendantGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onRootClick(View v) {
        hideGuide();
    }

    @Override
    protected void onInit(Context context) {
        // The overlay fills its parent, and the root click listener hides it, so a tap anywhere on
        // it dismisses the guide. The background colour is the same one showGuide posts as
        // DisplayCutColor.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ScreenUtils.getColor(R.color.c40000000));
        setOnClickListener(v -> onRootClick(v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_pendant_guide;
    }

    public void hideGuide() {
        setVisibility(View.GONE);
        SpUtil.putBoolean("GAME_YEAR_2020", false);
        View view = maskView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        EventBus.getInstance().post(new CommonInteraction("DisplayCutColor").setData(0));
        EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(Boolean.FALSE));
        // The scroll change is tagged with the PendantGuide key and true, undoing the false sent
        // by showGuide.
        EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("PendantGuide", true)));
    }

    @Override
    public void setVisible(boolean isVisible) {

    }

    @Override
    protected void onShow() {

    }

    @Override
    public FloatPendantGuidePresenter createController() {
        return new FloatPendantGuidePresenter(this);
    }

    public void showGuide(List<Integer> location, View maskView) {
        EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(Boolean.TRUE));
        EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("PendantGuide", false)));
        this.maskView = maskView;
        // location must hold at least two entries. Index 0 becomes the tip's top margin, and index
        // 1 plus d_6 becomes its right margin; e.g. [300, 40] with d_6 at 18 px gives 300 and 58.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTvGuideTip.getLayoutParams();
        params.topMargin = location.get(0);
        params.rightMargin = location.get(1) + ScreenUtils.getDimenPx(R.dimen.d_6);
        setVisibility(View.VISIBLE);
        // maskView must not be null here. Its click listener also routes to hideGuide.
        this.maskView.setVisibility(View.VISIBLE);
        maskView.setOnClickListener(view -> onMaskClick(view));
        EventBus.getInstance().post(new CommonInteraction("DisplayCutColor").setData(ScreenUtils.getColor(R.color.c40000000)));
    }

    private void onMaskClick(View view) {
        hideGuide();
    }
}
