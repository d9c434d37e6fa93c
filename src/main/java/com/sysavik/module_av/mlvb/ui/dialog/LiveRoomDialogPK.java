/*
 * Runs the PK panel of a live room. The user picks a PK mode, the panel shows whether that mode is
 * open, and taps become AudioInteraction events posted on EventBus for other code to handle. The
 * owner sends progress back through updateState with string states such as "matching",
 * "HandShaking" or "PKing". Each state switches between the idle match container and the
 * in-progress container and sets the pking and matching flags. setPkAccess must run before a mode
 * is tapped, because onModeSelected calls updateCloseTime, which reads pkAccess. The mute button's
 * face follows LiveRoomManager's muteLive value, which is observed from show().
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;

import rxbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.bean.PKAccessDetail;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.util.ClickThrottle;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.recycleview.decoration.PlaceHolderItemDecoration;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.utils.SvgaUtil;
import com.sysavik.module_av.mlvb.bean.PKInviteBean;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.ui.binder.PkModeBinder;
import com.sysavik.module_av.mlvb.ui.binder.PkModeBinder.PkModeItem;
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.databinding.AvLiveroomDialogPkBinding;

import app.dialog.Interaction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.fennerel.lib.MultipleViewTypeAdapter;

import ui.toast.ToastUtils2;

public class LiveRoomDialogPK extends CommonDialog {

    @BindView(R.id.av_room_pk_record_tv)
    TextView mAvRoomPkRecordTv;            //战绩记录入口
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.av_room_pk_invitee_avatar)
    ImageView mAvRoomPkInviteeAvatar;      //被邀请人头像
    @BindView(R.id.av_room_pk_invitee_name)
    TextView mAvRoomPkInviteeName;         //被邀请人昵称

    @BindView(R.id.av_room_pk_invitee_svga)
    SVGAImageView mAvRoomPkInviteeSvga;    //匹配中的动画效果

    @BindView(R.id.av_room_pk_inviter_avatar)
    ImageView mAvRoomPkInviterAvatar;      //邀请人头像
    @BindView(R.id.av_room_pk_inviter_name)
    TextView mAvRoomPkInviterName;         //邀请人昵称

    @BindView(R.id.av_room_pk_switch)
    ImageView mAvRoomPkSwitch;             //PK开关

    @BindView(R.id.av_room_pk_match_container)
    LinearLayout mAvRoomPkMatchContainer;  //匹配容器,在未开始匹配时显示

    @BindView(R.id.av_room_pk_matching_container)
    LinearLayout mAvRoomPkMatchingContainer;     //匹配容器,在匹配中展示
    @BindView(R.id.av_room_pk_matching_text)
    TextView mAvRoomPkMatchingText;              //匹配状态文本
    @BindView(R.id.av_room_pk_matching_count)
    TextView mAvRoomPkMatchingCount;             //匹配计数或状态文本
    @BindView(R.id.av_room_pk_cancel)
    BackgroundView mAvRoomPkCancel;       //取消匹配/终止PK按钮
    @BindView(R.id.av_room_pk_cancel_text)
    TextView mAvRoomPkCancelText;          //取消按钮文本

    @BindView(R.id.av_room_pk_close_button)
    TextView mAvRoomPkCloseButton;        //未开放提示按钮

    /**
     * Set in initViews. muteObserver and several updateState branches dereference it, so they must
     * not run before initViews.
     */
    @Nullable
    private AvLiveroomDialogPkBinding binding;

    @BindView(R.id.av_room_pk_close_container)
    RelativeLayout mAvRoomPkCloseContainer;

    @BindView(R.id.av_room_pk_button)
    View mAvRoomPkButton;                 //开始匹配按钮

    @BindView(R.id.av_room_pk_invite_button)
    View mAvRoomPkInviteButton;           //开始邀请对战按钮

    @BindView(R.id.av_room_pk_invite_count)
    TextView mAvRoomPkInviteCount;        //邀请对战次数

    @BindView(R.id.av_room_pk_banner)
    RelativeLayout mAvRoomPkBanner;

    @BindView(R.id.av_room_rv_pk_mode)
    RecyclerView mAvRoomRvPkMode;         //PK方式

    @BindView(R.id.av_room_pk_title)
    ImageView mAvRoomPkTitle;

    @BindView(R.id.layout_again)
    BackgroundView layoutAgain;            //再来一局

    @BindView(R.id.tv_again_btn_title)
    TextView tvAgainBtnTitle;

    @BindView(R.id.tv_again_btn_desc)
    TextView tvAgainBtnDesc;

    @BindView(R.id.tv_again_tips)
    TextView tvAgainTips;

    /**
     * Kept only to block the invite tap: a value of exactly zero shows a toast instead of posting
     * InviteMatch.
     */
    private int inviteCount;              //邀请对战次数
    /**
     * When true, the mode list is hidden and Happy is the only mode offered.
     */
    private boolean happyMode = false;
    /**
     * Called in place of posting PKCancel when the cancel button is tapped while pking is true.
     */
    private PKCancelListener cancelListener;

    /**
     * Next-open times in seconds for each mode. It stays null until setPkAccess, and
     * updateCloseTime dereferences it without a check.
     */
    private PKAccessDetail.PKAccess pkAccess;

    /**
     * Swaps the mute switch drawable. A null value leaves it as it is. show() registers it with
     * this dialog as the lifecycle owner.
     */
    private Observer<Boolean> muteObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isMute) {
            if (isMute == null) {
                return;
            }
            if (isMute) {
                binding.pkMuteSwitch.setBackgroundResource(R.drawable.av_room_pk_mute_on);
            } else {
                binding.pkMuteSwitch.setBackgroundResource(R.drawable.av_room_pk_mute_off);
            }
        }
    };

    /**
     * Backs the mode list. It is filled only outside happy mode, so it stays empty there.
     */
    private List<PkModeItem> modeItems = new ArrayList<>();

    /**
     * Becomes true in showPkingState, and only the "matching" state sets it back to false. It
     * decides whether cancel ends a PK or cancels a match.
     */
    private boolean pking = false;

    /**
     * True only while in the "matching" state. showImmersive reads it to replay the matching
     * animation.
     */
    private boolean matching = false;

    /**
     * True from a successful again request until the next "PKing" state. It picks the ready look
     * in "Again_Opponent_Ready".
     */
    private boolean againRequested = false;

    /**
     * happyMode is assigned before initMatchViews because initPKModeList branches on it.
     */
    public LiveRoomDialogPK(@NonNull Context context, boolean happyMode) {
        super(context);
        this.happyMode = happyMode;
        initMatchViews();
    }

    private void initMatchViews() {
        mAvRoomPkMatchContainer.setVisibility(View.VISIBLE);
        mAvRoomPkMatchingContainer.setVisibility(View.GONE);

        // The auto-open switch starts selected. setSwitchSelected can overwrite it later.
        mAvRoomPkSwitch.setSelected(true);

        initPKModeList();
    }

    private void initPKModeList() {
        if (happyMode) {   //欢乐PK模式，不显示模式列表
            mAvRoomRvPkMode.setVisibility(View.GONE);
            // selectedMode still gets a Happy item, so the start and invite taps and
            // updateCloseTime always have a mode to read.
            selectedMode = new PkModeItem(ShowmeConstants.InviteType.Happy, true);
            dialogTitle.setText(R.string.pk_mode_happy);
            return;
        }

        mAvRoomRvPkMode.setVisibility(View.VISIBLE);
        // Happy starts selected, matching the selectedMode set a few lines below. Plunder starts
        // unselected.
        modeItems.add(new PkModeItem(ShowmeConstants.InviteType.Happy, true));
        modeItems.add(new PkModeItem(ShowmeConstants.InviteType.Plunder, false));

        PkModeBinder pkModeBinder = new PkModeBinder();
        // The top activity is cast to FragmentActivity, so that activity must be one or the cast
        // throws.
        MultipleViewTypeAdapter adapter = new MultipleViewTypeAdapter.Builder().
                setActivity((FragmentActivity) ActivityUtils.getTopActivity()).addBinder(pkModeBinder).build();

        selectedMode = new PkModeItem(ShowmeConstants.InviteType.Happy, true);
        // Passing the adapter lets onModeSelected refresh every row after the selection changes.
        pkModeBinder.setClickListener((position, item) -> onModeSelected(adapter, position, item));

        // Leaves 24dp at both ends of the horizontal list and 11dp between items.
        PlaceHolderItemDecoration.PlaceHolderItemDecorationBuilder builder = new PlaceHolderItemDecoration.PlaceHolderItemDecorationBuilder();
        builder.setStartInset(ScreenUtils.getDimenPx(R.dimen.d_24));
        builder.setSpacing(ScreenUtils.getDimenPx(R.dimen.d_11));
        builder.setEndInset(ScreenUtils.getDimenPx(R.dimen.d_24));
        mAvRoomRvPkMode.addItemDecoration(builder.build());

        mAvRoomRvPkMode.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAvRoomRvPkMode.setAdapter(adapter);
        adapter.submitList(modeItems);
        // Refreshes again once the RecyclerView has been laid out, so the rows draw with their
        // selection state.
        mAvRoomRvPkMode.post(() -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Marks only the item whose mode equals the tapped one, stores it in selectedMode and
     * refreshes the open/closed buttons for it. It then nudges the list 100px toward the tapped
     * end. With the two items here, index 0 scrolls by -100 and index 1 (size - 1) scrolls by
     * +100. It returns null to satisfy the Kotlin Unit callback.
     */
    private Unit onModeSelected(MultipleViewTypeAdapter adapter, Integer integer, PkModeItem pkModeItem) {
        for (PkModeItem item : modeItems) {
            item.setSelected(item.getMode() == pkModeItem.getMode());
        }
        selectedMode = pkModeItem;

        // Throws if setPkAccess has not been called yet.
        updateCloseTime();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (integer == 0) {
            mAvRoomRvPkMode.smoothScrollBy(-100, 0, new LinearInterpolator(), 150);
        } else if (integer == modeItems.size() - 1) {
            mAvRoomRvPkMode.smoothScrollBy(100, 0, new LinearInterpolator(), 150);
        }
        return null;
    }

    public void setInviteeInfo(String nickname, String userAvatar) {
        mAvRoomPkInviteeName.setText(nickname);
        ImageLoadUtils.loadAvatar(userAvatar, mAvRoomPkInviteeAvatar);
    }

    public void setInviterInfo(String nickname, String userAvatar) {
        mAvRoomPkInviterName.setText(nickname);
        ImageLoadUtils.loadAvatar(userAvatar, mAvRoomPkInviterAvatar);
    }

    public void setCancelListener(PKCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Strings that match no case fall through and change nothing. A null state throws
     * NullPointerException, because Java's switch on a String dereferences it.
     */
    public void updateState(String state) {
        switch (state) {
            // Waiting on an invited opponent. This shows the inviting text, stops the animation
            // and hides both cancel and the mute area.
            case "linking":
                mAvRoomPkMatchContainer.setVisibility(View.GONE);
                mAvRoomPkMatchingContainer.setVisibility(View.VISIBLE);
                matching = false;
                mAvRoomPkInviteeSvga.stopAnimation();
                mAvRoomPkMatchingText.setVisibility(View.VISIBLE);
                mAvRoomPkMatchingText.setText(R.string.av_room_pk_inviting);
                mAvRoomPkCancel.setVisibility(View.GONE);
                binding.pkMuteArea.setVisibility(View.INVISIBLE);
                break;
            // Random matching. It starts the animation, clears any previous invitee name and
            // avatar, and makes cancel read as cancel-match. Resetting pking makes a cancel tap
            // post PKCancel.
            case "matching":
                matching = true;
                mAvRoomPkInviteeSvga.startAnimation();
                mAvRoomPkMatchContainer.setVisibility(View.GONE);
                mAvRoomPkMatchingContainer.setVisibility(View.VISIBLE);
                mAvRoomPkInviteeName.setText("");
                mAvRoomPkInviteeAvatar.setImageResource(0);
                mAvRoomPkMatchingText.setVisibility(View.VISIBLE);
                mAvRoomPkMatchingText.setText(R.string.av_room_pk_matching);
                mAvRoomPkCancelText.setText(R.string.av_room_pk_cancel);
                mAvRoomPkCancel.setVisibility(View.VISIBLE);
                binding.pkMuteArea.setVisibility(View.INVISIBLE);
                pking = false;
                break;
            // Back to idle. It touches only the containers and the animation, so texts set by
            // earlier states stay in the hidden container.
            case "match":
                matching = false;
                mAvRoomPkInviteeSvga.stopAnimation();
                mAvRoomPkMatchContainer.setVisibility(View.VISIBLE);
                mAvRoomPkMatchingContainer.setVisibility(View.GONE);
                break;
            // Handshake states hide cancel, so neither side can back out in this step.
            case "HandShaking":
                mAvRoomPkInviteeSvga.stopAnimation();
                matching = false;
                mAvRoomPkMatchContainer.setVisibility(View.GONE);
                mAvRoomPkMatchingContainer.setVisibility(View.VISIBLE);
                mAvRoomPkMatchingText.setVisibility(View.VISIBLE);
                mAvRoomPkMatchingText.setText(R.string.av_room_pk_handshaking);
                mAvRoomPkMatchingCount.setText(R.string.av_room_pk_matched);
                mAvRoomPkCancel.setVisibility(View.GONE);
                binding.pkMuteArea.setVisibility(View.INVISIBLE);
                break;
            case "HandShaked":
                mAvRoomPkInviteeSvga.stopAnimation();
                matching = false;
                mAvRoomPkMatchContainer.setVisibility(View.GONE);
                mAvRoomPkMatchingContainer.setVisibility(View.VISIBLE);
                mAvRoomPkMatchingText.setVisibility(View.VISIBLE);
                mAvRoomPkMatchingText.setText(R.string.av_room_pk_will_start);
                mAvRoomPkMatchingCount.setText(R.string.av_room_pk_handshaked);
                mAvRoomPkCancel.setVisibility(View.GONE);
                binding.pkMuteArea.setVisibility(View.INVISIBLE);
                break;
            // A new round clears againRequested, so the again button works again.
            case "PKing":
                againRequested = false;
                showPkingState();
                break;
            // Hides both the again button and its tip text.
            case "CanNotAgain":  //不能再来一局
                hideAgainButton();
                break;
            // The opponent asked for a rematch. The PK view is shown with the again button but
            // without its description.
            case "Again":        //再来一局请求
                showPkingState();
                showAgainButtonNoDesc();
                break;
            // Entered from requestAgain after this side taps again.
            case "Again_IReady":
                showAgainReadyButton();
                break;
            // If this side already asked, the ready look is kept. Otherwise the full again button
            // with its description is offered.
            case "Again_Opponent_Ready":
                showPkingState();
                if (againRequested) {
                    showAgainReadyButton();
                } else {
                    showAgainButton();
                }
                break;
        }
    }

    /**
     * Pink gradient, description hidden, tip shown.
     */
    private void showAgainButtonNoDesc() {
        layoutAgain.setVisibility(View.VISIBLE);
        layoutAgain.setGradientColors(ContextCompat.getColor(getContext(), R.color.cFF4976),
                ContextCompat.getColor(getContext(), R.color.cFF6AB9), BackgroundView.GradientDirection.RIGHT);
        tvAgainBtnTitle.setText(R.string.pk_again);
        tvAgainBtnDesc.setVisibility(View.GONE);
        tvAgainTips.setVisibility(View.VISIBLE);
    }

    /**
     * Blue gradient with the ready title, marking that this side has already requested a rematch.
     */
    private void showAgainReadyButton() {
        layoutAgain.setVisibility(View.VISIBLE);
        layoutAgain.setGradientColors(ContextCompat.getColor(getContext(), R.color.c5D76FF),
                ContextCompat.getColor(getContext(), R.color.c00B8FF), BackgroundView.GradientDirection.RIGHT);
        tvAgainBtnTitle.setText(R.string.pk_again_ready);
        tvAgainBtnDesc.setVisibility(View.GONE);
        tvAgainTips.setVisibility(View.VISIBLE);
    }

    private void hideAgainButton() {
        layoutAgain.setVisibility(View.GONE);
        tvAgainTips.setVisibility(View.GONE);
    }

    /**
     * Same pink button as showAgainButtonNoDesc, but the description line is visible.
     */
    private void showAgainButton() {
        layoutAgain.setVisibility(View.VISIBLE);
        layoutAgain.setGradientColors(ContextCompat.getColor(getContext(), R.color.cFF4976),
                ContextCompat.getColor(getContext(), R.color.cFF6AB9), BackgroundView.GradientDirection.RIGHT);
        tvAgainBtnTitle.setText(R.string.pk_again);
        tvAgainBtnDesc.setVisibility(View.VISIBLE);
        tvAgainTips.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel is relabelled as terminate and the mute area appears. Setting pking to true routes
     * the cancel tap to cancelListener.
     */
    private void showPkingState() {
        mAvRoomPkInviteeSvga.stopAnimation();
        matching = false;

        mAvRoomPkMatchContainer.setVisibility(View.GONE);
        mAvRoomPkMatchingContainer.setVisibility(View.VISIBLE);
        mAvRoomPkMatchingText.setVisibility(View.GONE);
        mAvRoomPkMatchingCount.setText(R.string.av_room_pk_pking);
        mAvRoomPkCancelText.setText(R.string.av_room_pk_pk_terminate);
        mAvRoomPkCancel.setVisibility(View.VISIBLE);
        binding.pkMuteArea.setVisibility(View.VISIBLE);
        pking = true;
    }

    /**
     * Writes the raw number, for example 12 becomes "12". Some states later put status strings
     * into the same view.
     */
    public void setMatchingCount(long seconds) {
        mAvRoomPkMatchingCount.setText(String.valueOf(seconds));
    }

    public void setPkAccess(PKAccessDetail.PKAccess pkAccess) {
        this.pkAccess = pkAccess;
    }

    /**
     * Only changes the look. A switch tap posts PKOpen or PKClose based on this selected state.
     */
    public void setSwitchSelected(boolean autoOpen) {
        mAvRoomPkSwitch.setSelected(autoOpen);
    }

    /**
     * The mode used by the start and invite taps. It is set during construction in both branches
     * and replaced on each mode tap.
     */
    public PkModeItem selectedMode;

    /**
     * Mode types 0 to 4 each map to their own accessor for the next-open time. Any other type
     * leaves the buttons unchanged.
     */
    private void updateCloseTime() {
        switch (selectedMode.getMode().getType()) {
            case 0:
                updateAccessibleDate(pkAccess.getNextAccessibleDate());
                break;
            case 1:
                updateAccessibleDate(pkAccess.getNextHappyPkAccessibleDate());
                break;
            case 2:
                updateAccessibleDate(pkAccess.getNextGesturePkAccessibleDate());
                break;
            case 3:
                updateAccessibleDate(pkAccess.getNextExpressionPkAccessibleDate());
                break;
            case 4:
                updateAccessibleDate(pkAccess.getNextPlunderPkAccessibleDate());    //掠夺
                break;
        }
    }

    /**
     * Takes seconds, while the server time is in milliseconds and is divided by 1000. Example:
     * next = 1000 with a server time of 999500ms gives 1000 - 999 = 1 > 0, so the mode counts as
     * closed and shows its open time. A null value means the mode is not open at all.
     */
    public void updateAccessibleDate(Long nextAccessibleDate) {
        if (nextAccessibleDate == null) {  //未开通对战
            mAvRoomPkCloseContainer.setVisibility(View.VISIBLE);
            mAvRoomPkInviteButton.setVisibility(View.GONE);
            mAvRoomPkButton.setVisibility(View.GONE);
            mAvRoomPkCloseButton.setText(R.string.av_room_pk_not_open);
        } else if (nextAccessibleDate - ServerTimeService.getInstance().getServerTime() / 1000 <= 0) {//已开通对战
            mAvRoomPkCloseContainer.setVisibility(View.GONE);
            mAvRoomPkInviteButton.setVisibility(View.VISIBLE);
            mAvRoomPkButton.setVisibility(View.VISIBLE);
        } else {  //已关闭对战
            mAvRoomPkCloseContainer.setVisibility(View.VISIBLE);
            mAvRoomPkInviteButton.setVisibility(View.GONE);
            mAvRoomPkButton.setVisibility(View.GONE);
            // The seconds value is scaled back to milliseconds for formatting. The same day shows
            // only the time, the next day uses the tomorrow string, and anything later shows the
            // full date and time.
            String openTime = DateUtils3.isSameDay(nextAccessibleDate * 1000, ServerTimeService.getInstance().getServerTime()) ? DateUtils3.formatTime(nextAccessibleDate * 1000) :
                    DateUtils3.isNextDay(nextAccessibleDate * 1000, ServerTimeService.getInstance().getServerTime()) ? ResourceUtils.getString(R.string.av_room_pk_tomorrow, DateUtils3.formatTime(nextAccessibleDate * 1000)) :
                            DateUtils3.formatFullDateTime(nextAccessibleDate * 1000);
            mAvRoomPkCloseButton.setText(ResourceUtils.getString(R.string.av_room_pk_open_date, openTime));
        }
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
        // The count is wrapped in a coloured font tag inside the string resource, and
        // Html.fromHtml renders it. For example, 3 is shown highlighted between spaces.
        mAvRoomPkInviteCount.setText(Html.fromHtml(getContext().getString(R.string.av_room_pk_invite_count, "<font color=\"#FFE239\"> " + this.inviteCount + " </font>")));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_pk;
    }

    @Override
    protected void initViews(Context context) {

        // The binding is taken from custom_root_view in the layout returned by getLayoutId.
        binding = AvLiveroomDialogPkBinding.bind(findViewById(R.id.custom_root_view));

        // One throttle is shared by every mute tap, so repeated taps within its window are
        // dropped.
        final ClickThrottle clickThrottle = new ClickThrottle(3000);

        binding.pkMuteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickThrottle.isThrottled()) {
                    return;
                }
                // A null value counts as unmuted, so the first request asks for mute = true.
                Boolean lastMute = LiveRoomManager.getInstance2().muteLive.getValue();
                if (lastMute == null) {
                    lastMute = false;
                }
                // Only the request is sent. The drawable changes later, when muteLive changes and
                // muteObserver runs.
                BusRegistry.INSTANCE.create(mute.PkMuteRequestListener.class).onReqMute(!lastMute);
            }
        });
    }

    @OnClick({R.id.av_room_pk_record_tv, R.id.av_room_pk_switch, R.id.av_room_pk_close_button,
            R.id.av_room_pk_button, R.id.av_room_pk_cancel, R.id.av_room_pk_dialog_dismiss, R.id.av_room_pk_invite_button,
            R.id.av_room_pk_again})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.av_room_pk_record_tv) {
            EventBus.getInstance().post(new AudioInteraction("PKRecord"));
        } else if (id == R.id.av_room_pk_switch) {
            // The switch is not flipped here. The event asks for the opposite of the current
            // selected state.
            EventBus.getInstance().post(new AudioInteraction(mAvRoomPkSwitch.isSelected() ? "PKClose" : "PKOpen"));
        } else if (id == R.id.av_room_pk_close_button) {
            ToastUtils2.showResource(R.string.av_room_pk_not_open);
        } else if (id == R.id.av_room_pk_button) {
            // Falls back to Happy if selectedMode is null, then sends the mode's integer type.
            Integer mode = (selectedMode == null ? ShowmeConstants.InviteType.Happy : selectedMode.getMode()).getType();
            Interaction<AudioInteraction> interaction = new AudioInteraction("StartMatch");
            // StartMatch carries a PKInviteBean with a null second value, while InviteMatch below
            // carries the bare type.
            interaction.setData(new PKInviteBean(mode, null));
            EventBus.getInstance().post(interaction);
        } else if (id == R.id.av_room_pk_invite_button) {
            if (inviteCount == 0) {
                ToastUtils2.showResource(R.string.av_room_pk_invite_count_zero);
            } else {
                Integer mode = (selectedMode == null ? ShowmeConstants.InviteType.Happy : selectedMode.getMode()).getType();
                Interaction<AudioInteraction> interaction = new AudioInteraction("InviteMatch");
                interaction.setData(mode);
                EventBus.getInstance().post(interaction);
            }
        } else if (id == R.id.av_room_pk_cancel) {
            // During a PK the tap is handed to the owner to end it. Otherwise a PKCancel event
            // cancels matching.
            if (pking) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            } else {
                EventBus.getInstance().post(new AudioInteraction("PKCancel"));
            }
        } else if (id == R.id.av_room_pk_dialog_dismiss) {
            dismiss();
        } else if (id == R.id.av_room_pk_again) {
            // againRequested is set only through requestAgain's callback and is cleared when a new
            // PK round enters "PKing", so a second request is ignored until then.
            if (!againRequested) {
                PkRequestAgain.INSTANCE.requestAgain(this::requestAgain);
            }
        }
    }

    /**
     * Runs as the requestAgain callback. It marks the request and switches to the ready look, and
     * returns null for Kotlin's Unit.
     */
    private Unit requestAgain() {
        againRequested = true;
        updateState("Again_IReady");

        return null;
    }

    @Override
    public void showImmersive() {
        super.showImmersive();
        // Replays the matching animation with the SVGA player when the panel is shown while
        // matching is still in progress.
        if (matching) {
            SvgaUtil.playSvga(mAvRoomPkInviteeSvga, "svga/live/pk_matching.svga", 0, null);
        }
    }

    @Override
    public void show() {
        super.show();
        // The observer is registered on every show, with this dialog as the lifecycle owner. A
        // PKDialogShowEvent is then posted.
        LiveRoomManager.getInstance2().muteLive.observe(this, muteObserver);
        EventBus.getInstance().post(new AudioInteraction("PKDialogShowEvent"));
    }

    /**
     * Implemented by the owner to end an ongoing PK when cancel is tapped in the pking state.
     */
    public interface PKCancelListener {
        void onCancel();
    }
}
