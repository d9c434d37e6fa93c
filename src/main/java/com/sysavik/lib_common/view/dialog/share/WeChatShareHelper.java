/*
 * Shares a web page link to WeChat, either to a chat or to Moments, with a thumbnail made from the
 * share image or from the bundled share icon. One shared instance registers itself on EventBus
 * when created and keeps the listener of the latest share. shareByScene stores that listener and
 * loads the thumbnail with Glide; sendWebpage then sends the request and calls onStart. WeChat's
 * answer arrives later as a WxRespEvent, and onEvent maps it to onComplete or onCancel on the
 * stored listener.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.sysavik.commonlib.R;
import log.Logger;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.MediaUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import ui.toast.ToastUtils2;
import wxapi.WxApiManager;
import wxapi.WxRespEvent;

/**
 * 微信网页分享辅助工具
 */
public class WeChatShareHelper {
    /**
     * Overwritten by every share that passes the install check and never cleared, so a response
     * goes to whichever listener was set last.
     */
    private ShareListener listener;
    private static WeChatShareHelper instance;

    private WeChatShareHelper() {
        // Runs once, since getInstance creates only a single instance; registering lets onEvent
        // receive WeChat responses.
        EventBus.getDefault().register(this);
    }

    public static WeChatShareHelper getInstance() {
        if (instance == null) {
            synchronized (WeChatShareHelper.class) {
                if (instance == null) {
                    instance = new WeChatShareHelper();
                }
            }
        }
        return instance;
    }

    //分享给好友
    public void shareToFriend(Activity context, ShareInfo info, ShareListener listener) {
        shareByScene(SendMessageToWX.Req.WXSceneSession, context, info, listener);
    }

    //分享到朋友圈
    public void shareToTimeline(Activity context, ShareInfo info, ShareListener listener) {
        shareByScene(SendMessageToWX.Req.WXSceneTimeline, context, info, listener);
    }

    /**
     * @param scene 决定是分享给好友、还是朋友圈等
     */
    private void shareByScene(final int scene, final Activity context, ShareInfo info, ShareListener listener) {
        // Without the WeChat app the user only sees a toast; the listener is neither stored nor
        // called.
        if (!WxApiManager.getInstance().getApi().isWXAppInstalled()) {
            ToastUtils2.show(context.getResources().getString(R.string.toast_install_wx));
            return;
        }

        // Stored before the thumbnail loads because the callbacks below and sendWebpage read this
        // field, not the parameter.
        this.listener = listener;
        if (TextUtils.isEmpty(ResourceUtils.format(info.getImageUrl()))) {
            shareDefaultThumb(scene, context, info);
            return;
        }
        //加载分享图片的Bitmap对象
        ImageLoadUtils.loadBitmap(context, info.getImageUrl(), "0x", new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            // Set on the first failure so a repeated onLoadFailed call does not send a second
            // fallback share.
            boolean isSettled;

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // Scaled to a fixed 200x200 regardless of aspect ratio. createScaledBitmap can
                // return the source itself when it is already 200x200, so the identity check keeps
                // Glide's bitmap from being recycled.
                Bitmap bitmap = Bitmap.createScaledBitmap(resource, 200, 200, true);
                byte[] thumbData = MediaUtils.bitmapToBytes(bitmap);
                if (bitmap != resource) {
                    bitmap.recycle();
                }
                // If conversion to bytes fails, the share ends with onCancel instead of falling
                // back to the default icon.
                if (thumbData == null) {
                    Logger.e("wx share drawable error thumbData is null ");
                    WeChatShareHelper.this.listener.onCancel();
                    return;
                }
                sendWebpage(scene, thumbData, info);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (isSettled) {
                    Logger.e("wx share isSettled error ");
                    return;
                }
                isSettled = true;
                Logger.e("wx share drawable error ");
                shareDefaultThumb(scene, context, info);
            }
        });
    }

    //在获取不到缩略图片的情况下使用默认的图片
    private void shareDefaultThumb(int scene, Activity context, ShareInfo info) {
        // The fallback thumbnail is the bundled icon at its own size, without the 200x200 scaling
        // used for loaded images.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share);
        byte[] thumbData = MediaUtils.bitmapToBytes(bitmap);
        bitmap.recycle();
        sendWebpage(scene, thumbData, info);
    }

    private void sendWebpage(int scene, byte[] thumbData, ShareInfo info) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = info.getTitle();
        msg.description = info.getDescription();
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // The request is handed to WeChat and onStart follows at once; completion or cancellation
        // is reported separately by onEvent.
        WxApiManager.getInstance().getApi().sendReq(req);
        //通知分享开始
        listener.onStart();
    }


    /**
     * Delivered on the main thread; responses that arrive before any share has set a listener are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxRespEvent event) {
        if (listener == null) {
            return;
        }
        BaseResp resp = event.getResp();
        // Login responses come through the same event type and are skipped so they do not end a
        // share.
        if (resp instanceof SendAuth.Resp) {
            return;
        }
        // Only ERR_OK counts as success. User cancel, denied authorization and every other code
        // all end in onCancel, the first two with a debug log.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                listener.onComplete();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Logger.d("wx share listener cancel ");
                listener.onCancel();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Logger.d("wx share listener denied ");
                listener.onCancel();
                break;
            default:
                listener.onCancel();
                break;
        }

    }


}
