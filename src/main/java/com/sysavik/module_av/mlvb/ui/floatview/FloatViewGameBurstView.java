/*
 * A floating pendant view built on FloatViewBaseView and driven by a FloatGameBurstPresenter, with
 * fields annotated for ButterKnife binding against the layout returned by getLayoutId. onInit
 * connects the draggable container's touch callbacks to EventBus posts. A tap asks for a web
 * dialog with the controller's anchor URL, while press and release post events that block and then
 * restore scrolling and transitions around it. onShow puts the container back in place and hides
 * the view. setVisible does not touch visibility; it only dismisses the result dialog when one is
 * showing.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGameBurstResult;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout;
import com.sysavik.showme.av.R;

import rxbus.EventBus;
import floatcontrol.FloatGameBurstPresenter;

public class FloatViewGameBurstView extends FloatViewBaseView<FloatGameBurstPresenter> {
    private LiveRoomDialogGameBurstResult resultDialog;

    public FloatViewGameBurstView(@NonNull Context context) {
        super(context);
    }

    public FloatViewGameBurstView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewGameBurstView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.lly_game_ing_bottom)
    LinearLayout mLlyGameIngBottom;
    @BindView(R.id.iv_head_bg)
    ImageView mIvHeadBg;
    @BindView(R.id.lly_game_end_top)
    LinearLayout mLlyGameEndTop;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_room_banner)
    TextView mTvRoomBanner;
    @BindView(R.id.tv_hour_rank_value)
    TextView mTvHourRankValue;
    @BindView(R.id.tv_total_rank_value)
    TextView mTvTotalRankValue;
    @BindView(R.id.tv_sweet_value)
    TextView mTvSweetValue;
    @BindView(R.id.tv_game_ing_boom)
    TextView mTvGameIngBoom;
    @BindView(R.id.tv_game_ing_boom_next)
    TextView mTvGameIngBoomNext;
    @BindView(R.id.rly_game_ing_top)
    RelativeLayout mRlyGameIngTop;
    @BindView(R.id.lly_game_end_bottom)
    LinearLayout mLlyGameEndBottom;
    @BindView(R.id.tv_boom_update)
    TextView mTvBoomUpdate;
    @BindView(R.id.tv_game_end_boom_num)
    TextView mTvGameEndBoomNum;
    @BindView(R.id.game_container)
    TouchMoveLayout mGameContainer;


    /**
     * The visible argument is not read. The only effect is closing resultDialog if it is non-null
     * and showing.
     */
    @Override
    public void setVisible(boolean visible) {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
    }

    @Override
    protected void onInit(Context context) {
        mGameContainer.setTouchListener(new TouchMoveLayout.TouchListener() {
            @Override
            public void onClick() {
                // The URL is read from the controller at each tap, not stored when the listener is
                // created.
                EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData(controller.getAnchorUrl()));
            }

            @Override
            public void onMove() {
            }

            @Override
            public void onDown() {
                // Stop the surrounding room from scrolling while the pendant is being touched
                EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(Boolean.TRUE));
                EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant", false)));
            }

            @Override
            public void onDeleteArea(Boolean flag) {

            }

            // Mirrors onDown with the opposite values, FALSE for DisTrans and true for the
            // TouchPendant CanScroll entry. The state posted by onDown lasts until this runs.
            @Override
            public void onUp() {
                EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(Boolean.FALSE));
                EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant", true)));
            }
        });
    }


    @Override
    protected void onShow() {
        // The position is reset first, so the next time the view is made visible it starts from
        // the default place instead of where it was last dragged.
        mGameContainer.resetPosition();
        setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_game_burst;
    }

    /**
     * Passes this view to the presenter, so the presenter and the view refer to each other.
     */
    @Override
    public FloatGameBurstPresenter createController() {
        return new FloatGameBurstPresenter(this);
    }
}
