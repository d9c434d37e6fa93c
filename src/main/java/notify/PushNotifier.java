package notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.framework.push.PushClickEvent;
import com.sysavik.lib_common.util.AppForegroundUtils;
import com.sysavik.lib_common.util.AppUtils;
import log.Logger;
import com.sysavik.lib_common.util.ServiceLocator;

/**
 * 推送消息提醒
 */

public class PushNotifier {

    public static PushNotifier getInstance() {
        return ServiceLocator.get(PushNotifier.class);
    }

    private static boolean enabled = true;

    public static Intent createIntent(PushClickEvent event, String title, String text, String url) {
        Intent intent = new Intent();
        intent.putExtra("RouterMsg", event);
        intent.putExtra("RouterTitle", title);
        intent.putExtra("RouterText", text);
        intent.putExtra("RouterBizCode", url);
        intent.setAction("action.showme.pushRouterActivity");
        return intent;
    }

    public void show(Context context, PushClickEvent event, String title, String text, Bitmap largeIcon, String notificationLevel) {
        if (!enabled) {
            Logger.log("消息不再展示 " + title + " " + text);
            return;
        }

        // 私信消息在 App 前台时不展示通知
        String redirectUrl = event.getRedirectContent();
        // An event with no redirect content skips the foreground check and is not filtered here.
        if(redirectUrl != null) {
            if (redirectUrl.startsWith("showme://chat_ui") && AppForegroundUtils.isForeground(context)) {
                Logger.log("APP在前台时不展示私信消息 " + title + " " + text);
                return;
            }
        }

        // notificationLevel is passed as createIntent's url argument, so it is stored under the
        // "RouterBizCode" extra.
        Intent notificationIntent = createIntent(event, title, text, notificationLevel);
        PendingIntent pendingIntent = AppUtils.getActivityPendingIntentNewId(context, notificationIntent);

        // The app_name fallback is applied after the Intent is built, so the Intent keeps the
        // original empty or null title.
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }

        AppUtils.postNotificationAutoId(context, AppUtils.buildNotification(context, title, text, largeIcon, pendingIntent));
    }
}
