/*
 * Turns a cross-room lucky draw broadcast into a scrolling danmu banner and a click target. The
 * resource label's title drives every choice: createDan picks one of two visual styles,
 * getClickUrl picks the lottery type, and getContent and getValues pick the prize-name string.
 * Titles come in two families, Gift_Box_v1/v2 and Lucky_Bag_v1/v2. Within a family, v1 and v2
 * share a style and a URL but use different prize names. A title outside these four gives no
 * banner, no URL and an unchanged description.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast;

import app.im.comment.BroadcastDanmuProvider;

import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.RoomCrossingLuckDrawBroadcastResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;

import java.util.ArrayList;
import java.util.List;

import app.ui.tag.Dan;
import app.ui.tag.Danmu;
import app.ui.tag.DanmuTextParser;

public class RoomCrossingLuckDrawBroadcastNotificationEvent extends AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingLuckDrawBroadcastResource> implements BroadcastDanmuProvider {
    public RoomCrossingLuckDrawBroadcastNotificationEvent(IMUserEntity user, RoomCrossingLuckDrawBroadcastResource resource) {
        super(RoomCrossingBroadcastNotificationEventSubType.LuckyDraw, user, resource);
    }

    /**
     * Returns null for any title other than the four listed, so callers must cope with having no
     * banner. The gift box style uses a gradient fill and only a left icon. The bag style uses a
     * solid fill, a different first inset, both a left and a right icon, and a different second
     * text dimension.
     */
    public Dan createDan(boolean english) {
        String type = getDanmuType();
        switch (type) {
            case "Gift_Box_v1":
            case "Gift_Box_v2":
                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimensionPixelSize(R.dimen.d_26))
                        .setInsets(ScreenUtils.getDimensionPixelSize(R.dimen.d_15), ScreenUtils.getDimensionPixelSize(R.dimen.d_5), 0.0F)
                        .setGradient(ScreenUtils.getColor(R.color.cADEBFF), ScreenUtils.getColor(R.color.cF9FFB1))
                        .setBorder(ScreenUtils.getColor(R.color.c0797FF), ScreenUtils.getColor(R.color.c30D7FF))
                        .setLeftIcon(R.drawable.av_broadcast_luck_draw_box_head)
                        .setTextStyle(ScreenUtils.getDimensionPixelSize(R.dimen.d_36), ScreenUtils.getDimensionPixelSize(R.dimen.d_21), ScreenUtils.getColor(R.color.cFFED41), ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            case "Lucky_Bag_v1":
            case "Lucky_Bag_v2":
                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimensionPixelSize(R.dimen.d_26))
                        .setInsets(ScreenUtils.getDimensionPixelSize(R.dimen.d_7), ScreenUtils.getDimensionPixelSize(R.dimen.d_5), 0.0F)
                        .setSolidColor(ScreenUtils.getColor(R.color.cFFEDC5))
                        .setBorder(ScreenUtils.getColor(R.color.cFF3D63), ScreenUtils.getColor(R.color.cFF9473))
                        .setLeftIcon(R.drawable.av_broadcast_luck_draw_bag_head)
                        .setRightIcon(R.drawable.av_broadcast_luck_draw_bag_end)
                        .setTextStyle(ScreenUtils.getDimensionPixelSize(R.dimen.d_36), ScreenUtils.getDimensionPixelSize(R.dimen.d_28), ScreenUtils.getColor(R.color.cFFED78), ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
        }
        return null;
    }

    /**
     * Combines getContent and getValues. Both switch on the same titles and read the same string
     * resources; if one is changed without the other, the placeholder and the value meant for it
     * no longer line up.
     */
    public List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean english) {
        return DanmuTextParser.parse(getContent(english), getValues(english));
    }

    /**
     * Returns no user id; for these banners the click target comes from getClickUrl.
     */
    @Override
    public String getClickUserId() {
        return null;
    }

    @Override
    public String getClickUrl() {
        switch (getDanmuType()) {
            case "Gift_Box_v1":
            case "Gift_Box_v2":
                // A variable declared in the first case group stays in scope for the whole switch
                // body, which is why the bag branch reassigns it without redeclaring it. Each call
                // builds a fresh map.
                ShowmeUrlUtil.QueryMap query = new ShowmeUrlUtil.QueryMap();
                // Both families point at the same LUCK_DRAW_URL and differ only in this
                // lotteryType value: GIFT_BOX here, ELECOIN_BAG below.
                query.put("lotteryType", "GIFT_BOX");
                return ShowmeUrlUtil.appendCommonParams(ShowmeConstants.GameUrls.LUCK_DRAW_URL, query);
            case "Lucky_Bag_v1":
            case "Lucky_Bag_v2":
                query = new ShowmeUrlUtil.QueryMap();
                query.put("lotteryType", "ELECOIN_BAG");
                return ShowmeUrlUtil.appendCommonParams(ShowmeConstants.GameUrls.LUCK_DRAW_URL, query);
        }
        return null;
    }

    @Override
    public String getClickUserAvatar() {
        return null;
    }


    /**
     * The label title doubles as the style key, and createDan and getClickUrl both switch on it.
     * Matching uses String equals, so case and the version suffix must match exactly.
     */
    public String getDanmuType() {
        return getResource().getLabel().getTitle();
    }

    // Replaces the prize name in the description with the "{1}" placeholder filled from getValues.
    private String getContent(boolean english) {
        // String.replace swaps every occurrence of the localized prize name. If the description
        // does not contain that exact text, or the title is unknown, the description comes back
        // unchanged.
        String content = getResource().getLabel().getDescriptions();
        switch (getResource().getLabel().getTitle()) {
            case "Gift_Box_v1":
                content = content.replace(ResourceUtils.getString(R.string.game_luck_draw_box_1), "{1}");
                break;
            case "Gift_Box_v2":
                content = content.replace(ResourceUtils.getString(R.string.game_luck_draw_box_2), "{1}");
                break;
            case "Lucky_Bag_v1":
                content = content.replace(ResourceUtils.getString(R.string.game_luck_draw_bag_1), "{1}");
                break;
            case "Lucky_Bag_v2":
                content = content.replace(ResourceUtils.getString(R.string.game_luck_draw_bag_2), "{1}");
                break;

        }


        return content;
    }

    /**
     * The order is fixed: the nickname sits at index 0 and the prize name at index 1, the position
     * named by the "{1}" that getContent inserts. For example, Lucky_Bag_v2 gives a list of the
     * nickname followed by game_luck_draw_bag_2. For an unknown title, the list holds only the
     * nickname.
     */
    private List<String> getValues(boolean english) {
        List<String> values = new ArrayList<>();
        values.add(getUser().getNickname());
        switch (getResource().getLabel().getTitle()) {
            case "Gift_Box_v1":
                values.add(ResourceUtils.getString(R.string.game_luck_draw_box_1));
                break;
            case "Gift_Box_v2":
                values.add(ResourceUtils.getString(R.string.game_luck_draw_box_2));
                break;
            case "Lucky_Bag_v1":
                values.add(ResourceUtils.getString(R.string.game_luck_draw_bag_1));
                break;
            case "Lucky_Bag_v2":
                values.add(ResourceUtils.getString(R.string.game_luck_draw_bag_2));
                break;
        }
        return values;
    }
}
