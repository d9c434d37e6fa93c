/*
 * Static fallbacks behind AnimateEvent's default methods. Only getSimpleName derives anything,
 * returning the runtime class's simple name. getDefaultUrl returns an empty string and every other
 * method returns null, so callers of the interface defaults must handle null maps, lists and
 * entities.
 */
package app.im.comment;

import android.content.Context;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;

import java.util.List;
import java.util.Map;

/**
 * 默认配置提供
 *
 */
public final class RewardAnimationEventDefaults {

    public static com.opensource.svgaplayer.SVGADynamicEntity getCustomEntity(AnimateEvent animateEvent, Context context, SVGAVideoEntity ensureEntity, BasicUserEntity basicUserEntity) {
        return null;
    }

    @Nullable
    public static List getTargetList(AnimateEvent event) {
        return null;
    }

    public static Map getImgMaps(AnimateEvent event) {
        return null;
    }

    /**
     * AnimateEvent.getGiftID uses this, so the gift ID defaults to an empty string rather than
     * null.
     */
    public static String getDefaultUrl(AnimateEvent event) {
        return "";
    }

    public static Map getTextMaps(AnimateEvent event) {
        return null;
    }

    public static String getSimpleName(AnimateEvent event) {
        return event.getClass().getSimpleName();
    }

    public static GiftResource.SuitGiftBubble getSuitGiftBubble(AnimateEvent event) {
        return null;
    }
}
