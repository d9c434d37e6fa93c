/*
 * Shows queued poke notifications in a live room. showItem moves to the UI thread, showPoke plays
 * the SVGA animation, fades a caption and vibrates, and the SVGA finish callback either opens the
 * poke gift dialog or calls the presenter's playNext to move on. For viewers, startSystemHintTimer
 * runs a ten-second countdown; if no poke was shown and the room is open, it enqueues a
 * self-generated poke through pokeUser. The pokeShown and systemPoke flags link these paths, and
 * onShow resets them together with the animations, dialog and timer.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.QuartzCountdown;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PokeResource;
import com.sysavik.lib_showme.im.immgr.IMErrorCode;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.pokeservice.PokeService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ProxyCommandUtil;
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPokeGift;
import com.sysavik.module_av.mlvb.ui.interaction.VideoInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import floatcontrol.FloatPokePresenter;

import app.aspect.LoginCheckAspect;
import app.aspect.LoginChecker;

import com.sysavik.lib_common.util.AppConfig;

import log.Logger;
import logging.Logger2;
import logging.LoggerFactory;

import rxbus.EventBus;

import ui.toast.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class FloatViewPokeView extends FloatViewBaseQueueView<PokeNotificationEvent, FloatPokePresenter> {
    /**
     * These static join point parts are built once in initJoinPoints and passed to Factory.makeJP
     * each time the matching method runs.
     */
    private static JoinPoint.StaticPart pokeUserStaticPart;
    private static JoinPoint.StaticPart pokeAnchorStaticPart;
    private static JoinPoint.StaticPart sendMsgStaticPart;
    @BindView(R.id.av_room_poke_image)
    SVGAImageView mAvRoomPokeImage;
    @BindView(R.id.av_room_poke_text)
    TextView mAvRoomPokeText;
    @BindView(R.id.av_room_poke_text_container)
    BackgroundView mAvRoomPokeTextContainer;
    private Logger2 logger = LoggerFactory.getLogger(FloatViewPokeView.class.getSimpleName());
    /**
     * Created on the first showPoke and reused afterwards. It is cancelled before each start so
     * that a new poke replays the fade from the beginning.
     */
    private ObjectAnimator textAnimator;
    /**
     * Holds the countdown from startSystemHintTimer, and is null whenever no countdown is running;
     * stopSystemHintTimer relies on that null.
     */
    private QuartzCountdown hintTimer;
    /**
     * Set when a poke is displayed and cleared in onShow. The hint timer pokes automatically only
     * while this is false.
     */
    private Boolean pokeShown = false;
    /**
     * Set by pokeUserBody so that the next showPoke records the poke as automatic in tracePoke;
     * showPoke clears it right after reading it.
     */
    private Boolean systemPoke = false;
    /**
     * Created lazily in showPokeGiftDialog and reused, so its callback is registered once.
     */
    private LiveRoomDialogPokeGift pokeGiftDialog;
    /**
     * Server time taken in the SVGA onFinished callback. showPokeGiftDialog stores it as the
     * last-shown time for the once-per-day check.
     */
    private long dialogShowTime;

    public FloatViewPokeView(@NonNull Context context) {
        super(context);
    }

    public FloatViewPokeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewPokeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only active when AppConfig.isDebuggable() is set. Returns true when the text was consumed as a
     * command and must not be sent as chat.
     */
    private boolean handleDebugCommand(String str) {
        if (AppConfig.isDebuggable()) {
            String lowerCase = str.toLowerCase();
            // Matching ignores case, but the target id is cut from the original text and keeps its
            // case; e.g. "pktoAbc12" posts "Abc12".
            if (lowerCase.startsWith("PKTO".toLowerCase())) {
                String pkTargetId = str.substring(4);
                EventBus.getInstance().post(new VideoInteraction("PKTO").setData(pkTargetId));
                return true;
            }
            if (ProxyCommandUtil.handleProxyCommand(lowerCase)) {
                return true;
            }
        }
        return false;
    }

    private void showPoke(PokeNotificationEvent pokeNotificationEvent) {
        // Tracing comes first so that systemPoke still says whether this poke came from pokeUser.
        tracePoke(this.systemPoke.booleanValue());
        this.systemPoke = false;
        this.pokeShown = true;
        this.mAvRoomPokeImage.startAnimation();
        this.mAvRoomPokeImage.setVisibility(View.VISIBLE);
        if (this.textAnimator == null) {
            // Alpha holds at 1 until 86% of the 1850 ms, about 1591 ms, and then falls to 0 over
            // the last 259 ms.
            PropertyValuesHolder ofKeyframe = PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.86f, 1.0f), Keyframe.ofFloat(1.0f, 0.0f));
            textAnimator = ObjectAnimator.ofPropertyValuesHolder(this.mAvRoomPokeTextContainer, ofKeyframe).setDuration(1850L);
        }
        this.textAnimator.cancel();
        this.mAvRoomPokeTextContainer.setVisibility(View.VISIBLE);
        this.textAnimator.start();
        // FLAG_IGNORE_GLOBAL_SETTING makes it vibrate even when haptics are off in system
        // settings.
        this.mAvRoomPokeTextContainer.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        // On the anchor's side, the poker is named in bold unless the poke came from the room
        // owner's own account; in that case only the animation shows.
        if (((FloatPokePresenter) this.controller).activityListener.isAnchor) {
            if (!TextUtils.equals(pokeNotificationEvent.getResource().getPokeUser().getUserId(), ((FloatPokePresenter) this.controller).activityListener.liveShow.getUser().getUserId())) {
                // Angle brackets are escaped so that they appear as text instead of being read as
                // tags by Html.fromHtml; e.g. "<a>" becomes "&lt;a&gt;".
                String replace = pokeNotificationEvent.getResource().getPokeUser().getNickname().replace("<", "&lt;").replace(">", "&gt;");
                this.mAvRoomPokeText.setText(Html.fromHtml(ResourceUtils.getString(R.string.av_room_poke_user, "<b>" + replace + "</b>")));
                return;
            }
            this.mAvRoomPokeTextContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // On a viewer's side, a poke from the room owner's account hides the caption. Any other
        // poke, including one with no poke user, shows the generic poked text.
        if (pokeNotificationEvent.getResource().getPokeUser() != null && TextUtils.equals(pokeNotificationEvent.getResource().getPokeUser().getUserId(), ((FloatPokePresenter) this.controller).activityListener.liveShow.getUser().getUserId())) {
            this.mAvRoomPokeTextContainer.setVisibility(View.INVISIBLE);
            return;
        }
        String string = getResources().getString(R.string.av_room_be_poked);
        this.mAvRoomPokeText.setText(string);
    }

    /**
     * The dialog's finish callback dismisses it and then calls playNext, so the queue waits while
     * the dialog is open. The context must be a FragmentActivity.
     */
    public void showPokeGiftDialog() {
        if (this.pokeGiftDialog == null) {
            this.pokeGiftDialog = new LiveRoomDialogPokeGift();
            this.pokeGiftDialog.setLiveShowEntity(((FloatPokePresenter) getController()).activityListener.liveShow);
            this.pokeGiftDialog.setCallBack(new LiveRoomDialogPokeGift.PokeAnchorCallBack() {

                @Override
                public void onPoke() {
                    FloatViewPokeView.this.pokeAnchor();
                }

                @Override
                public void finish() {
                    FloatViewPokeView.this.pokeGiftDialog.dismiss();
                    ((FloatPokePresenter) FloatViewPokeView.this.controller).playNext();
                }
            });
        }
        if (!this.pokeGiftDialog.isShowingDialog()) {
            this.pokeGiftDialog.showInActivity((FragmentActivity) getContext(), true);
        }
        // Records dialogShowTime, which onFinished sets just before calling this, so the dialog is
        // offered again only on a different day.
        SpUtil.putLong("last_load_poke_gift_dialog", this.dialogShowTime);
    }

    @Override
    public void setVisible(boolean z) {
    }

    @Override
    public FloatPokePresenter createController() {
        return new FloatPokePresenter(this);
    }

    /**
     * showPoke touches views, so it is posted to the activity's UI thread; the context must be an
     * Activity.
     */
    @Override
    public void showItem(PokeNotificationEvent pokeNotificationEvent) {
        ((Activity) getContext()).runOnUiThread(() -> showPoke(pokeNotificationEvent));
    }

    @Override
    protected void onInit(Context context) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mAvRoomPokeImage.getLayoutParams();
        // Example: a 1920 px screen with d_200 at 400 px gives (1520 * 190) / 467 = 618 px, with
        // integer division dropping the remainder.
        layoutParams.topMargin = ((ScreenUtils.getScreenHeight() - ScreenUtils.getDimenPx(R.dimen.d_200)) * 190) / 467;
        this.mAvRoomPokeImage.setLayoutParams(layoutParams);
        this.mAvRoomPokeImage.setCallback(new SVGACallback() {

            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onFinished() {
                Boolean isCloseDlg = SpUtil.getBoolean("is_close_poke_gift_dialog_tip", false);
                int showMeLevel = UserProfileCache.getInstance().getLevel();
                // Only viewers below level 5 who have not closed the tip are considered. A
                // logged-in level 4 viewer whose last dialog was on an earlier day gets the
                // dialog. An anchor, a level 5 user, a same-day repeat or a logged-out user goes
                // straight to playNext, so the queue always advances.
                if (!((FloatPokePresenter) FloatViewPokeView.this.controller).activityListener.isAnchor && !isCloseDlg && showMeLevel < 5) {
                    FloatViewPokeView floatViewPokeView = FloatViewPokeView.this;
                    floatViewPokeView.dialogShowTime = ServerTimeService.getInstance().getServerTime();
                    long lastShowTime = SpUtil.getLong("last_load_poke_gift_dialog", 0L);
                    // A stored 0 means the dialog has never been shown.
                    if (lastShowTime == 0 || !DateUtils3.isSameDayMillis(lastShowTime, FloatViewPokeView.this.dialogShowTime)) {
                        if (LoginChecker.isLoggedIn()) {
                            FloatViewPokeView.this.showPokeGiftDialog();
                        } else {
                            ((FloatPokePresenter) FloatViewPokeView.this.controller).playNext();
                        }
                    } else {
                        ((FloatPokePresenter) FloatViewPokeView.this.controller).playNext();
                    }
                } else {
                    ((FloatPokePresenter) FloatViewPokeView.this.controller).playNext();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        // Stops the SVGA playback, hides the caption and clears both flags so that the next poke
        // starts from a clean state. The gift dialog is dismissed only while it is resumed.
        this.mAvRoomPokeImage.stopAnimation(false);
        ObjectAnimator objectAnimator = this.textAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.mAvRoomPokeTextContainer.setVisibility(View.GONE);
        this.systemPoke = this.pokeShown = false;
        LiveRoomDialogPokeGift liveRoomDialogPokeGift = this.pokeGiftDialog;
        if (liveRoomDialogPokeGift != null && liveRoomDialogPokeGift.isResumed()) {
            this.pokeGiftDialog.dismiss();
        }
        stopSystemHintTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_poke;
    }

    public void startSystemHintTimer() {
        // Stopping first means at most one countdown runs, even if this is called twice.
        stopSystemHintTimer();
        // Builds a countdown of 10000 ms that ticks every 1000 ms.
        this.hintTimer = new QuartzCountdown.QuartzCountdownBuilder().setDuration(10000L).setInterval(1000L).setListener(new QuartzCountdown.Listener() {

            @Override
            public void onStopped(QuartzCountdown countDownTimer) {
                Logger2 optLog = FloatViewPokeView.this.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("startSystemHintTime_onStopped");
                optLog.info(sb.toString());
                // The timer is released before the decision, so a later startSystemHintTimer
                // starts with no leftover timer.
                FloatViewPokeView.this.stopSystemHintTimer();
                // The automatic poke fires only when no poke has been shown, the user is not the
                // anchor and the room is still open.
                if (!(FloatViewPokeView.this.pokeShown || ((FloatPokePresenter) FloatViewPokeView.this.controller).activityListener.isAnchor || !LiveRoomManager.getInstance().isOpen())) {
                    FloatViewPokeView.this.pokeUser();
                }
            }

            @Override
            public void onTic(QuartzCountdown countDownTimer, long jj) {
                Logger2 optLog = FloatViewPokeView.this.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("startSystemHintTime_onTic");
                sb.append(jj);
                optLog.info(sb.toString());
            }
        }, false).build();
        QuartzCountdown countDownTimer = this.hintTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void stopSystemHintTimer() {
        QuartzCountdown countDownTimer = this.hintTimer;
        // When no timer is held this does nothing, so repeated calls have no effect.
        if (countDownTimer != null) {
            countDownTimer.stop();
            this.hintTimer.release();
            this.hintTimer = null;
        }
    }

    // Body of pokeAnchor(), run by the debounce aspect's closure.
    static final void pokeAnchorBody(FloatViewPokeView floatViewPokeView, JoinPoint joinPoint) {
        // Posts a UserPoke interaction carrying the room info's user for other components on the
        // event bus.
        EventBus.getInstance().post(new CommonInteraction("UserPoke").setData(((FloatPokePresenter) floatViewPokeView.controller).activityListener.getRoomInfo().getUser()));
        floatViewPokeView.logger.info("pokeAnchor");
    }

    // Wraps the body of sendMsg(String) in the login check aspect.
    static final void sendMsgLoginCheck(FloatViewPokeView floatViewPokeView, String str, JoinPoint joinPoint) {
        try {
            LoginCheckAspect aspect = LoginCheckAspect.getInstance();
            Object[] state = {floatViewPokeView, str, joinPoint};
            AroundClosure closure = new SendMsgInternalClosure(state);
            // The closure carries this, the text and the join point. unlink runs on both the
            // normal and the exception path, so the closure never stays linked.
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                aspect.checkLogin(proceedingJoinPoint);
                closure.unlink();
                return;
            } catch (Throwable e1) {
                closure.unlink();
                throw e1;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Body of pokeUser(), run by the debounce aspect's closure.
    static final void pokeUserBody(FloatViewPokeView floatViewPokeView, JoinPoint joinPoint) {
        // The synthetic event names the current user as the poker, so on a viewer's side showPoke
        // shows the generic poked caption.
        floatViewPokeView.systemPoke = true;
        ((FloatPokePresenter) floatViewPokeView.getController()).enqueue(new PokeNotificationEvent(null, new PokeResource("", UserProfileCache.getInstance().getUser())));
        PokeService.Companion.getInstance().startCountdown();
        floatViewPokeView.logger.info("pokeUser");
    }

    // Body of sendMsg(String), run after the debounce and login checks.
    static final void sendMsgBody(FloatViewPokeView floatViewPokeView, String str, JoinPoint joinPoint) {
        // Debug commands are consumed and only echoed in a debug toast; they are never sent to the
        // chat.
        if (floatViewPokeView.handleDebugCommand(str)) {
            ToastUtils2.showDebug("输入指令:" + str);
            return;
        }
        // Sends the text with the room owner's id. Failures come back through ErrorCallback to
        // onSendError.
        LiveRoomManager.getInstance().sendTextMessage(str, ((FloatPokePresenter) floatViewPokeView.controller).activityListener.liveShow.getUser().getUserId(), new ErrorCallback(floatViewPokeView));
    }

    static {
        // The join point parts must exist before pokeUser, pokeAnchor or sendMsg builds its join
        // point, so they are created when the class loads.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FloatViewPokeView.java", FloatViewPokeView.class);
        pokeUserStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "pokeUser", "com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView", "", "", "", "void"), 168);
        pokeAnchorStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "pokeAnchor", "com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView", "", "", "", "void"), 182);
        sendMsgStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendMsg", "com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView", "java.lang.String", "msg", "", "void"), 195);
    }

    /**
     * Builds a join point for this call and hands a closure holding this, msg and the join point
     * to DebounceAspect.aroundJoinPoint. The closure is unlinked before any exception is rethrown
     * unchecked.
     */
    @Debounce(1000)
    @LoginCheck
    private void sendMsg(String msg) {
        try {
            JoinPoint joinPoint = Factory.makeJP(sendMsgStaticPart, this, this, msg);
            DebounceAspect aspectOf = DebounceAspect.aspectOf();
            Object[] state = {this, msg, joinPoint};
            AroundClosure closure = new SendMsgWithAspectClosure(state);
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                aspectOf.aroundJoinPoint(proceedingJoinPoint);
                closure.unlink();
                return;
            } catch (Throwable e1) {
                closure.unlink();
                throw e1;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The closure holds this and the join point, and is passed linked to
     * DebounceAspect.aroundJoinPoint. The only caller is the hint timer's onStopped.
     */
    @Debounce(1000)
    private void pokeUser() {
        try {
            JoinPoint joinPoint = Factory.makeJP(pokeUserStaticPart, this, this);
            DebounceAspect aspectOf = DebounceAspect.aspectOf();
            aspectOf.aroundJoinPoint(new PokeUserInternalClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called from the gift dialog's onPoke. The closure is built and passed to DebounceAspect the
     * same way as in pokeUser.
     */
    @Debounce(1000)
    private void pokeAnchor() {
        try {
            JoinPoint joinPoint = Factory.makeJP(pokeAnchorStaticPart, this, this);
            DebounceAspect aspectOf = DebounceAspect.aspectOf();
            aspectOf.aroundJoinPoint(new PostUserPokeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Accessor fields are added only for logged-in users. The anchor fields and the poke type,
     * chosen by z, are always included, serialized to JSON and sent as a PokeSource pendant click.
     */
    private void tracePoke(boolean z) {
        Map<String, Object> params = new HashMap<>();
        if (LoginChecker.isLoggedIn()) {
            params.put("accessor_id", UserProfileCache.getInstance().getUserId());
            params.put("accessor_nickname", UserProfileCache.getInstance().getNickname());
        }
        params.put("anchor_id", ((FloatPokePresenter) this.controller).activityListener.liveShow.getUser().getUserId());
        params.put("anchor_nickname", ((FloatPokePresenter) this.controller).activityListener.liveShow.getUser().getNickname());
        params.put("poke_type", z ? "\u7cfb\u7edf\u81ea\u52a8" : "\u4e3b\u64ad\u624b\u52a8");
        ((TraceRouteService) ARouter.getInstance().build("/trace/gameunion").navigation()).tracePendantClick("PokeSource", JSON.toJSONString(params));
    }

    /**
     * Two IM codes get their own messages: a group message ban and a user block. Any other code
     * shows the generic send error formatted with str.
     */
    final void onSendError(int i, String str) {
        if (i == IMErrorCode.GroupBanMsg.getCode()) {
            ToastUtils2.showResource(R.string.av_room_manage_comment_forbidden);
        } else if (i == IMErrorCode.UserBlock.getCode()) {
            ToastUtils2.show(ResourceUtils.getString(R.string.av_room_block));
        } else {
            ToastUtils2.show(ResourceUtils.getString(R.string.av_room_im_send_error, str));
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
