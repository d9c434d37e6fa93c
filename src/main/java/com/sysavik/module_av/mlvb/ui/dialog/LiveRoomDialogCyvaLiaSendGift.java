/*
 * Shows a centred, dimmed dialog for sending a gift, whose views come from its @BindView fields. A
 * caller passes a GiftSendInfoEntity to setGiftInfo, which stores it and fills the thumbnail, name
 * and coin text. The send button then posts that stored entity on the EventBus and closes the
 * dialog, while the close button only closes it.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import rxbus.EventBus;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction;
import com.sysavik.showme.av.R;

public class LiveRoomDialogCyvaLiaSendGift extends CommonDialog{
    @BindView(R.id.rly_send_gift_bg)
    RelativeLayout mRlySendGiftBg;
    @BindView(R.id.tv_gift_coin)
    TextView mTvGiftCoin;
    @BindView(R.id.tv_gift_thumbnail)
    ImageView mIvGiftThumbnail;
    @BindView(R.id.tv_gift_name)
    TextView mTvGiftName;

    /**
     * Read by the send click. If setGiftInfo was never called it stays null, and the posted
     * interaction carries null data.
     */
    private GiftSendInfoEntity giftInfo;

    public LiveRoomDialogCyvaLiaSendGift(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_fans_club_send_gift;
    }

    @Override
    protected void initViews(Context context) {

    }

    /**
     * One handler serves both buttons and branches on the clicked view's id; a click on any other
     * id does nothing.
     */
    @OnClick({R.id.bgv_send_gift, R.id.iv_close})
    @SingleClick2
    public void onViewClicked(View view) {
        if(view.getId() == R.id.bgv_send_gift){
            // The event is tagged SignInCyvaLia and carries giftInfo, and it is posted before the
            // dialog is dismissed.
            EventBus.getInstance().post(new ButtonInteraction("SignInCyvaLia").setData(giftInfo));
            dismiss();
        }else if(view.getId() == R.id.iv_close){
            dismiss();
        }
    }

    /**
     * giftInfo must not be null and the bound views must already be set, or the calls below throw
     * NullPointerException.
     */
    public void setGiftInfo(GiftSendInfoEntity giftInfo){
        this.giftInfo = giftInfo;
        ImageLoadUtils.load(giftInfo.getThumbnailUrl(),mIvGiftThumbnail);
        mTvGiftName.setText(this.giftInfo.getName());
        // The value is cast to int before it is joined into a string, so a fractional value such
        // as 120.75 would show as 120.
        mTvGiftCoin.setText("" + (int) this.giftInfo.getContributions());
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }
}
