/*
 * Listens on the default EventBus for two event types and answers each with a confirm dialog on
 * the top activity. The dialog's button opens a user screen through the ARouter service at
 * "/user_route/service". register must be called before posts are delivered, and MAIN_ORDERED
 * makes both handlers run on the main thread in posting order.
 */
package room.notify;

import android.app.Activity;
import android.view.View;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.service.userservice.IUserRouteService;
import com.sysavik.lib_common.view.dialog.MessageDialog;

import event.NameEvent;
import event.TitleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.ThreadMode;

import activity.ActivityStack;

public class EventDialogHandler {
    private EventDialogHandler() {
    }

    /**
     * Holder idiom: the instance is built when getInstance first loads this class, and JVM class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static EventDialogHandler instance = new EventDialogHandler();
    }

    public static EventDialogHandler getInstance() {
        return EventDialogHandler.SingletonHolder.instance;
    }

    /**
     * EventBus throws when the same object registers twice, so call this only once.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLivingLimitEvent(NameEvent event) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity, or one that is finishing, the event is dropped with no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(event.getValue());
        dialog.setConfirmText(R.string.to_signing_guild);
        // The confirm button calls openFriends on the routed service, then dismisses the dialog.
        dialog.setOnConfirmClickListener(v -> {
            ((IUserRouteService) ARouter.getInstance().build("/user_route/service").navigation()).openFriends();
            dialog.dismiss();
        });
        // SYSTEM_UI_FLAG_VISIBLE is 0, so any set system UI flag, such as hidden navigation,
        // selects the fullscreen show.
        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (uiOptions != View.SYSTEM_UI_FLAG_VISIBLE) {
            dialog.showFullscreen();
        } else {
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUserCertify(TitleEvent event) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(event.getValue());
        dialog.setConfirmText(R.string.user_certify_confirm);
        // The confirm button calls openMessages on the routed service, then dismisses the dialog.
        dialog.setOnConfirmClickListener(v -> {
            ((IUserRouteService) ARouter.getInstance().build("/user_route/service").navigation()).openMessages();
            dialog.dismiss();
        });
        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (uiOptions != View.SYSTEM_UI_FLAG_VISIBLE) {
            dialog.showFullscreen();
        } else {
            dialog.show();
        }
    }
}
