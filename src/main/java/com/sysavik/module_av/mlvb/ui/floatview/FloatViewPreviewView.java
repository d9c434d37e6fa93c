/*
 * Drives the panel shown before going live: it binds the layout views, builds the clickable rules
 * text, tracks the chosen room cover and title, and turns taps into ContentInteraction events on
 * the EventBus or opens the beauty, effect and cover dialogs. The three dialogs are created on
 * first use and then kept, and setCoverFile and setEffectList reach them only while they are
 * showing. Once startCountdown is called, it hides the controls, animates a five-step count and
 * posts StartPush partway through. onShow and any repeated start dispose the running count first.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.ViewExtensionKt;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PKEffectService;
import com.sysavik.module_av.mlvb.ui.dialog.BeautyEffectDialog;
import com.sysavik.module_av.mlvb.ui.dialog.BeautyViewDialog;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCover;
import com.sysavik.module_av.mlvb.ui.interaction.ContentInteraction;
import com.sysavik.module_av.mlvb.ui.widget.VideoCoverGuideView;
import com.sysavik.showme.av.R;

import app.span.BracketSpanParser;
import app.span.ColorClickableSpan;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import app.rx.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import floatcontrol.FloatPreviewPresenter;

import app.filter.Effect;

import media.config.PictureConfig;

import rxbus.EventBus;

import router.RouterHolder;

/**
 * 开播前预览浮窗
 */
public class FloatViewPreviewView extends FloatViewBaseView<FloatPreviewPresenter> {

    @BindView(R.id.av_room_preview_control)
    RelativeLayout mTotalControl;
    @BindView(R.id.preview_rule)
    TextView mPreviewRule;
    @BindView(R.id.av_room_cover)
    ImageView mRoomCover;
    @BindView(R.id.av_room_add)
    ImageView mRoomCoverAdd;
    @BindView(R.id.av_upload_room_cover_iv)
    ImageView mRoomCoverBgIv;
    @BindView(R.id.av_preview_edit_room_title)
    EditText mRoomTitle;
    @BindView(R.id.av_room_count_down)
    RelativeLayout mCount;
    @BindView(R.id.av_room_count_down_num)
    TextView mCountNum;
    @BindView(R.id.layout_video_cover_guide)
    VideoCoverGuideView layoutVideoCoverGuide;
    @BindView(R.id.iv_red_point_effect)
    ImageView ivRedPointEffect;

    /**
     * Created on the first showCoverDialog call and reused; its listener changes roomCover through
     * setCustomCover and resetCover.
     */
    private LiveRoomDialogCover coverDialog;
    /**
     * Created on the first showBeautyDialog call and reused; setVisible dismisses it if it is
     * showing.
     */
    private BeautyViewDialog beautyViewDialog;
    private BeautyEffectDialog effectDialog;
    /**
     * Sets both the number of ticks and the first label: with 5 the timer emits 0 to 5 and the
     * label counts down from 5.
     */
    private int countdownSeconds = 5;
    /**
     * Kept so that a new countdown or onShow can dispose the previous one; without this, two
     * timers would both update mCountNum and each would post StartPush.
     */
    private Disposable countdownSubscription;

    /**
     * URL that getRoomCover reports; null means the default cover is shown.
     */
    String roomCover;

    public FloatViewPreviewView(@NonNull Context context) {
        super(context);
    }

    public FloatViewPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The flag is ignored: any call dismisses the beauty and effect dialogs if they are showing,
     * and does nothing else.
     */
    @Override
    public void setVisible(boolean visible) {
        if(beautyViewDialog != null && beautyViewDialog.isShowing()){
            beautyViewDialog.dismiss();
        }
        if(effectDialog != null && effectDialog.isShowing()){
            effectDialog.dismiss();
        }
    }

    @Override
    protected void onInit(Context context) {
        // Link movement is turned on so that the ColorClickableSpan in the rule text can react to
        // taps.
        TextViewSpanHelper.enableLinkMovement(mPreviewRule);
        // parseToSpans gets the rule text, white as the base colour, and an underlined span
        // coloured cFD085E whose click opens the web activity route with a fixed url.
        List<SpannableString> spannableStringList = BracketSpanParser.parseToSpans(
                ScreenUtils.getString(R.string.av_room_rule),
                R.color.white,
                new SpanBuilder(getContext().getString(R.string.av_room_rule2))
                        .setTextColorRes(R.color.cFD085E)
                        .setUnderline(true)
                        .setClickSpan(new ColorClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                RouterHolder.getInstance().build("/web/activity")
                                        .withString("url", "https://community.example/info/CommunityNorms.html")
                                        .navigation();
                            }
                        })
                        .build()
        );
        TextViewSpanHelper.setSpannableList(mPreviewRule, spannableStringList);

        mRoomTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Bold applies only while there is text, so clearing the field returns it to
                // normal weight.
                if(TextUtils.isEmpty(charSequence)){
                    mRoomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }else{
                    mRoomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //先重置封面
        resetCover();
    }

    @Override
    protected void onShow() {
        // Stops a countdown left over from an earlier start, so it cannot post StartPush or hide
        // views after the panel is shown again.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_preview;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomTitle() {
        // Trims before the check, so input that is only whitespace counts as no title: "  Live  "
        // gives "Live" and "   " gives null.
        String title = mRoomTitle.getText().toString().trim();
        return TextUtils.isEmpty(title) ? null : title;
    }

    public void setCoverFile(File coverFile, PictureConfig config){
        // The file is passed on only while the cover dialog is open; if the dialog was never
        // created or has been dismissed, the file is dropped.
        if(coverDialog != null && coverDialog.isShowing()){
            coverDialog.uploadCover(coverFile, config);
        }
    }

    public void showCoverGuide() {
        // The first call stores the flag and shows the guide; while the stored flag stays true,
        // later calls only hide it.
        if (PrefUtils.getBoolean("new_live_video_cover_guide", false)) {
            layoutVideoCoverGuide.hideGuide();
        } else {
            PrefUtils.putBoolean("new_live_video_cover_guide", true);
            layoutVideoCoverGuide.showGuide();
        }
    }

    @Override
    public FloatPreviewPresenter createController() {
        return new FloatPreviewPresenter(this);
    }

    public void setEffectList(List<Effect> list) {
        // Same rule as setCoverFile: the list reaches the effect dialog only while it is showing,
        // and is dropped otherwise.
        if (effectDialog != null && effectDialog.isShowing()) {
            effectDialog.setEffects(list);
        }
    }

    @OnClick
    @SingleClick
    public void onViewClicked(View view) {
        // Each branch maps one view id to one action; an id that matches no branch does nothing.
        int viewId = view.getId();
        if (viewId == R.id.av_room_preview_close) {//关播
            EventBus.getInstance().post(new ContentInteraction("PreviewClose"));

        } else if (viewId == R.id.av_preview_cover_bg) {//房间封面
            showCoverDialog();

        } else if (viewId == R.id.preview_share_wx_friend) {//微信好友
            // Share branches post "Share" with the platform name as content; the preview does no
            // sharing itself.
            EventBus.getInstance().post(new ContentInteraction("Share").setContent("Wechat"));

        } else if (viewId == R.id.preview_share_wx_circle) {//朋友圈
            EventBus.getInstance().post(new ContentInteraction("Share").setContent("Wechat_Moments"));

        } else if (viewId == R.id.preview_share_facebook) {//FB
            EventBus.getInstance().post(new ContentInteraction("Share").setContent("Facebook"));

        } else if (viewId == R.id.preview_share_twitter) {//推特
            EventBus.getInstance().post(new ContentInteraction("Share").setContent("Twitter"));

        } else if (viewId == R.id.preview_share_line) {//line
            EventBus.getInstance().post(new ContentInteraction("Share").setContent("Line"));

        } else if (viewId == R.id.preview_filter_tv) {//美颜相机
            showBeautyDialog();

        } else if (viewId == R.id.preview_switch_camera_tv) {//切换摄像头
            LiveRoomManager.getInstance().switchCamera();

        } else if (viewId == R.id.preview_start) {//开始
            // The cloud bundle load is requested before GetLiveEntity is posted.
            PKEffectService.INSTANCE.loadCloudBundle();
            EventBus.getInstance().post(new ContentInteraction("GetLiveEntity"));

        } else if (viewId == R.id.preview_motion_tv) {//动效
            // The red dot on the effects entry is cleared by the tap itself, before the dialog
            // opens.
            setRedPointVisible(false);
            showEffectDialog();
        }
    }

    public void showBeautyDialog() {
        // Built once and reused on later taps, so the same dialog object is shown each time.
        if (beautyViewDialog == null) {
            beautyViewDialog = new BeautyViewDialog(getContext(),true);
        }
        beautyViewDialog.showImmersive();
    }

    public void showEffectDialog() {
        if (effectDialog == null) {
            effectDialog = new BeautyEffectDialog(getContext());
        }
        effectDialog.showImmersive();
    }

    /**
     * 重置的封面
     */
    private void resetCover() {
        // With roomCover cleared, getRoomCover returns null until a cover is selected again.
        roomCover = null;
        ImageLoadUtils.loadRes(R.drawable.av_preview_cover_cover_1, mRoomCoverBgIv);
        mRoomCoverAdd.setVisibility(View.VISIBLE);
        // The avatar is loaded only when a profile is cached; without one, mRoomCover keeps
        // whatever image it had before.
        if (UserProfileCache.getInstance().getProfileOrNull() != null) {
            ImageLoadUtils.loadRounded(UserProfileCache.getInstance().getProfileOrNull().getAvatar(), mRoomCover, R.dimen.d_10);
        }
    }

    /**
     * 自定义封面
     */
    public void setCustomCover(String coverUrl, String coverUrlFinal) {
        // coverUrl is what getRoomCover reports, while coverUrlFinal is used only for display, so
        // the two may differ.
        roomCover = coverUrl;
        ImageLoadUtils.loadRes(R.drawable.av_preview_cover_cover_2, mRoomCoverBgIv);
        // INVISIBLE rather than GONE keeps the add icon's space in the layout.
        mRoomCoverAdd.setVisibility(View.INVISIBLE);
        ImageLoadUtils.loadRounded(coverUrlFinal, mRoomCover, R.dimen.d_10);
    }

    public void showCoverDialog() {
        if (coverDialog == null) {
            coverDialog = new LiveRoomDialogCover(getContext());
            coverDialog.setListener(new LiveRoomDialogCover.CoverListener() {
                @Override
                public void onCoverUpdated(String cover, String coverFinal) {
                    // TextUtils.equals treats two nulls as equal. An update naming the cover now
                    // in use, or a null cover while no custom cover is set, restores the default;
                    // updates for any other cover are ignored.
                    if (TextUtils.equals(cover, roomCover)) {
                        resetCover();
                    }
                }

                @Override
                public void onCoverSelected(String cover, String coverFinal) {
                    setCustomCover(cover, coverFinal);
                }
            });
        }
        coverDialog.showImmersive();
        //关闭引导提示
        layoutVideoCoverGuide.hideGuide();
    }

    public void setRedPointVisible(boolean visible) {
        ViewExtensionKt.setVisibleOrInvisible(ivRedPointEffect, visible);
    }

    public void startCountdown() {
        // The controls are swapped for the countdown overlay, and nothing in this class shows them
        // again after the count ends.
        mCount.setVisibility(View.VISIBLE);
        mTotalControl.setVisibility(View.GONE);

        // A single animation set (alpha 0 to 1 and scale 0.6 to 1 about the centre, both 200 ms)
        // is restarted on every tick; fillAfter holds the digit at full size and opacity until the
        // next tick.
        AnimationSet countdownAnimationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(200);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        countdownAnimationSet.addAnimation(alphaAnimation);
        countdownAnimationSet.addAnimation(scaleAnimation);
        countdownAnimationSet.setFillAfter(true);
        //倒数动画
        if(countdownSubscription != null){
            countdownSubscription.dispose();
        }
        // intervalRange(0, 6, 0, 1s) emits 0..5 at once then once a second, so the label reads 5,
        // 4, 3, 2, 1; the start-push request goes out when 2 is shown and the last tick hides it.
        countdownSubscription = Observable.intervalRange(0, countdownSeconds + 1, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(aLong -> {
                    // On the last tick (aLong 5) the label is set to 0, but mCount is made GONE in
                    // the same callback.
                    mCountNum.setText(String.valueOf(countdownSeconds - aLong));
                    mCountNum.startAnimation(countdownAnimationSet);

                    //发送请求开播
                    if (aLong == 3) {
                        EventBus.getInstance().post(new ContentInteraction("StartPush"));
                    }
                    //隐藏倒计时
                    if (aLong == countdownSeconds) {
                        mCount.setVisibility(View.GONE);
                    }
                });
    }

    // Body run by DispatchClickClosure when the click goes through its aspect.
    static final void dispatchClick(FloatViewPreviewView target, View view, JoinPoint joinPoint) {
        target.onViewClicked(view);
    }
}
