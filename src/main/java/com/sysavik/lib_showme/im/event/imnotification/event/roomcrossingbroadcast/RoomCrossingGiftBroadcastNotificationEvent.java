/*
 * Turns a cross-room gift broadcast into a styled scrolling banner and the text that goes in it.
 * The resource's label title is the key for both halves: getValues uses it to choose which values
 * fill the label's description template, which getStringPack hands to DanmuTextParser, and
 * createDan uses it to choose which visual spec to build. The two switches must stay in step,
 * because a title present in one but not the other yields an empty value list or a null Dan.
 * Clicks resolve through BroadcastUrlHelper, and the click id and avatar come from the resource's
 * anchor, not from the sending user.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast;

import android.graphics.Color;

import app.im.comment.BroadcastDanmuProvider;
import app.im.comment.BroadcastUrlHelper;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.RoomCrossingGiftBroadcastResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.tag.Dan;
import app.ui.tag.Danmu;
import app.ui.tag.DanmuTextParser;

/**
 * The subtype is fixed to Gift, the sender is the user passed in, and the anchor, gift and label
 * are all read from the resource on demand rather than copied into fields.
 */
public class RoomCrossingGiftBroadcastNotificationEvent extends AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingGiftBroadcastResource> implements BroadcastDanmuProvider {

    public RoomCrossingGiftBroadcastNotificationEvent(IMUserEntity user, RoomCrossingGiftBroadcastResource resource) {
        // Gift is hard-wired here, so one instance of this class can only ever represent a gift
        // broadcast, whatever the resource holds.
        super(RoomCrossingBroadcastNotificationEventSubType.Gift, user, resource);
    }

    private String getContent() {
        // The label's descriptions string is used as the parse template with no null check, so a
        // resource without a label throws NullPointerException here.
        return getResource().getLabel().getDescriptions();
    }

    private List<String> getValues() {
        List<String> list = new ArrayList<>();
        String title = getResource().getLabel().getTitle();
        // A null title throws NullPointerException, as any Java switch on a String does. A title
        // that matches no case leaves the list empty, so the template is then parsed with no
        // values.
        switch (title) {
            case "Specific_Gift_v2":
            case "Specific_Gift_v6":
            case "Specific_Gift_v7":
            case "Specific_Gift_v8":
            case "Specific_Gift_v9":
            case "Networkday20":
            case "Specific_Gift_v10":
            case "Specific_Gift_v11":
            case "Specific_Gift":
                // Two values: sender nickname first, anchor nickname second. The order of the adds
                // is the order the parser receives, so swapping them swaps the names in the
                // banner. Networkday20 takes this path too, but createDan has no case for it and
                // returns null for that title.
                list.add(getUser().getNickname());
                list.add(getResource().getAnchor().getNickname());
                break;
            case "Specific_Gift_v3":
            case "Specific_Gift_v4":
            case "Specific_Gift_v5":
                list.add(getUser().getNickname());
                list.add(getResource().getAnchor().getNickname());
                // These three titles add four values in this order: sender, anchor, gift thumbnail
                // URL, then gift name. The URL goes into the same string list as the names.
                list.add(getGiftUrl());
                list.add(getGiftName());
                break;
            case "Autumn_Star_Gift":
            case "Gift_Max_Egg":
                // Three values, with no thumbnail: sender, anchor, gift name.
                list.add(getUser().getNickname());
                list.add(getResource().getAnchor().getNickname());
                list.add(getGiftName());
                break;
        }
        // There is no default branch, so unknown titles arrive here with an empty list, and a new
        // list is built on every call.
        return list;

    }

    private String getGiftName() {
        // Follows resource, then gift, then snapshot; a null at any link throws.
        return getResource().getGift().getSnapshot().getNames();
    }

    /**
     * Only the v3, v4 and v5 value lists read this URL.
     */
    private String getGiftUrl() {
        return getResource().getGift().getSnapshot().getThumbnailUrl();
    }

    /**
     * How the click URL is resolved is left wholly to BroadcastUrlHelper, which receives the whole
     * event.
     */
    @Override
    public String getClickUrl() {
        return BroadcastUrlHelper.resolve(this);
    }

    /**
     * The click target is the anchor from the resource, not the sender returned by getUser. As a
     * result, the click user id and the avatar below both describe the anchor.
     */
    @Override
    public String getClickUserId() {
        return getResource().getAnchor().getUserId();
    }

    @Override
    public String getClickUserAvatar() {
        return getResource().getAnchor().getAvatar();
    }

    /**
     * This returns the raw label title, the same key that createDan and getValues switch on, so
     * callers can see which spec will apply.
     */
    public String getDanmuType(){
        return getResource().getLabel().getTitle();
    }

    /**
     * Builds a new Dan on each call through Danmu.DanmuBuilder, with this event as its source.
     * Each case sets the height, insets, fill, border, end icons and text style. Sizes come from
     * dimen resources through ScreenUtils, and colors come from color resources or literal hex
     * strings. Any title without a case returns null, so callers must handle a null Dan.
     */
    public Dan createDan(boolean forDialog) {
        String danmuType = getDanmuType();
        switch (danmuType){
            case "Specific_Gift":{
                // 规格 1
                int[] colors = new int[]{
                        ScreenUtils.getColor(R.color.c927DFF),
                        ScreenUtils.getColor(R.color.cFEA2D7),
                        ScreenUtils.getColor(R.color.c00FEA2D7)
                };
                // One stop per border color, 0.3, 0.7 and 1, so this array and colors must both
                // keep three entries.
                float[] pos = new float[]{0.3f, 0.7f, 1f};
                int radius = ScreenUtils.getDimen(R.dimen.d_12);
                // Eight values, two per corner. With radius r the array reads r, r, 0, 0, 0, 0, r,
                // r, so the first and last corners get radius r and the middle two stay square.
                float[] radii = new float[]{radius, radius,0,0,0,0,radius,radius};
                // This is the only spec that sets custom corner radii. It shares the multi-stop
                // border gradient only with v8 and v10, and it passes 0 as the last inset.
                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimen(R.dimen.d_24))
                        .setBorderGradient(colors, pos)
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_15), 0,0 )
                        .setCornerRadii(radii)
                        .setLeftIcon(R.drawable.av_broadcast_spec_v1_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v1_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_46),
                                ScreenUtils.getDimen(R.dimen.d_50),
                                ScreenUtils.getColor(R.color.cFFE239),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            }

            // v2 pairs a two-color border with a solid fill instead of a gradient fill, and it is
            // the only spec whose fill comes from a color resource through setSolidColor.
            case "Specific_Gift_v2":
                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_24))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_15), 0,ScreenUtils.getDimen(R.dimen.d_8))
                        .setBorder(ScreenUtils.getColor(R.color.c917DFF),ScreenUtils.getColor(R.color.cFFA2D7))
                        .setSolidColor(ScreenUtils.getColor(R.color.c60ffffff))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v2_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v2_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_45),
                                ScreenUtils.getDimen(R.dimen.d_32),
                                ScreenUtils.getColor(R.color.cFFE239),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();

            // v3, v4 and v5 share one shape: height d_26, a two-color gradient fill and a
            // two-color border. They differ only in insets, colors, icons and text sizes, and they
            // match the four-value branch of getValues.
            case "Specific_Gift_v3":
                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_26))
                        .setInsets(0, ScreenUtils.getDimen(R.dimen.d_5),0)
                        .setGradient(ScreenUtils.getColor(R.color.cA7EDFF),ScreenUtils.getColor(R.color.cBFFFF7))
                        .setBorder(ScreenUtils.getColor(R.color.c5FD1ED),ScreenUtils.getColor(R.color.c7EE6EA))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v3_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v3_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_48),
                                ScreenUtils.getDimen(R.dimen.d_31),
                                ScreenUtils.getColor(R.color.cFCFF15),
                                ScreenUtils.getColor(R.color.c00717E))
                        .build();
            case "Specific_Gift_v4":


                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_26))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_3),ScreenUtils.getDimen(R.dimen.d_5),0)
                        .setGradient(ScreenUtils.getColor(R.color.c8376F6),ScreenUtils.getColor(R.color.cDDD4FF))
                        .setBorder(ScreenUtils.getColor(R.color.c503BEA),ScreenUtils.getColor(R.color.c7356E0))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v4_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v4_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_42),
                                ScreenUtils.getDimen(R.dimen.d_36),
                                ScreenUtils.getColor(R.color.cFFE360),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();



            case "Specific_Gift_v5":
                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_26))
                        .setInsets( ScreenUtils.getDimen(R.dimen.d_3),ScreenUtils.getDimen(R.dimen.d_3),0)
                        .setGradient(ScreenUtils.getColor(R.color.cFFCBD5),ScreenUtils.getColor(R.color.cFFF5EB))
                        .setBorder(ScreenUtils.getColor(R.color.cFF6985),ScreenUtils.getColor(R.color.cFFBD77))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v5_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v5_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_40),
                                ScreenUtils.getDimen(R.dimen.d_27),
                                ScreenUtils.getColor(R.color.cFEFC72),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();


            // v6 and v7 keep the gradient-plus-border shape but parse their fill and border colors
            // from hex strings. Color.parseColor runs on every call and throws
            // IllegalArgumentException if a string is malformed.
            case "Specific_Gift_v6":     {

                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_26))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_13), ScreenUtils.getDimen(R.dimen.d_6),ScreenUtils.getDimen(R.dimen.d_12))
                        .setGradient(Color.parseColor("#E6DBFF"), Color.parseColor("#F7EDFF"))
                        .setBorder(Color.parseColor("#5919FC"), Color.parseColor("#A340FF"))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v6_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v6_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_47),
                                ScreenUtils.getDimen(R.dimen.d_31),
                                ScreenUtils.getColor(R.color.cFEFC72),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            }

            case "Specific_Gift_v7":{


                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_26))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_17), ScreenUtils.getDimen(R.dimen.d_5),ScreenUtils.getDimen(R.dimen.d_7))
                        .setGradient(Color.parseColor("#FFE18E"), Color.parseColor("#FFF39E"))
                        .setBorder(Color.parseColor("#141A6A"), Color.parseColor("#314A8C"))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v7_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v7_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_42),
                                ScreenUtils.getDimen(R.dimen.d_35),
                                Color.parseColor("#FFF660"),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            }

            // v8 combines a solid fill with a three-stop border gradient that reuses the 0.3, 0.7
            // and 1 stops. It is the only spec with height d_23.
            case "Specific_Gift_v8": {

                int[] gradientColors = new int[]{Color.parseColor("#A94FFF"), Color.parseColor("#FF4B98"), Color.parseColor("#FF4646")};

                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_23))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_8), ScreenUtils.getDimen(R.dimen.d_5),ScreenUtils.getDimen(R.dimen.d_9))
                        .setSolidColor(Color.parseColor("#FFFCF4"))
                        .setBorderGradient(gradientColors, new float[]{0.3f, 0.7f, 1f})
                        .setLeftIcon(R.drawable.av_broadcast_spec_v8_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v8_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_34),
                                ScreenUtils.getDimen(R.dimen.d_21),
                                Color.parseColor("#FFE96F"),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            }

            // v9 sets a two-color border and makes no fill call, so the fill is whatever the
            // builder leaves by default.
            case "Specific_Gift_v9":


                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_24))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_13), ScreenUtils.getDimen(R.dimen.d_6),ScreenUtils.getDimen(R.dimen.d_2))
                        .setBorder(Color.parseColor("#EE6EAA"), Color.parseColor("#F87577"))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v9_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v9_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_41),
                                ScreenUtils.getDimen(R.dimen.d_27),
                                ScreenUtils.getColor(R.color.cFFEA74),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();


            // v10 uses the same three-stop border gradient as v8 but without v8's solid fill.
            case "Specific_Gift_v10": {

                int[] gradientColors = new int[]{Color.parseColor("#7E5CFF"), Color.parseColor("#F774D5"), Color.parseColor("#FF6186")};

                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_24))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_11), ScreenUtils.getDimen(R.dimen.d_4),ScreenUtils.getDimen(R.dimen.d_4))
                        .setBorderGradient(gradientColors, new float[]{0.3f, 0.7f, 1f})
                        .setLeftIcon(R.drawable.av_broadcast_spec_v10_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v10_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_47),
                                ScreenUtils.getDimen(R.dimen.d_20),
                                Color.parseColor("#FFF586"),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            }

            // v11 has v9's border-only shape and uses the same two text colors from color
            // resources.
            case "Specific_Gift_v11":
                return new Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_24))
                        .setInsets(0, ScreenUtils.getDimen(R.dimen.d_7),ScreenUtils.getDimen(R.dimen.d_9))
                        .setBorder(Color.parseColor("#FE489D"), Color.parseColor("#FF575A"))
                        .setLeftIcon(R.drawable.av_broadcast_spec_v11_head)
                        .setRightIcon(R.drawable.av_broadcast_spec_v11_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_42),
                                ScreenUtils.getDimen(R.dimen.d_20),
                                ScreenUtils.getColor(R.color.cFFEA74),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();

            // Autumn_Star_Gift follows the v3 to v6 gradient-plus-border shape, with every color
            // taken from resources. Its value list has three entries, because getValues gives it
            // no thumbnail.
            case "Autumn_Star_Gift":{

                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimen(R.dimen.d_26))
                        .setInsets(ScreenUtils.getDimen(R.dimen.d_9), ScreenUtils.getDimen(R.dimen.d_3), ScreenUtils.getDimen(R.dimen.d_8))
                        .setGradient(ScreenUtils.getColor(R.color.cF0E8FF), ScreenUtils.getColor(R.color.cFFE9F5))
                        .setBorder(ScreenUtils.getColor(R.color.cFB628F), ScreenUtils.getColor(R.color.cFFD82B))
                        .setLeftIcon(R.drawable.av_broadcast_autumn_star_gift_head)
                        .setRightIcon(R.drawable.av_broadcast_autumn_star_gift_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_40),
                                ScreenUtils.getDimen(R.dimen.d_23),
                                ScreenUtils.getColor(R.color.cFFFFE360),
                                ScreenUtils.getColor(R.color.cFFFFFF))
                        .build();
            }

           // Gift_Max_Egg is the only spec with a middle icon and height d_28. It has no fill or
           // border call, and its two text-style dimensions are both d_43.
           case "Gift_Max_Egg":{

                return new Danmu.DanmuBuilder(this)
                        .setHeight(ScreenUtils.getDimen(R.dimen.d_28))
                        .setInsets(0, ScreenUtils.getDimen(R.dimen.d_4), 0)
                        .setLeftIcon(R.drawable.av_broadcast_gift_max_head)
                        .setMiddleIcon(R.drawable.av_boardcast_gift_max_mid)
                        .setRightIcon(R.drawable.av_broadcast_gift_max_end)
                        .setTextStyle(ScreenUtils.getDimen(R.dimen.d_43),
                                ScreenUtils.getDimen(R.dimen.d_43),
                                ScreenUtils.getColor(R.color.cFFEC34),
                                ScreenUtils.getColor(R.color.cEEEEEE))
                        .build();
            }
        }

        // Reached only when no case matched. Every case above returns, so no spec ever falls
        // through into the next.
        return null;
    }

    /**
     * Pairs the label's description template with the title-chosen values for DanmuTextParser.
     * Both are read from the resource afresh on each call, so nothing is cached between calls.
     */
    public List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean forDialog) {
        return DanmuTextParser.parse(getContent(), getValues());
    }
}
