/*
 * Shows a centred, dimmed prompt saying a balance is too low and offering a top-up button. Callers
 * set a listener and a type, then call setState, which fills the title, message, icon and button
 * text for one of two balance kinds and then shows the dialog. A tap on the charge button reports
 * that same state back through ChargeListener, and the close button dismisses. Views are found in
 * initViews with findViewById, so setState only works after they exist.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.showme.av.R;

public class LiveRoomDialogLeadCharge extends CommonDialog {
    /**
     * Last value passed to setState, echoed unchanged to onChargeClick.
     */
    private int state = 0;
    /**
     * Chooses the message text in setState: 0 and 1 each have their own string, and any other
     * value leaves the message as it was. It must be set before setState, which reads it.
     */
    private int type = 0;
    private ChargeListener chargeListener;
    private TextView titleView, contentView;
    private ImageView iconView;
    private TextView buttonTextView;

    public LiveRoomDialogLeadCharge(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_lead_charge;
    }

    @Override
    protected void initViews(Context context) {
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        iconView = findViewById(R.id.icon);
        buttonTextView = findViewById(R.id.bnt_text);
    }

    @OnClick
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // If no listener is set, a tap on the charge button does nothing and the dialog stays
        // open.
        if (viewId == R.id.av_lead_charge) {
            if (chargeListener != null) {
                chargeListener.onChargeClick(state);
            }
        } else if (viewId == R.id.av_room_lead_charge_close) {
            dismiss();
        }
    }

    @Override
    protected float getDimAmount() {
        return 0.45f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    public void setChargeListener(ChargeListener chargeListener) {
        this.chargeListener = chargeListener;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
        // Only 1 selects the second branch; 0, 2, -1 or any other value take this first set of
        // texts and the charge icon. Example: setType(1) then setState(0) shows the no-money title
        // with the recharging message.
        if (state != 1) {
            titleView.setText(R.string.av_room_gift_no_money_title);
            if (type == 0) {
                contentView.setText(R.string.av_room_gift_no_money);
            } else if (type == 1) {
                contentView.setText(R.string.time_gift_bag_recharging);
            }

            iconView.setBackgroundResource(R.drawable.av_room_charge_icon);
            buttonTextView.setText(R.string.av_room_gift_go_charge);
        } else {
            titleView.setText(R.string.elebean_no_enough);
            if (type == 0) {
                contentView.setText(R.string.av_room_gift_no_elebean);
            } else if (type == 1) {
                contentView.setText(R.string.time_gift_bag_exchanging);
            }
            iconView.setBackgroundResource(R.drawable.av_room_charge_ele_bean_icon);
            buttonTextView.setText(R.string.av_room_gift_go_charge_elebean);
        }

        // Showing is the last step, so each setState call both refreshes the texts and displays
        // the dialog.
        showImmersive();
    }

    public interface ChargeListener {
        void onChargeClick(int veriState);
    }
}
