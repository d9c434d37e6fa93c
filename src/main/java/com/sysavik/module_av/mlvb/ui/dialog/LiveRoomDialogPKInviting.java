/*
 * Shows a top-anchored, non-focusable invitation banner for a PK challenge. showInviteInfo fills
 * it with the inviter's name, avatar and a title chosen by invite type, and setRejectCount fills
 * in a formatted count. The view fields are set by the companion binding class, so both fill
 * methods need the layout bound first. Rejecting dismisses the dialog and posts a "PKReject"
 * AudioInteraction on the shared EventBus. Accepting only posts "PKAccept" and leaves the dialog
 * showing.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.showme.av.R;

import rxbus.EventBus;

public class LiveRoomDialogPKInviting extends CommonDialog {


    public LiveRoomDialogPKInviting(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean keepNotFocusable() {
        return true;
    }

    /**
     * Places the dialog just below the status bar plus an 8dp gap, given as a fraction of screen
     * height. The float cast on the sum keeps the division from truncating to 0. For example, a
     * 72px status bar and a 24px gap on a 2400px screen give 96 / 2400 = 0.04. The context must be
     * a FragmentActivity or the cast throws ClassCastException.
     */
    @Override
    protected float getYOffsetRatio(Context context) {
        return (float) (StatusBarUtils.getStatusBarHeight((FragmentActivity) context) +
                DimenUtil.getDimenPx(R.dimen.d_8)) / DimenUtil.getScreenHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_pk_invite;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.TopDialog_AnimationStyle;
    }

    @Override
    protected void initViews(Context context) {
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @BindView(R.id.av_room_pk_inviter_avatar)
    ImageView mAvRoomPkInviterAvatar;
    @BindView(R.id.av_room_pk_inviter_name)
    TextView mAvRoomPkInviterName;
    @BindView(R.id.av_room_pk_inviting_container)
    BackgroundView mAvRoomPkInvitingContainer;
    @BindView(R.id.av_room_pk_reject_count)
    TextView mAvRoomPkRejectCount;
    @BindView(R.id.av_room_pk_inviter_title)
    TextView mAvRoomPKInviterTitle;

    @OnClick({R.id.av_room_pk_reject, R.id.av_room_pk_accept})
    public void onViewClicked(View v) {
        // Both buttons share this handler, so the id of the clicked view picks the branch.
        int i = v.getId();
        if (i == R.id.av_room_pk_reject) {
            dismiss();
            EventBus.getInstance().post(new AudioInteraction("PKReject"));
        } else if (i == R.id.av_room_pk_accept) {
            EventBus.getInstance().post(new AudioInteraction("PKAccept"));
        }
    }

    public void showInviteInfo(Integer moodType, String userName, String userIcon) {
        mAvRoomPkInviterName.setText(userName);
        ImageLoadUtils.loadAvatar(userIcon, mAvRoomPkInviterAvatar);

        // The type constant is the receiver of equals, so any moodType matching none of the three
        // types gets the default happy title. The Plunder text goes through Html.fromHtml so
        // markup in that resource is rendered.
        if (ShowmeConstants.InviteType.Gesture.getType().equals(moodType)) {
            this.mAvRoomPKInviterTitle.setText(R.string.pk_invite_gesture);
        } else if (ShowmeConstants.InviteType.Expression.getType().equals(moodType)) {
            this.mAvRoomPKInviterTitle.setText(R.string.pk_invite_expression);
        } else if (ShowmeConstants.InviteType.Plunder.getType().equals(moodType)) {
            this.mAvRoomPKInviterTitle.setText(Html.fromHtml(getContext().getResources().getString(R.string.plunder_invite_pk)));
        } else {
            this.mAvRoomPKInviterTitle.setText(R.string.pk_invite_happy);
        }
        showImmersive();
    }

    public void setRejectCount(long rejectCount) {
        // The long is turned into a String by concatenation before formatting, so 3 reaches the
        // placeholder as "3".
        mAvRoomPkRejectCount.setText(getContext().getString(R.string.av_room_pk_reject, rejectCount + ""));
    }
}
