/*
 * A centered confirmation dialog, with the background dimmed at 0.4, showing one PK prop's large
 * image and name. showProp fills the views, so it must be called after the binding class has set
 * them. A confirm tap becomes a "PKApplyAudienceProp" AudioInteraction on the EventBus, while
 * cancel dismisses.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkProp;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.showme.av.R;

import rxbus.EventBus;

public class LiveRoomDialogPKPropConfirm extends CommonDialog {

    public LiveRoomDialogPKPropConfirm(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_pk_prop_confirm;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @BindView(R.id.av_room_pk_prop_title)
    TextView mAvRoomPkPropTitle;
    @BindView(R.id.av_room_pk_prop_thumbnail)
    ImageView mAvRoomPkPropThumbnail;
    @BindView(R.id.av_room_pk_prop_name)
    TextView mAvRoomPkPropName;
    @BindView(R.id.av_room_pk_prop_confirm_tv)
    TextView mAvRoomPkPropConfirmTv;
    @BindView(R.id.av_room_pk_prop_cancel)
    TextView mAvRoomPkPropCancel;

    @OnClick({R.id.av_room_pk_prop_confirm, R.id.av_room_pk_prop_cancel})
    public void onViewClicked(View v) {
        int i = v.getId();
        // Confirm only posts the interaction and leaves the dialog open; cancel is the one branch
        // here that dismisses.
        if (i == R.id.av_room_pk_prop_confirm) {
            EventBus.getInstance().post(new AudioInteraction("PKApplyAudienceProp"));
        } else if (i == R.id.av_room_pk_prop_cancel) {
            dismiss();
        }
    }

    public void showProp(PkProp prop, boolean isUse) {
        ImageLoadUtils.loadRes(prop.getBigDrawableRes(), mAvRoomPkPropThumbnail);
        mAvRoomPkPropName.setText(prop.getNameRes());
        // With isUse false the title and both button texts are left as they already are, whether
        // from the layout or from an earlier call with isUse true.
        if (isUse) {
            mAvRoomPkPropTitle.setText(R.string.av_room_pk_prop_use_title);
            mAvRoomPkPropConfirmTv.setText(R.string.confirm);
            mAvRoomPkPropCancel.setText(R.string.cancel);
        }
    }
}
