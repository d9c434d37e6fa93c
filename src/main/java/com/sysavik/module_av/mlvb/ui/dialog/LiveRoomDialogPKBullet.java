/*
 * Shows up to three PK props and sends one when its slot is tapped. setProps fills the slots from
 * AnchorProps. A tap goes through sendProp, which checks the busy flag, the slot index and the
 * remaining quantity, then posts a PKApplyAnchorProp event carrying the prop definition. The
 * tapped slot then bounces with haptic feedback. The rule link posts a WebDialog event with the
 * rule URL.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import rxbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.bean.im.pk.AnchorProps;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.showme.av.R;

public class LiveRoomDialogPKBullet extends CommonDialog {

    @BindView(R.id.av_room_pk_bullet_1_thumbnail)
    ImageView mAvRoomPkBullet1Thumbnail;
    @BindView(R.id.av_room_pk_bullet_1_name)
    TextView mAvRoomPkBullet1Name;
    @BindView(R.id.av_room_pk_bullet_1_quantity)
    TextView mAvRoomPkBullet1Quantity;

    @BindView(R.id.av_room_pk_bullet_2_thumbnail)
    ImageView mAvRoomPkBullet2Thumbnail;
    @BindView(R.id.av_room_pk_bullet_2_name)
    TextView mAvRoomPkBullet2Name;
    @BindView(R.id.av_room_pk_bullet_2_quantity)
    TextView mAvRoomPkBullet2Quantity;

    @BindView(R.id.av_room_pk_bullet_3_thumbnail)
    ImageView mAvRoomPkBullet3Thumbnail;
    @BindView(R.id.av_room_pk_bullet_3_name)
    TextView mAvRoomPkBullet3Name;
    @BindView(R.id.av_room_pk_bullet_3_quantity)
    TextView mAvRoomPkBullet3Quantity;

    @BindView(R.id.av_room_pk_bullet_1_container)
    FrameLayout mAvRoomPkBullet1Container;
    @BindView(R.id.av_room_pk_bullet_2_container)
    FrameLayout mAvRoomPkBullet2Container;
    @BindView(R.id.av_room_pk_bullet_3_container)
    FrameLayout mAvRoomPkBullet3Container;

    //道具图片
    private ImageView[] bulletThumbnails;
    //道具名称
    private TextView[] bulletNames;
    //道具数量
    private TextView[] bulletQuantities;
    //道具容器
    private FrameLayout[] bulletContainers;

    /**
     * The last value given to setProps, including null. sendProp reads quantities from it.
     */
    private AnchorProps anchorProps;

    /**
     * Set from outside through setBusy. While it is true, taps are ignored and post no event.
     */
    private boolean busy;

    public LiveRoomDialogPKBullet(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_pk_bullet;
    }

    /**
     * Groups the bound views into arrays indexed 0 to 2. The null checks keep existing arrays if
     * this runs again. setProps needs these arrays built first.
     */
    @Override
    protected void initViews(Context context) {

        if (bulletThumbnails == null) {
            bulletThumbnails = new ImageView[]{mAvRoomPkBullet1Thumbnail, mAvRoomPkBullet2Thumbnail, mAvRoomPkBullet3Thumbnail};
        }
        if (bulletNames == null) {
            bulletNames = new TextView[]{mAvRoomPkBullet1Name, mAvRoomPkBullet2Name, mAvRoomPkBullet3Name};
        }
        if (bulletQuantities == null) {
            bulletQuantities = new TextView[]{mAvRoomPkBullet1Quantity,mAvRoomPkBullet2Quantity, mAvRoomPkBullet3Quantity};
        }
        if (bulletContainers == null) {
            bulletContainers = new FrameLayout[]{mAvRoomPkBullet1Container, mAvRoomPkBullet2Container, mAvRoomPkBullet3Container};
        }
    }

    @OnClick({R.id.av_room_pk_bullet_rule, R.id.av_room_pk_bullet_1_container, R.id.av_room_pk_bullet_2_container, R.id.av_room_pk_bullet_3_container})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.av_room_pk_bullet_rule) {
            EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData(ShowmeConstants.GameUrls.PK_BULLET_RULE));
        } else if (id == R.id.av_room_pk_bullet_1_container) {
            sendProp(0);
        } else if (id == R.id.av_room_pk_bullet_2_container) {
            sendProp(1);
        } else if (id == R.id.av_room_pk_bullet_3_container) {
            sendProp(2);
        }
    }

    /**
     * Returns silently when busy, when there are no props, when the index is past the prop list,
     * or when the stock is zero or less. Example: with two props, a tap on slot 3 (index 2) does
     * nothing. The quantity shown is not changed here.
     */
    public void sendProp(int bulletIndex) {

        if (busy) {
            return;
        }

        if (anchorProps == null || (bulletIndex >= anchorProps.getProps().size()) || anchorProps.getProps().get(bulletIndex).getQuantity() <= 0) {
            return;
        }
        EventBus.getInstance().post(new AudioInteraction("PKApplyAnchorProp").setData(anchorProps.getProps().get(bulletIndex).getDefinition()));
        playBounceAnimation(bulletContainers[bulletIndex]);
    }

    @SuppressLint("SetTextI18n")
    public void setProps(AnchorProps props) {

        // Stored before the null check, so a null clears sending while the slots keep their old
        // images and text.
        this.anchorProps = props;

        if (props == null) {
            return;
        }

        // Fills min(list size, 3) slots. With two props, slot 3 keeps whatever it showed before.
        for (int i = 0; i < Math.min(anchorProps.getProps().size(), bulletThumbnails.length); i++) {
            ImageLoadUtils.load(anchorProps.getProps().get(i).getDefinition().getPictureUrl(), bulletThumbnails[i]);

            String propNames = anchorProps.getProps().get(i).getDefinition().getNames();
            bulletNames[i].setText(propNames);

            // Quantity is shown with an x prefix, for example 5 becomes "x5".
            bulletQuantities[i].setText("x" + anchorProps.getProps().get(i).getQuantity());
        }
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Scales both axes from 1 to 1.2 at the halfway point and back to 1 over 300ms. The haptic
     * flag makes the long-press buzz play even when the system setting is off.
     */
    private void playBounceAnimation(View view) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.5f, 1.2f),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.5f, 1.2f),
                Keyframe.ofFloat(1f, 1f));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.start();

        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

}
