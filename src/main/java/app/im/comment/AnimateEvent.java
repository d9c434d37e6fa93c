/*
 * Contract for an animation event. Implementers supply the fullscreen animation URL, the creation
 * time and the priority; every other method defaults to a static helper in
 * RewardAnimationEventDefaults. With those helpers as shown, the event name defaults to the
 * class's simple name and the gift ID to an empty string. The targets, both maps, the custom SVGA
 * entity and the suit gift bubble all default to null.
 */
package app.im.comment;

import android.content.Context;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;

import java.util.List;
import java.util.Map;

public interface AnimateEvent {
    String getFullscreenAnimationUrl();

    default String getEventName() {
        return RewardAnimationEventDefaults.getSimpleName(this);
    }

    long getEventCreateTime();

    @Nullable
    default List<LantaRenReceiverItem> getTargetList() {
        return RewardAnimationEventDefaults.getTargetList(this);
    }

    default Map<String, String> getImgMaps() {
        return RewardAnimationEventDefaults.getImgMaps(this);
    }

    default Map<String, String> getTextMaps() {
        return RewardAnimationEventDefaults.getTextMaps(this);
    }

    default com.opensource.svgaplayer.SVGADynamicEntity getCustomEntity(Context context, SVGAVideoEntity svgaVideoEntity, BasicUserEntity userEntity) {
        return RewardAnimationEventDefaults.getCustomEntity(this, context, svgaVideoEntity, userEntity);
    }

    default String getGiftID() {
        return RewardAnimationEventDefaults.getDefaultUrl(this);
    }

    default GiftResource.SuitGiftBubble getSuitGift() {
        return RewardAnimationEventDefaults.getSuitGiftBubble(this);
    }

    int getPriority();
}
