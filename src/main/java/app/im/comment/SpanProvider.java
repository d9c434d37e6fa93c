/*
 * Contract for a parsed chat event that renders itself into spans. Implementers supply addSpan,
 * the fan-club memberships and all skins. Every other method defaults to a ChatSpanHelper static
 * that receives this provider, so the helpers can read memberships and skins back through it.
 * Clicks go from handleSpanClick to onUserClick to the listener, so overriding either method
 * changes every span the helpers build.
 */
package app.im.comment;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import java.util.List;

public interface SpanProvider {
    /**
     * Defaults to false, which also makes getUserCommentSuffix return null.
     */
    default boolean hasSuffix() {
        return ChatSpanHelper.hasSuffixOf(this);
    }

    default SkinInfo getUserCommentSuffix() {
        return ChatSpanHelper.findCommentSuffix(this);
    }

    List<CyvaLiaMemberDetail> getCms();

    /**
     * Picks the first enabled membership for anchorId, or the first enabled one at level 6 or
     * above.
     */
    default CyvaLiaMemberDetail getEnableCms(String anchorId) {
        return ChatSpanHelper.findEnableCms(this, anchorId);
    }

    /**
     * Appends this event's spans to spans; see MessageItem.addSpans for what each argument
     * receives.
     */
    void addSpan(String rawContent,
                 String targetId,
                 int i,
                 TextView textView,
                 List<SpannableString> spans,
                 SpanClickListener listener,
                 boolean isOwner);

    default void onUserClick(View widget, SpanClickListener listener, String userId) {
        ChatSpanHelper.handleClickSafely(this, widget, listener, userId);
    }

    /**
     * Defaults to null; without an override, addUserInfo adds nothing.
     */
    default IMUserEntity getUserEntity() {
        return ChatSpanHelper.getUserEntityOf(this);
    }


    /**
     * The helper lookups check this for null or empty before iterating over it.
     */
    List<SkinInfo> getAllSkinInfo();

    default int getBackgroundDrawable(String targetId) {
        return ChatSpanHelper.getBackgroundRes(this, targetId);
    }

    default int getBackgroundDrawableExpand(String targetId) {
        return ChatSpanHelper.getBackgroundExpandRes(this, targetId);
    }

    /**
     * MessageItem.parse calls this right after deserialisation; the default does nothing.
     */
    default void onShow() {
        ChatSpanHelper.onShowOf(this);
    }

    default void finishDeserialize(@NonNull LiveShowEntity liveShowBean) {
        ChatSpanHelper.onFinishDeserialize(this, liveShowBean);
    }

    default void handleSpanClick(BasicUserEntity userEntity, View widget, SpanClickListener listener) {
        ChatSpanHelper.handleSpanClick(this, userEntity, widget, listener);
    }

    /**
     * name serves as the anchor ID for the membership lookup as well as being passed to the badge
     * helper.
     */
    default void addUserInfo(String name, int type, TextView textView, List<SpannableString> spans, SpanClickListener listener) {
        ChatSpanHelper.addLevelSpans(this, name, type, textView, spans, listener);
    }

    default void addUserName(String rawContent, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        ChatSpanHelper.addUserNameSpan(this, rawContent, userEntity, spans, listener);
    }

    default void addUserLevel(int level, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaBadgeSpan(this, level, userEntity, spans, listener);
    }

    default void addCyvaLiaMedal(CyvaLiaMemberDetail cms, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaSpan(this, cms, userEntity, spans, listener);
    }

    default void addUserBadge(int position, TextView textView, List<SkinInfo> skinInfos, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        ChatSpanHelper.addSkinSpans(this, position, textView, skinInfos, userEntity, spans, listener);
    }

    /** 0 means no emoji. */
    default int getEmojiID() {
        return ChatSpanHelper.getTextSizeRes(this);
    }

    /**
     * Returns badgeString when it is non-null; otherwise returns a new fans medal for cms.
     */
    default SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail cms, String userId, SpanClickListener listener, SpannableString badgeString) {
        return ChatSpanHelper.buildCmsSpan(this, cms, userId, listener, badgeString);
    }

    /**
     * Returns null, not an empty list, when no skin matches.
     */
    default List<SkinInfo> getUserLiveRoomBadge(String roomId) {
        return ChatSpanHelper.findLiveRoomSkins(this, roomId);
    }

    default SpannableString getUserNameSpan(String text, String userId, SpanClickListener listener) {
        return ChatSpanHelper.buildClickableName(this, text, userId, listener);
    }
}
