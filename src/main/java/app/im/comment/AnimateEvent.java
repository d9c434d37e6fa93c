package app.im.comment;

import android.content.Context;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;

import java.util.List;
import java.util.Map;

/**
 * An animated event, queued by priority and creation time.
 */
public interface AnimateEvent {
    String getFullscreenAnimationUrl();

    String getEventName();

    long getEventCreateTime();

    @Nullable
    List<LantaRenReceiverItem> getTargetList();

    Map<String, String> getImgMaps();

    Map<String, String> getTextMaps();

    com.opensource.svgaplayer.SVGADynamicEntity getCustomEntity(Context context, SVGAVideoEntity svgaVideoEntity, BasicUserEntity userEntity);

    int getPriority();


}
