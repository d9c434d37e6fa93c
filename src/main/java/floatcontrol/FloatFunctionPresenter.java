/*
 * Drives the room's function bar view: it listens on the event bus for interaction messages and
 * toggles the named interaction on the view, builds the "more" menu entries from the room mode,
 * the play state and, for official channel rooms, whether the current user owns the room, and
 * otherwise forwards calls to the view. init() must run before reset(), because reset() disposes
 * the container that init() creates. Actions go to onActionListener when one is set, else to the
 * view's game-rule dialog, and clearQueue() drops that listener.
 */
package floatcontrol;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.RoomAdminRolesRes;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry;
import com.sysavik.module_av.mlvb.bean.RoomMenuItem;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewFunctionView;
import com.sysavik.module_av.mlvb.ui.interaction.InteractionMessage;
import com.sysavik.module_av.mlvb.ui.viewmodel.FunMoreViewModel;

import app.filter.Effect;
import app.rx.BaseObserver;
import rxbus.EventBus;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import feature.FeatureFlags;
import com.sysavik.lib_common.util.ListUtils;

public class FloatFunctionPresenter extends FloatViewController<FloatViewFunctionView> {

    /**
     * Holds the event-bus subscription so reset() can end it; once disposed, RxJava's
     * CompositeDisposable disposes anything added to it afterwards.
     */
    private CompositeDisposable disposables;

    /**
     * Receives (dialogName, action) from dispatchAction while set; clearQueue() sets it back to
     * null.
     */
    @Nullable
    public Function2<String, String, Unit> onActionListener = null;

    /** When set, the game centre button calls it with (dialogTitle, userType) instead of opening the game centre. */
    @Nullable
    public Function2<String, String, Unit> showGameCenterHook = null;

    public FloatFunctionPresenter(FloatViewFunctionView floatViewFunctionView) {
        super(floatViewFunctionView);
    }

    @Override
    protected void init() {
        disposables = new CompositeDisposable();
        // The subscription is bound to the hosting activity's lifecycle, so the view's context
        // must be a BaseActivity or the cast throws ClassCastException.
        rxbus.EventBus.getInstance().observe(InteractionMessage.class)
                .compose(((BaseActivity) getView().getContext()).bindToLifecycle())
                .subscribe(new BaseObserver<InteractionMessage>() {
                    @Override
                    protected void onSuccess(InteractionMessage message) {
                        // Messages without a name are dropped; a named message with no action
                        // hides the named interaction.
                        if (message == null || message.getType() == null) {
                            return;
                        }
                        // The match is exact and case-sensitive: "Show" or null data both pass
                        // false.
                        view.setInteraction(message.getType(), "show".equals(message.getData()));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collecting the disposable here lets reset() cancel the subscription
                        // before the lifecycle binding would.
                        disposables.add(d);
                        super.onSubscribe(d);
                    }
                });
    }

    @Override
    protected void clearQueue() {
        onActionListener = null;
    }

    @Override
    public void reset() {
        disposables.dispose();
    }

    public void hideEmojiEntry() {
        view.hideCustomEmoji();
    }

    public void setVisible(boolean show) {
        view.setAnchorLinkIndicator(show);
    }

    /**
     * Normal room: full items while playing, otherwise official channel items with false. Official
     * channel room: compact items while playing; otherwise simple items for the room's owner and
     * official channel items with true for everyone else. Any other mode gets a new empty list.
     */
    public List<RoomMenuEntry> buildMoreFunctions(FunMoreViewModel funMoreViewModel, boolean singleColumn) {

        if (activityListener.liveShow.mode == LiveShowEntity.RoomType.NormalRoom.getType()) {
            if (activityListener.isPlaying()) {
                return funMoreViewModel.buildFullItems(singleColumn);
            } else {
                return funMoreViewModel.buildOfficialChannelItems(false);
            }

        } else if (activityListener.liveShow.mode == LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
            if (activityListener.isPlaying()) {
                return funMoreViewModel.buildCompactItems(singleColumn);
            } else {
                // TextUtils.equals compares the room user's id with the cached profile id and
                // treats two nulls as equal.
                boolean isHost = TextUtils.equals(activityListener.liveShow.getUser().getUserId(), UserProfileCache.getInstance().getUserId2());
                if (isHost) {
                    return funMoreViewModel.buildSimpleItems();
                } else {
                    return funMoreViewModel.buildOfficialChannelItems(true);
                }
            }
        } else {
            return new ArrayList<>();
        }
    }


    public FloatViewFunctionView getFunctionView() {
        return view;
    }

    public View getMoreFunctionView() {
        return view.getFunctionMoreView();
    }

    public View getAudienceView() {
        return view.getGameRuleView();
    }


    public List<RoomMenuEntry> getMoreFunction2() {
        return ((FloatViewFunctionView) view).getMoreFunction();
    }

    public void setEffects(List<Effect> functions) {
        ((FloatViewFunctionView) view).setFunctions(functions);
    }

    public void bindRoomInfo(RoomMenuItem menuItem) {
        view.bindMenuItem(menuItem);
    }

    /**
     * PK is shown only in normal rooms with pkEnabled, hidden in official channel rooms, and left
     * as it was in any other mode.
     */
    public void refresh() {
        FloatViewFunctionView functionView = (FloatViewFunctionView) view;
        functionView.setVisibility(View.VISIBLE);
        view.setStreamer(activityListener.isPlaying());
        if (activityListener.liveShow.mode == LiveShowEntity.RoomType.NormalRoom.getType()) {
            view.setPkVisibility(FeatureFlags.pkEnabled ? View.VISIBLE : View.GONE);
            view.updatePkRedPoint();
        } else if (activityListener.liveShow.mode == LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
            view.setPkVisibility(View.GONE);
        }
        // Exceptions from reading the room user or initialising the view are printed and
        // swallowed, so refresh() still returns; the third argument is 1 while playing and 0
        // otherwise.
        try {
            view.initRoomView(activityListener.isPlaying(), activityListener.liveShow.getUser().getUserId(), activityListener.isPlaying() ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void closeGameRule() {
        view.showFunMoreDialog();
    }

    public void resetFunctions() {
        view.showBeautyDialog();
    }

    /**
     * Does nothing when either the view or the listener is null.
     */
    public void showEmojiEntry(String broadcast) {
        if (view != null && activityListener != null) {
            ((FloatViewFunctionView) view).showEmoji(broadcast, activityListener.playing);
        }
    }

    public void updateAdminRoles(RoomAdminRolesRes res) {
        // Dialog streamer mode is on only when ListUtils reports the admin role items as
        // non-empty.
        view.setDialogsStreamerMode(ListUtils.isEmpty(res.getItems()) ? false : true);
    }

    /**
     * Without a listener, the view opens its game-rule dialog with the same pair.
     */
    public void dispatchAction(String dialogName, String action) {

        if (onActionListener != null)
            onActionListener.invoke(dialogName, action);
        else
            view.showGameRuleDialog(dialogName, action);

    }


    public void updateCount(long gift, long newbie) {
        view.showIncomeHintDialog(gift, newbie);
    }

    public void setMicEnabled(boolean enabled) {
        view.setLinkerSwitchCameraVisible(enabled);
    }

    /**
     * Returns with no effect when there is no listener or live show; normal rooms pass the flag
     * through, official channel rooms always turn the streamer view off, and other modes change
     * nothing.
     */
    public void setCameraEnabled(boolean enabled) {
        if (activityListener == null || activityListener.liveShow == null) {
            return;
        }
        if (activityListener.liveShow.mode == LiveShowEntity.RoomType.NormalRoom.getType()) {
            view.setStreamerView(enabled);

        } else if (activityListener.liveShow.mode == LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
            view.setStreamerView(false);
        }
    }

    public void refreshFunctions() {
        view.showInviteDialog();
    }


    public void resetGameRule() {
        view.showFunMoreDialog();

    }

    public void showQuickGift(GiftSendInfoEntity data) {
        view.updateQuickGift(data);
    }
}
