/*
 * Fills one SensorDataExposure from the current user's cached profile, the given showcase and
 * component fields (componentType goes into banner_type) and the item's id. It then adds who was
 * shown: the room's streamer for a live item, or the clip's author for a video item.
 */
package sensor;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SensorDataExposure;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import live.LiveListItem;

/**
 * Builds the exposure record of one recommend item: the viewer, the room (or the clip's author)
 * and the showcase and component it was shown in.
 */
public class ExposureBuilder {

    public static SensorDataExposure build(LiveListItem item, String showcaseId, String showcaseName, String componentId, String componentName, String componentType) {
        SensorDataExposure bean = new SensorDataExposure();
        bean.accessor_id = UserProfileCache.getInstance().getUserId2();
        bean.accessor_nickname = UserProfileCache.getInstance().getNickname();
        bean.showcase_id = showcaseId;
        bean.showcase_name = showcaseName;
        bean.component_id = componentId;
        bean.component_name = componentName;
        bean.banner_type = componentType;
        bean.itemId = item.getItemId();
        // Live info wins over video info; room_id is the streamer's user id, the same as
        // anchor_id.
        if (item.getLiveInfo() != null) {
            LiveShowEntity live = item.getLiveInfo().getLiveShow();
            bean.anchor_id = live.getUser().getUserId();
            bean.anchor_nickname = live.getUser().getNickname();
            bean.anchor_region = live.getRegionType();
            bean.live_code = live.getLiveCode();
            bean.room_id = live.getUser().getUserId();
            bean.live_title = live.getTitle();
            bean.showCaseLiveId = live.getShowCaseLiveId();
        } else if (item.getVideoInfo() != null && item.getVideoInfo().user != null) {
            VideoInfo video = item.getVideoInfo();
            bean.anchor_id = video.user.getUserId();
            bean.anchor_nickname = video.user.getNickname();
        }
        return bean;
    }
}
