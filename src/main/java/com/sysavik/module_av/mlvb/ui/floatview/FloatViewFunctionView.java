/*
 * Drives the live room's bottom bar for both the streamer and the audience: it picks which bar
 * shows, toggles indicators, red points and the quick gift, and turns taps into actions. Most
 * actions are posted as interactions on EventBus or sent through listener proxies from
 * BusRegistry, so the room's plugins and dialogs do the work. Menu picks go through bindMenuItem,
 * and game centre taps go to the presenter's hook when it has one. Quick gift, private chat and
 * the gift panel run through advise before their bodies.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.service.chatservice.IChatRouteService;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry;
import com.sysavik.module_av.mlvb.bean.RoomMenuItem;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.ui.dialog.BeautyEffectDialog;
import com.sysavik.module_av.mlvb.ui.dialog.BeautyViewDialog;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGameRuleCenter;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSettingApproachBroadcast;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSettingWelcomeMsg;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomWelcomeMsgSwitchDialog;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPlayFunMore;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomIncomeHintDialog;
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction;
import com.sysavik.module_av.mlvb.ui.viewmodel.FunMoreViewModel;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterConfig;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.databinding.AvLiveroomFloatFunctionBinding;

import java.util.ArrayList;
import java.util.List;

import app.aspect.LoginCheckAspect;
import callback3.Refreshable;
import callback3.Reloadable;
import callback3.ViewClickCallback;
import com.sysavik.lib_common.ibus.BusRegistry;
import app.filter.Effect;
import app.sticker.StickerAction;
import kotlin.Unit;
import live.stream.LivePusher;
import net.weltevo.runtime.Router;
import floatcontrol.FloatFunctionPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import router.RouterHolder;
import rxbus.EventBus;

/**
 * 直播间底部功能栏：主播栏与观众栏、评论/表情/礼物/PK/连麦入口，以及更多功能、玩法、美颜等弹窗。
 */
public class FloatViewFunctionView extends FloatViewBaseView<FloatFunctionPresenter> {

    ImageView mSytaToIndicator;
    ImageView mPlayFunMoreIndicator;
    LinearLayout mStreamerControlBar;
    LinearLayout mAudienceControlBar;
    ImageView mLinkerSwitchCamera;
    ImageView mPKBullet;
    ImageView mAnchorPKBullet;
    View liveroom_private_chat;
    View liveroom_play_private_chat;
    View liveroom_private_chat_redpoint;
    View liveroom_play_private_chat_redpoint;
    SVGAImageView liveroom_play_new_gift;
    FrameLayout liveroom_play_time_gift_bag;
    View liveroom_link_mic;
    View liveroom_play_link_mic;
    View liveroom_pk;
    View liveroom_pk_redpoint;
    ImageView mIvFunction;
    ImageView mLiveroomGame;
    ViewPager2 rp_time_gift_bag;
    View view_touch;
    TextView tv_time_gift_bag_num;
    FrameLayout live_room_play_game_city;
    ImageView live_room_play_game_city_red_point;
    LinearLayout llAudienceBar;
    LinearLayout llStreamerBar;
    ImageView mIvStreamerEmoji;
    ImageView mIvPlayEmoji;
    ImageView mLiveroomQuickGift;
    ImageView mBgQuickGift;
    RelativeLayout mRlQuickGift;
    TextView mTvChat;
    ImageView mIvCustomEmoji;
    FrameLayout mLiveroomPlayFunMores;
    ImageView mLiveroomPlayFunMoresIndicator;
    FrameLayout mLiveroomFunctionsContainer;
    ImageView mLiveroomFunctionsIndicator;
    FrameLayout mLiveroomGamesContainer;
    ImageView mLiveroomGamesIndicator;
    public ImageView lantaren_mic_switch;
    public ImageView lantaren_smile;
    View lantaren_sayhi;
    View lantaren_sayhi_redpoint;
    ImageView say_hi_image;

    /** View binding of the same layout, for the voice room plugins. */
    public AvLiveroomFloatFunctionBinding binding;

    // Set from onInit, which runs inside the base constructor, so none of these has an initializer.
    private boolean streamer;
    /**
     * When set, the beauty dialog is built in streamer mode even on the audience side.
     */
    private boolean dialogsStreamerMode;
    /**
     * Id of the room's anchor, set by initRoomView and used by private chat, fun-more and the
     * welcome and broadcast settings.
     */
    private String anchorId;
    /**
     * Built lazily by getMoreFunction and replaced each time the game centre opens.
     */
    private List<RoomMenuEntry> moreFunctions;
    private List<Effect> functions;
    /**
     * Null hides the quick gift button and makes its advised body send nothing.
     */
    private GiftSendInfoEntity quickGift;
    /**
     * Both dialogs are kept once built, so later opens reuse the same instance.
     */
    private BeautyViewDialog beautyDialog;
    private BeautyEffectDialog effectDialog;
    private boolean shownBeforeHidden;

    /**
     * Static descriptions of the three advised methods (name, declaring type, parameter) that each
     * join point is made from.
     */
    private static JoinPoint.StaticPart quickGiftStaticPart;
    private static JoinPoint.StaticPart privateChatStaticPart;
    private static JoinPoint.StaticPart giftPanelStaticPart;

    static {
        // Built once when the class loads; each later call combines one of these parts with the
        // view and, for the gift panel, the tab.
        Factory factory = new Factory("FloatViewFunctionView.java", FloatViewFunctionView.class);
        quickGiftStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendQuickGift", "com.sysavik.module_av.mlvb.ui.floatview.FloatViewFunctionView", "", "", "", "void"), 0);
        privateChatStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "openPrivateChat", "com.sysavik.module_av.mlvb.ui.floatview.FloatViewFunctionView", "", "", "", "void"), 0);
        giftPanelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "openGiftPanel", "com.sysavik.module_av.mlvb.ui.floatview.FloatViewFunctionView", "int", "tab", "", "void"), 0);
    }

    public FloatViewFunctionView(@NonNull Context context) {
        super(context);
    }

    public FloatViewFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewFunctionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_function;
    }

    @Override
    public FloatFunctionPresenter createController() {
        // Each bar has its own presenter, which also supplies the game centre hook and the
        // more-functions list.
        return new FloatFunctionPresenter(this);
    }

    @Override
    protected void onInit(Context context) {
        // Binds this view as the layout's root, so the layout must already be inflated by the base
        // when onInit runs.
        binding = AvLiveroomFloatFunctionBinding.bind(this);
        // The voice room's own buttons are handled by its plugins, which listen on the bus.
        binding.lantarenMicSwitch.setOnClickListener(v -> BusRegistry.INSTANCE.create(ViewClickCallback.class).onViewClicked2(v));
        // Smile and line-up call reload and refresh on their interfaces' proxies; which plugin
        // answers depends on who registered on the bus.
        binding.lantarenSmile.setOnClickListener(v -> BusRegistry.INSTANCE.create(Reloadable.class).reload());
        binding.lantarenLineupmic.setOnClickListener(v -> BusRegistry.INSTANCE.create(Refreshable.class).refresh());
    }

    @Override
    protected void onShow() {
        // Each time the bar shows, the custom emoji button and the anchor link indicator start
        // hidden.
        hideCustomEmoji();
        setAnchorLinkIndicator(false);
    }

    @Override
    public void setVisible(boolean visible) {
        // Hidden while the room is paused: shown again on resume only if it showed before.
        if (!visible) {
            // Calling setVisible(false) twice records GONE the second time, so the following
            // setVisible(true) leaves the bar hidden.
            shownBeforeHidden = getVisibility() == VISIBLE;
            setVisibility(GONE);
        } else if (shownBeforeHidden) {
            setVisibility(VISIBLE);
        }
    }

    public void setStreamer(boolean streamer) {
        // The flag also decides which More and game buttons the getters return and whether Chat
        // opens the session list or a chat with the anchor.
        this.streamer = streamer;
        llStreamerBar.setVisibility(streamer ? VISIBLE : GONE);
        llAudienceBar.setVisibility(streamer ? GONE : VISIBLE);
    }

    public void initRoomView(boolean playing, String anchorId, int identity) {
        this.anchorId = anchorId;
        // Identity 1 shows the streamer controls; any other value shows the audience ones.
        mStreamerControlBar.setVisibility(identity == 1 ? VISIBLE : GONE);
        mAudienceControlBar.setVisibility(identity == 1 ? GONE : VISIBLE);
    }

    /** Shows or hides the view tagged with the interaction's name. */
    public void setInteraction(String type, boolean show) {
        // findViewWithTag compares tags with equals and searches this view and its descendants;
        // with no match the bar is left unchanged.
        View target = findViewWithTag(type);
        if (target != null) {
            target.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void hideCustomEmoji() {
        mIvCustomEmoji.setVisibility(GONE);
    }

    public void showEmoji(String icon, boolean playing) {
        // A true playing flag picks the streamer's emoji view, and false picks the audience's.
        ImageView emojiView = playing ? mIvStreamerEmoji : mIvPlayEmoji;
        ImageLoadUtils.load(icon, emojiView);
        emojiView.setVisibility(VISIBLE);
    }

    public void setAnchorLinkIndicator(boolean show) {
        mSytaToIndicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLinkerSwitchCameraVisible(boolean visible) {
        mLinkerSwitchCamera.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The host's PK prop button, shown while a fight lasts (PKShowBulletBt). */
    public void setStreamerView(boolean enabled) {
        mPKBullet.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setPkVisibility(int visibility) {
        liveroom_pk.setVisibility(visibility);
    }

    /** The PK entry keeps its red point until the PK button has been opened once. */
    public void updatePkRedPoint() {
        // The stored flag defaults to true, so the red point shows until the PK tap stores false.
        liveroom_pk_redpoint.setVisibility(SpUtil.getBoolean("live_room_pk_red_point", true) ? VISIBLE : GONE);
    }

    public void setDialogsStreamerMode(boolean streamerMode) {
        dialogsStreamerMode = streamerMode;
    }

    public View getFunctionMoreView() {
        // Callers that anchor a popup or guide get the button of the bar that setStreamer made
        // visible.
        return streamer ? binding.liveroomFunMore : binding.liveroomPlayFunMore;
    }

    public View getGameRuleView() {
        return streamer ? binding.btnStreamerGameCenter : binding.btnAudienceGameCenter;
    }

    public List<RoomMenuEntry> getMoreFunction() {
        // Never returns null; the list stays empty until showGameRuleDialog fills it.
        if (moreFunctions == null) {
            moreFunctions = new ArrayList<>();
        }
        return moreFunctions;
    }

    public void setFunctions(List<Effect> functions) {
        this.functions = functions;
        // Only an open dialog is updated now; a closed one gets the list on the next beauty_effect
        // pick.
        if (effectDialog != null && effectDialog.isShowing()) {
            effectDialog.setEffects(functions);
        }
    }

    /**
     * A function picked from the room's menu ("MoreFunction", posted by the menu's items): each opens or switches what
     * the room has for it. Items with nothing of their own in the room (send_barrage, audience_sort, show_income,
     * poke, manager) do nothing here.
     */
    public void bindMenuItem(RoomMenuItem menuItem) {
        // The context must be a FragmentActivity, or this cast throws a ClassCastException.
        FragmentActivity activity = (FragmentActivity) getContext();
        LiveRoomManager room = LiveRoomManager.getInstance();
        // May be null when nothing is pushing; each toggle below still flips the stored state and
        // skips only the pusher call.
        LivePusher pusher = room.getPushStream();
        switch (menuItem) {
            case setting_sticker: BusRegistry.INSTANCE.create(StickerAction.class).perform(); break;
            case beauty_filter: showBeautyDialog(); break;
            case beauty_effect:
                if (effectDialog == null) effectDialog = new BeautyEffectDialog(getContext());
                if (functions != null) effectDialog.setEffects(functions);
                effectDialog.showImmersive();
                break;
            case screenshot: EventBus.getInstance().post(new ImageInteraction("ScreenShoot")); break;
            case switch_camera: room.switchCamera(); break;
            case switch_mirror:
                // The pusher is given whatever room.isMirrorEnabled reports after the flipped
                // value has been saved.
                BeautyFilterConfig.saveMirror(!room.isMirrorEnabled());
                if (pusher != null) pusher.setMirror(room.isMirrorEnabled());
                break;
            case mute:
                // muteLive takes the flipped state, and the pusher then gets room.isMuted as it
                // reads after that.
                room.muteLive.setValue(!room.isMuted());
                if (pusher != null) pusher.setMute(room.isMuted());
                break;
            case light:
                // As with mute, the light state is flipped in the manager first, and the pusher
                // follows the value read back.
                room.setLightOn(!room.isLightOn());
                if (pusher != null) pusher.setLight(room.isLightOn());
                break;
            case dress_up: RouterHolder.getInstance().build("/dress_up/activity").navigation(activity); break;
            case share: BusRegistry.INSTANCE.create(share.ShareLifecycleListener.class).showShareDialog(); break;
            case my_message: new Router("showme://chat_session_list_dialog", activity).open(); break;
            case link_mic: BusRegistry.INSTANCE.create(com.sysavik.module_av.multilink.LinkMicEntryListener.class).openLinkMic(); break;
            case approach_broadcast: LiveRoomDialogSettingApproachBroadcast.Launcher.show(activity, anchorId); break;
            case welcome_msg: new LiveRoomWelcomeMsgSwitchDialog().showInActivity(activity, true); break;
            // The callback ignores the dialog and returns Unit, as the Kotlin function type
            // requires.
            case cus_welcome: LiveRoomDialogSettingWelcomeMsg.show4(activity, anchorId, dialog -> Unit.INSTANCE); break;
            case forbid_manage:
                EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData(ShowmeConstants.GameUrls.FORBIDDEN_MANAGE_URL));
                break;
            default: break;
        }
    }

    public void updateQuickGift(GiftSendInfoEntity gift) {
        quickGift = gift;
        // A null gift hides the button and clears quickGift, so a later tap sends nothing.
        mRlQuickGift.setVisibility(gift == null ? GONE : VISIBLE);
        if (gift != null) {
            ImageLoadUtils.load(gift.getIcon(), mLiveroomQuickGift);
        }
    }

    public void showFunMoreDialog() {
        new LiveRoomDialogPlayFunMore(anchorId).showInActivity((FragmentActivity) getContext(), true);
    }

    public void showBeautyDialog() {
        if (beautyDialog == null) {
            // Streamer mode is fixed when the dialog is first built; later changes to either flag
            // do not reach it.
            beautyDialog = new BeautyViewDialog(getContext(), dialogsStreamerMode || streamer);
        }
        beautyDialog.showImmersive();
    }

    public void showInviteDialog() {
        // Posts the same PK interaction as the PK button, but the PK red point is left as it is.
        EventBus.getInstance().post(new ImageInteraction("PKBt"));
    }

    public void showGameRuleDialog(String dialogTitle, String userType) {
        // the centre's functions: the room's "more" list for this room and role, made as it opens (the centre heads it
        // with its own title, so the list's section titles are left out)
        moreFunctions = new ArrayList<>();
        // The presenter builds the entries from the activity's shared FunMoreViewModel, and hidden
        // entries are dropped before the centre gets them.
        for (RoomMenuEntry entry : controller.buildMoreFunctions(new ViewModelProvider((FragmentActivity) getContext()).get(FunMoreViewModel.class), true)) {
            if (!entry.isHidden()) moreFunctions.add(entry);
        }
        // getMoreFunction returns the list just built above.
        LiveRoomDialogGameRuleCenter.newInstance(dialogTitle, userType, getMoreFunction())
                .showInActivity((FragmentActivity) getContext(), true);
    }

    public void showIncomeHintDialog(long distanceValue, long lessValue) {
        LiveRoomIncomeHintDialog.Companion.newInstance(distanceValue, lessValue)
                .showInActivity((FragmentActivity) getContext(), true);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Views are matched by id, so a streamer button and an audience button with the same role
        // lead to the same action.
        if (id == R.id.liveroom_comment || id == R.id.liveroom_play_comment || id == R.id.ll_chat_container) {
            EventBus.getInstance().post(new ImageInteraction("ShowChatInput"));
        } else if (id == R.id.iv_custom_emoji) {
            EventBus.getInstance().post(new ImageInteraction("ShowChatEmoji"));
        } else if (id == R.id.liveroom_gift || id == R.id.liveroom_play_gift || id == R.id.liveroom_play_new_gift) {
            // Tab 0 reaches the gift panel body, which sends it as the string "0".
            openGiftPanel(0);
        } else if (id == R.id.liveroom_quick_gift) {
            sendQuickGift();
        } else if (id == R.id.liveroom_private_chat || id == R.id.liveroom_play_private_chat) {
            openPrivateChat();
        } else if (id == R.id.liveroom_pk) {
            // The false flag is stored before the refresh, so the red point hides at once and
            // stays hidden on later visits.
            SpUtil.putBoolean("live_room_pk_red_point", false);
            updatePkRedPoint();
            EventBus.getInstance().post(new ImageInteraction("PKBt"));
        } else if (id == R.id.liveroom_link_mic || id == R.id.liveroom_play_link_mic) {
            // the room's multi-link plugin (host or audience) shows its link UI
            BusRegistry.INSTANCE.create(com.sysavik.module_av.multilink.LinkMicEntryListener.class).openLinkMic();
        } else if (id == R.id.liveroom_bullet || id == R.id.liveroom_play_bullet) {
            EventBus.getInstance().post(new ImageInteraction("PKBulletBt"));
        } else if (id == R.id.liveroom_play_switch_camera) {
            LiveRoomManager.getInstance().switchCamera();
        } else if (id == R.id.liveroom_play_share) {
            // the audience room's share plugin (LantaRenSharePlugin) opens its share dialog
            BusRegistry.INSTANCE.create(share.ShareLifecycleListener.class).showShareDialog();
        } else if (id == R.id.liveroom_fun_more || id == R.id.liveroom_play_fun_more || id == R.id.liveroom_play_fun_mores
                || id == R.id.liveroom_functions_container) {
            showFunMoreDialog();
        } else if (id == R.id.liveroom_game || id == R.id.liveroom_games_container || id == R.id.btnAudienceGameCenter
                || id == R.id.btnStreamerGameCenter || id == R.id.live_room_play_game_city) {
            // When the presenter has a hook, it replaces the default centre; either way the title
            // and user type are null here.
            if (controller != null && controller.showGameCenterHook != null) {
                controller.showGameCenterHook.invoke(null, null);
            } else {
                showGameRuleDialog(null, null);
            }
        }
    }

    private void sendQuickGift() {
        // Each invoker carries the view, any argument and a join point made from the method's
        // static part.
        advise(new FunctionViewNoArgInvoker(new Object[]{this, Factory.makeJP(quickGiftStaticPart, this, this)}));
    }

    private void openPrivateChat() {
        advise(new FunctionViewHookInvoker(new Object[]{this, Factory.makeJP(privateChatStaticPart, this, this)}));
    }

    private void openGiftPanel(int tab) {
        advise(new FunctionViewArgInvoker(new Object[]{this, tab, Factory.makeJP(giftPanelStaticPart, this, this, tab)}));
    }

    // The three actions need a signed-in user: the login aspect runs the closure only then.
    private static void advise(org.aspectj.runtime.internal.AroundClosure closure) {
        // Anything thrown by the aspect or the advised body comes back wrapped in a
        // RuntimeException, so callers see only unchecked failures.
        try {
            ProceedingJoinPoint joinPoint = closure.linkClosureAndJoinPoint(69648);
            LoginCheckAspect.getInstance().checkLogin(joinPoint);
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    static final void noArgAdvisedBody(FloatViewFunctionView view, JoinPoint joinPoint) {
        // Posts the quick gift as a SendGift interaction; nothing is sent while quickGift is null.
        if (view.quickGift != null) {
            EventBus.getInstance().post(new GiftDialogInteraction("SendGift").setData(new GiftDialogInteraction.GiftSendParams(view.quickGift, 1, false)));
        }
    }

    /**
     * On the audience side, the chat route service opens a private chat with the anchor id that
     * initRoomView stored.
     */
    static final void hookAdvisedBody(FloatViewFunctionView view, JoinPoint joinPoint) {
        // in the host's own room the anchor is the host: its Chat opens its private chats, as the More sheet's entry does
        if (view.streamer) new Router("showme://chat_session_list_dialog", view.getContext()).open();
        else ((IChatRouteService) RouterHolder.getInstance().build("/chat/route").navigation()).openPrivateChat(view.anchorId);
    }

    /**
     * The tab becomes a string, for example 0 becomes "0", and the other text fields are empty.
     */
    static final void argumentAdvisedBody(FloatViewFunctionView view, int tab, JoinPoint joinPoint) {
        EventBus.getInstance().post(new GiftDialogInteraction("GiftClick").setData(new GiftDialogInteraction.GiftClickInfo("" + tab, "", false, "")));
    }
}
