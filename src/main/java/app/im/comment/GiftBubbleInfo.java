/*
 * Data a gift bubble needs: sender avatar and name, gift name with or without colour, and
 * thumbnail. It also covers optional receivers and skin bubble, gift and suit details, event time,
 * duration, give type and whether the gift went to all mics.
 */
package app.im.comment;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;

import java.util.List;

public interface GiftBubbleInfo {

    int giveType();

    String getUserAvatar();

    String getUserNickName();

    String getGiftName(boolean isColor);

    String getThumbnailUrl();

    @Nullable
    List<LantaRenReceiverItem> getReceivers();

    @Nullable
    SkinInfo getSkinGiftBubble();

    GiftResource.GiftInfo getGiftInfo();

    GiftResource.SuitGiftBubble getSuitGift();

    long getEventTime();

    long getDuration();

    boolean sendAllMic();
}
