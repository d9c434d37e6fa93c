/*
 * Turns a cross-room annual stream-up broadcast into a danmu banner whose look depends on the
 * resource's type string. createDan maps the four known types (popular, charming, excellent and
 * bling) to styles that share a height and a corner array but differ in colors, icon, insets and
 * text sizes. Any other type, or a missing one, gives no banner. The text comes from the English
 * or Chinese description with the resource nickname as its value. A click names the resource's
 * userId, and the click URL is resolved by BroadcastUrlHelper from this event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast;

import android.graphics.Color;

import app.im.comment.BroadcastUrlHelper;
import app.im.comment.BroadcastDanmuProvider;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.RoomCrossingGameStreamUpResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import java.util.List;

import app.ui.tag.Dan;
import app.ui.tag.Danmu;
import app.ui.tag.DanmuTextParser;

public class StreamUpRoomCrossingBroadcastNotificationEvent extends AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingGameStreamUpResource> implements BroadcastDanmuProvider {
    public StreamUpRoomCrossingBroadcastNotificationEvent(IMUserEntity user, RoomCrossingGameStreamUpResource resource) {
        super(RoomCrossingBroadcastNotificationEventSubType.Annual_Stream_Up, user, resource);
    }

    /**
     * The null check must stay ahead of the switch. Switching on a null String throws
     * NullPointerException, so a resource with no type returns null here instead.
     */
    public Dan createDan(boolean english) {
        String type = getDanmuType();
        if (type == null) {
            return null;
        }
        switch (type) {
            // Every style passes the same color for both border arguments and parses its hex
            // literals on each call. The eight-entry corner array is zero in its first two and
            // last two entries and d_12 in the middle four, and all four styles use it unchanged.
            case "popular":
                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimensionPixelSize(R.dimen.d_24))
                        .setInsets(ScreenUtils.getDimensionPixelSize(R.dimen.d_18), ScreenUtils.getDimensionPixelSize(R.dimen.d_5), ScreenUtils.getDimensionPixelSize(R.dimen.d_1))
                        .setGradient(Color.parseColor("#FFC7C9"), Color.parseColor("#FFEFF0"))
                        .setBorder(Color.parseColor("#680004"), Color.parseColor("#680004"))
                        .setCornerRadii(new float[]{0, 0, ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12),
                                ScreenUtils.getDimensionPixelSize(R.dimen.d_12), 0, 0})
                        .setLeftIcon(R.drawable.game_anchor_popular_head)
                        .setTextStyle(ScreenUtils.getDimensionPixelSize(R.dimen.d_44), ScreenUtils.getDimensionPixelSize(R.dimen.d_19), Color.parseColor("#FEFE1B"), ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            // Keeps popular's height and corner array and changes the third inset, both text
            // sizes, the gradient, the border color and the left icon.
            case "charming":
                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimensionPixelSize(R.dimen.d_24))
                        .setInsets(ScreenUtils.getDimensionPixelSize(R.dimen.d_15), ScreenUtils.getDimensionPixelSize(R.dimen.d_5), ScreenUtils.getDimensionPixelSize(R.dimen.d_4))
                        .setGradient(Color.parseColor("#CECAFF"), Color.parseColor("#EDECFF"))
                        .setBorder(Color.parseColor("#080073"), Color.parseColor("#080073"))
                        .setCornerRadii(new float[]{0, 0, ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12),
                                ScreenUtils.getDimensionPixelSize(R.dimen.d_12), 0, 0})
                        .setLeftIcon(R.drawable.game_anchor_charm_head)
                        .setTextStyle(ScreenUtils.getDimensionPixelSize(R.dimen.d_35), ScreenUtils.getDimensionPixelSize(R.dimen.d_20), Color.parseColor("#FEFE1B"), ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            // excellent and bling use identical insets and text sizes. They differ only in
            // gradient, border color and left icon, so a change to one layout may need copying to
            // the other.
            case "excellent":
                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimensionPixelSize(R.dimen.d_24))
                        .setInsets(ScreenUtils.getDimensionPixelSize(R.dimen.d_17), ScreenUtils.getDimensionPixelSize(R.dimen.d_5), ScreenUtils.getDimensionPixelSize(R.dimen.d_2))
                        .setGradient(Color.parseColor("#E2CBFF"), Color.parseColor("#F3E9FF"))
                        .setBorder(Color.parseColor("#38007D"), Color.parseColor("#38007D"))
                        .setCornerRadii(new float[]{0, 0, ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12),
                                ScreenUtils.getDimensionPixelSize(R.dimen.d_12), 0, 0})
                        .setLeftIcon(R.drawable.game_anchor_star_show_head)
                        .setTextStyle(ScreenUtils.getDimensionPixelSize(R.dimen.d_38), ScreenUtils.getDimensionPixelSize(R.dimen.d_20), Color.parseColor("#FEFE1B"), ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            case "bling":
                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimensionPixelSize(R.dimen.d_24))
                        .setInsets(ScreenUtils.getDimensionPixelSize(R.dimen.d_17), ScreenUtils.getDimensionPixelSize(R.dimen.d_5), ScreenUtils.getDimensionPixelSize(R.dimen.d_2))
                        .setGradient(Color.parseColor("#F9CBFF"), Color.parseColor("#FDEDFF"))
                        .setBorder(Color.parseColor("#44004D"), Color.parseColor("#44004D"))
                        .setCornerRadii(new float[]{0, 0, ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12), ScreenUtils.getDimensionPixelSize(R.dimen.d_12),
                                ScreenUtils.getDimensionPixelSize(R.dimen.d_12), 0, 0})
                        .setLeftIcon(R.drawable.game_anchor_star_shine_head)
                        .setTextStyle(ScreenUtils.getDimensionPixelSize(R.dimen.d_38), ScreenUtils.getDimensionPixelSize(R.dimen.d_20), Color.parseColor("#FEFE1B"), ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
        }
        return null;
    }

    /**
     * The resource nickname is the only value passed with the chosen description. The english flag
     * affects the text only through getContent.
     */
    public List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean english) {
        return DanmuTextParser.parse(getContent(english), resource.nickname);
    }

    /**
     * A click here names a user, taken straight from the resource's userId. The avatar below stays
     * null.
     */
    @Override
    public String getClickUserId() {
        return resource.userId;
    }

    @Override
    public String getClickUrl() {
        // URL choice is delegated to BroadcastUrlHelper with this event as input. This class adds
        // no URL logic of its own.
        return BroadcastUrlHelper.resolve(this);
    }

    @Override
    public String getClickUserAvatar() {
        return null;
    }


    /**
     * The raw resource type is the style key, and matching is case-sensitive, so "Popular" would
     * match no style and createDan would return null.
     */
    public String getDanmuType() {
        return resource.type;
    }

    /**
     * There is no fallback between languages: with english true and an empty enDesc, the empty
     * English text is used even if cnDesc has content.
     */
    private String getContent(boolean english) {
        return english ? resource.enDesc : resource.cnDesc;
    }
}
