/*
 * Holds one chat message, either as raw JSON or as an already parsed SpanProvider, plus display
 * settings set through chained setters. parse() must produce a provider before addSpans, the
 * background getters or the user getters do anything; while event is null they return 0 or null,
 * or do nothing. addSpans also needs setTextView to have been called first, because it clears that
 * view's click and long-click listeners before the provider appends its spans.
 */
package app.im.comment;

import android.text.SpannableString;
import android.widget.TextView;

import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.im.event.imgamenotifaction.event.AbstractGamesNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import com.sysavik.lib_common.util.AppConfig;
import app.json.JsonUtil;
import log.Logger;

import java.util.List;

/**
 * 封装一条弹幕：原始json(rawJson) 或已解析的 SpanProvider
 */
public class MessageItem {

    /**
     * 原始消息的消息体
     */
    private String rawJson;
    private int maxWidth;
    private String text;
    private SpanClickListener listener;
    private boolean selectable;
    private SpanProvider event;
    private TextView textView;
    private String subText;

    private final String tag = "GroupCommentBean";

    public MessageItem(String rawJson) {
        this.rawJson = rawJson;
    }

    public MessageItem(SpanProvider event){
        this.event = event;
    }

    public void addSpans(List<SpannableString> spans) {
        if (event != null) {
            textView.setOnClickListener(null);
            textView.setOnLongClickListener(null);

            // text becomes rawContent, subText becomes targetId, maxWidth fills the int slot, and
            // selectable fills isOwner.
            event.addSpan(text, subText, maxWidth, textView, spans, listener, selectable);
        }
    }

    /**
     * Returns true only when a SpanProvider is available. An item built with a provider skips
     * deserialisation. Otherwise rawJson is parsed as a general notification event and, only if
     * that gives null, as a game notification event. A result that does not implement SpanProvider
     * is dropped, and onShow() runs on the one that does.
     */
    public boolean parse() {
        if (event == null) {
            AbstractNotificationEvent generalEvent = null;
            AbstractGamesNotificationEvent gameEvent = null;

            try {
                generalEvent = JsonUtil.fromJsonStringClass(rawJson, AbstractNotificationEvent.class);
            } catch (Exception e) {
                // Failure leaves generalEvent null, which triggers the second attempt.
                Logger.error(tag, "deserialize error", e);
            }
            // 只有前一个序列化失败才要用第二个类去试一下
            if (generalEvent == null) {
                try {
                    gameEvent = JsonUtil.fromJsonStringClass(rawJson, AbstractGamesNotificationEvent.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (gameEvent instanceof SpanProvider) {
                    event = (SpanProvider) gameEvent;
                    event.onShow();
                }
            } else {
                if (generalEvent instanceof SpanProvider) {
                    event = (SpanProvider) generalEvent;
                    event.onShow();
                }
            }
        }
        // Debug builds log the raw JSON on failure; release builds return the same false without
        // logging.
        if (AppConfig.isDebuggable() && event == null) {
            Logger.log("\u76f4\u64ad\u95f4\u89e3\u6790\u6d88\u606f\u51fa\u9519_error messageJson = ", rawJson);
            return false;
        }
        return event != null;
    }

    public int getBackgroundRes() {
        if (event != null) {
            // subText is passed as the target ID; 0 is returned when nothing has been parsed.
            return event.getBackgroundDrawable(subText);
        }
        return 0;
    }

    public int getBackgroundExpandRes() {
        if (event != null) {
            return event.getBackgroundDrawableExpand(subText);
        }
        return 0;
    }

    public SpanProvider getEvent() {
        return event;
    }

    public SkinInfo getUserCommentSuffix() {
        if (event != null)
            return event.getUserCommentSuffix();
        return null;
    }

    public IMUserEntity getUserEntity() {
        if (event != null)
            return event.getUserEntity();
        return null;
    }

    public MessageItem setText(String text) {
        this.text = text;
        return this;
    }

    public MessageItem setListener(SpanClickListener listener) {
        this.listener = listener;
        return this;
    }

    public MessageItem setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public MessageItem setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public MessageItem setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public MessageItem setSubText(String subText) {
        this.subText = subText;
        return this;
    }

}
