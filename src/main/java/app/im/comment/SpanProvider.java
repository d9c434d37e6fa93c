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

/**
 * A parsed message that renders itself as spans and supplies skins, memberships and backgrounds.
 */
public interface SpanProvider {
    boolean hasSuffix();
    SkinInfo getUserCommentSuffix();

    List<CyvaLiaMemberDetail> getCms();

    CyvaLiaMemberDetail getEnableCms(String anchorId);

    /**
     * Appends this message's spans to the list; the parameter names here do not match what
     * MessageItem passes.
     */
    void addSpan(String rawContent,
                 String targetId,
                 int i,
                 TextView textView,
                 List<SpannableString> spans,
                 SpanClickListener listener,
                 boolean isOwner);

    void onUserClick(View widget, SpanClickListener listener, String userId);

    IMUserEntity getUserEntity();


    List<SkinInfo> getAllSkinInfo();

    /**
     * Returns a drawable resource id, where 0 means none.
     */
    int getBackgroundDrawable(String targetId);

    int getBackgroundDrawableExpand(String targetId);

    void onShow();

    void finishDeserialize(@NonNull LiveShowEntity liveShowBean);

    void handleSpanClick(BasicUserEntity userEntity, View widget, SpanClickListener listener);
}
