/*
 * Offers an audience member audio, video or cancel choices for a connection request. initViews
 * puts the layout into its choosing state, showing the choice panel and title and hiding the
 * status panel and cancel button. Each recognised tap asks BusRegistry for a SytaToActionListener
 * and calls the matching method, so the dialog keeps no listener field of its own. Taps on any
 * other id are ignored.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.showme.av.R;

public class LiveRoomDialogSytaToAudience2 extends CommonDialog {
    @BindView(R.id.av_room_link_mic_choose)
    LinearLayout mAvRoomSytaToChoose;
    @BindView(R.id.av_room_link_mic_linking_type)
    ImageView mAvRoomSytaToLinkingType;
    @BindView(R.id.av_room_link_mic_tip)
    TextView mAvRoomSytaToTip;
    @BindView(R.id.av_room_link_mic_status)
    LinearLayout mAvRoomSytaToStatus;
    @BindView(R.id.av_room_link_mic_title)
    TextView mAvRoomSytaToTitle;
    @BindView(R.id.av_room_link_mic_cancel)
    TextView mAvRoomSytaToCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_link_mic;
    }

    @Override
    protected void initViews(Context context) {
        mAvRoomSytaToChoose.setVisibility(View.VISIBLE);
        mAvRoomSytaToStatus.setVisibility(View.GONE);
        mAvRoomSytaToCancel.setVisibility(View.GONE);
        mAvRoomSytaToTitle.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.av_link_mic_audio) {
            BusRegistry.INSTANCE.create(SytaToActionListener.class).onAudioSytaTo();
        } else if (viewId == R.id.av_link_mic_video) {
            BusRegistry.INSTANCE.create(SytaToActionListener.class).onVideoSytaTo();
        } else if (viewId == R.id.av_room_link_mic_cancel) {
            BusRegistry.INSTANCE.create(SytaToActionListener.class).onCancelSytaTo();
        }
    }

    /**
     * The binding attaches this to the root view; with its empty body, a tap that lands outside
     * the buttons is taken and has no effect.
     */
    @OnClick
    public void onViewClicked() {
    }

    protected LiveRoomDialogSytaToAudience2() {
        super(null);
    }

    public interface SytaToActionListener {
        void onAudioSytaTo();

        void onVideoSytaTo();

        void onCancelSytaTo();
    }
}
