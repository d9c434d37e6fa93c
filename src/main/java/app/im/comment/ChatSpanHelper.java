/*
 * Static implementations behind SpanProvider's default methods. Each takes the provider as its
 * first argument and either appends SpannableStrings to a caller-owned list or reads skins and
 * fan-club memberships back through the provider. Clickable spans use SpanClickHandler subclasses
 * that call provider.handleSpanClick or provider.onUserClick; by default these reach
 * handleSpanClick and handleClickSafely here, and end at SpanClickListener.onUserClick. Several
 * hooks return fixed defaults of false, null or 0: the suffix check, show, deserialize,
 * background, text-size and user-entity hooks.
 */
package app.im.comment;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.utils.CommentBadgeHelper;
import com.sysavik.lib_showme.utils.MedalRenderer;

import com.sysavik.lib_common.util.ListUtils;
import log.Logger;
import app.span.ImageTagBuilder;
import app.span.SpanBuilder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ChatSpanHelper {

    /**
     * Fixed default; with it, findCommentSuffix returns null unless a provider overrides
     * hasSuffix.
     */
    public static boolean hasSuffixOf(SpanProvider spanProvider) {
        return false;
    }

    /**
     * Appends an image tag span and then a single space span for each skin, so N skins add 2N
     * entries; a null or empty list adds nothing. When an image finishes loading, the listener is
     * told the item position.
     */
    public static void addSkinSpans(SpanProvider spanProvider, int position, TextView textView, List<SkinInfo> skinInfos, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        if (ListUtils.isEmpty(skinInfos))
            return;

        for (final SkinInfo skinInfo : skinInfos) {
            spans.add(new ImageTagBuilder(textView, skinInfo.getImage(), 0, R.dimen.d_18, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    listener.onImageLoaded(position);
                }
            })
                    .setClickSpan(new SpanClickHandler() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            super.onClick(widget);

                            spanProvider.handleSpanClick(userEntity, widget, listener);
                        }
                    })
                    .build());
            spans.add(new SpanBuilder(" ").build());
        }
    }

    /**
     * 匿名用户显示其 userId；有 Profile/ColourName 皮肤时用其颜色，否则用默认颜色
     */
    public static void addUserNameSpan(SpanProvider spanProvider, String rawContent, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        List<SkinInfo> skinInfos = spanProvider.getAllSkinInfo();
        String selfHexColor = null;
        // Users whose ID contains "Anony" show that ID instead of rawContent; getUserId() must not
        // return null here.
        if (userEntity.getUserId().contains("Anony")) {
            rawContent = userEntity.getUserId();
        }
        SpanBuilder builder = new SpanBuilder(rawContent);
        try {
            // Takes the first non-null skin with catalog Profile, location ColourName and a
            // non-empty image, and uses that image string as the text colour. Example:
            // [Badge/Head, Profile/ColourName "#ff0000"] gives red text.
            if (skinInfos != null && !skinInfos.isEmpty()) {
                for (SkinInfo skinInfo : skinInfos) {
                    if (skinInfo == null) continue;
                    if (skinInfo.getCatalog().equals("Profile") && skinInfo.getLocation().equals("ColourName")
                            && !TextUtils.isEmpty(skinInfo.getImage())) {
                        selfHexColor = skinInfo.getImage();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(selfHexColor)) {
                builder.setTextColorRes(R.color.c70ffffff);
            } else {
                builder.setTextColor(selfHexColor);
            }
        } catch (Exception e) {
            builder.setTextColorRes(R.color.c70ffffff);
        }

        builder.setClickSpan(new SpanClickHandler() {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);

                spanProvider.handleSpanClick(userEntity, widget, listener);
            }
        });
        spans.add(builder.build());
    }

    /**
     * Appends the level medal from MedalRenderer, clickable through the provider, then a space
     * span.
     */
    public static void addCyvaLiaBadgeSpan(SpanProvider spanProvider, int level, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        spans.add(MedalRenderer.buildUserLevelWithCallback(level, new SpanClickHandler() {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                spanProvider.handleSpanClick(userEntity, widget, listener);
            }
        }));
        spans.add(new SpanBuilder(" ").build());
    }

    /**
     * Scans the list in order and returns the first enabled membership that either matches
     * anchorId or has level 6 or above; returns null on a null or empty list or when nothing
     * matches. Example: [disabled A, enabled B level 3, enabled C level 7] with anchorId A returns
     * C. Two null anchor IDs count as equal.
     */
    public static CyvaLiaMemberDetail findEnableCms(SpanProvider spanProvider, String anchorId) {
        List<CyvaLiaMemberDetail> cmsList = spanProvider.getCms();
        if (cmsList == null || cmsList.isEmpty()) {
            return null;
        }

        for (CyvaLiaMemberDetail cmsLevel : cmsList) {
            if (!cmsLevel.isEnable())
                continue;

            if (TextUtils.equals(anchorId, cmsLevel.getAnchorId()) || cmsLevel.getLevel() >= 6) {
                return cmsLevel;
            }
        }
        return null;
    }

    /**
     * 粉丝团勋章，结果通过 CmsSpanCallback 加入 spans
     */
    public static void addCyvaLiaSpan(SpanProvider spanProvider, CyvaLiaMemberDetail cmsLevel, BasicUserEntity userEntity, List<SpannableString> spans, SpanClickListener listener) {
        // Adds nothing for a null membership or an empty user ID; userEntity itself must not be
        // null.
        if (cmsLevel == null || TextUtils.isEmpty(userEntity.getUserId())) {
            return;
        }
        // This method appends nothing itself; CmsSpanCallback.finish adds the skin badge, or a
        // fallback fans medal, plus a space when MedalRenderer invokes it.
        MedalRenderer.MedalCallback medalCallback = new CmsSpanCallback(spanProvider, spans, cmsLevel, userEntity, listener);
        MedalRenderer.buildSkinMedal(cmsLevel.getLevel(),
                cmsLevel.getName(), ScreenUtils.getDimen(R.dimen.d_16),
                new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        spanProvider.handleSpanClick(userEntity, widget, listener);
                    }
                }, cmsLevel.getSkinImage(), medalCallback);

    }

    /**
     * Returns badgeString when it is given. Otherwise it builds a fans medal whose click calls
     * onUserClick with userId directly, which bypasses the hidden-user check in handleSpanClick.
     */
    public static SpannableString buildCmsSpan(SpanProvider spanProvider, CyvaLiaMemberDetail cmsLevel, String userId, SpanClickListener listener, SpannableString badgeString) {
        return badgeString == null ? MedalRenderer.buildFansMedal(cmsLevel.getLevel(),
                cmsLevel.getName(), ScreenUtils.getDimen(R.dimen.d_16),
                new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        spanProvider.onUserClick(widget, listener, userId);
                    }
                }) : badgeString;
    }

    /**
     * Returns at once when the provider has no user entity, which is always the case with the
     * default getUserEntityOf.
     */
    public static void addLevelSpans(SpanProvider spanProvider, String name, int type, TextView textView, List<SpannableString> spans, SpanClickListener listener) {
        IMUserEntity userEntity = spanProvider.getUserEntity();
        if (userEntity == null) return;
        // A new IMUserEntity built from the provider's entity is passed on with its level, all
        // skins, and the enabled membership found using name as the anchor ID.
        IMUserEntity imUserEntity = new IMUserEntity(userEntity);
        CommentBadgeHelper.appendMedalSpans(name, type, textView, spans, spanProvider.getAllSkinInfo(), imUserEntity.getLevel(), spanProvider.getEnableCms(name), imUserEntity, listener);
    }

    /**
     * 可点击的名字，点击回调 onUserClick
     *
     * @param text    显示的文字
     * @param userId  用户id
     * @param listene 用户点击回调
     */
    public static SpannableString buildClickableName(SpanProvider spanProvider, String text, String userId, SpanClickListener listene) {
        return new SpanBuilder(text).setTextColorRes(R.color.c70ffffff).setClickSpan(new SpanClickHandler() {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                spanProvider.onUserClick(widget, listene, userId);
            }
        }).build();
    }

    public static void onShowOf(SpanProvider spanProvider) {
    }

    public static IMUserEntity getUserEntityOf(SpanProvider spanProvider){
        return null;
    }


    /**
     * Every default user click ends here. A widget tagged as long-clicked has the tag cleared and
     * the click dropped, so a long press does not also report a user click.
     */
    public static void handleClickSafely(SpanProvider spanProvider, View widget, SpanClickListener listener, String userId) {
        // 有长按标记时只清除标记，不触发点击
        if (widget.getTag(R.id.tag_long_click) == "long_click") {
            widget.setTag(R.id.tag_long_click, null);
            return;
        }
        listener.onUserClick(userId);
    }

    /**
     * A null user is logged and ignored. Otherwise the click is forwarded only when
     * getIsHiddenUser() is null or 0, so any other value, such as 1, makes the user unclickable.
     */
    public static void handleSpanClick(SpanProvider spannable, BasicUserEntity userEntity, View widget, SpanClickListener listener) {
        if (userEntity == null) {
            Logger.log("IGroupCommentBean", "handleSpanClick userEntity is null");
            return;
        }
        Integer isHiddenUser = userEntity.getIsHiddenUser();
        if (isHiddenUser == null || isHiddenUser == 0) {
            spannable.onUserClick(widget, listener, userEntity.getUserId());
        }
    }

    public static void onFinishDeserialize(SpanProvider spannable, @NonNull LiveShowEntity liveShowEntity) {
    }

    /**
     * Returns the first skin whose location is CommentSuffix, but only when hasSuffix() is true.
     */
    public static SkinInfo findCommentSuffix(SpanProvider spanProvider) {
        if (!spanProvider.hasSuffix()) {
            return null;
        }
        List<SkinInfo> skinInfos = spanProvider.getAllSkinInfo();
        if (!ListUtils.isEmpty(skinInfos)) {
            for (SkinInfo skinInfo : skinInfos) {
                if (TextUtils.equals(skinInfo.getLocation(), "CommentSuffix")) {
                    return skinInfo;
                }
            }
        }
        return null;
    }

    public static int getBackgroundRes(SpanProvider spanProvider, String userId) {
        return 0;
    }

    public static int getBackgroundExpandRes(SpanProvider spanProvider, String userId) {
        return 0;
    }

    /**
     * Collects the skins active for roomId at the current server time, sorted by SkinInfo's
     * natural order. Returns null rather than an empty list, both when there are no skins and when
     * none match.
     */
    public static List<SkinInfo> findLiveRoomSkins(SpanProvider spanProvider, String roomId) {
        List<SkinInfo> skinInfos = spanProvider.getAllSkinInfo();
        if (ListUtils.isEmpty(skinInfos)) {
            return null;
        }
        List<SkinInfo> roomSkinInfos = null;
        for (SkinInfo skinInfo : skinInfos) {
            if (skinInfo.isLiveRoom(roomId, ServerTimeService.getInstance().getServerTime())) {
                if (roomSkinInfos == null) {
                    roomSkinInfos = new LinkedList<>();
                }
                roomSkinInfos.add(skinInfo);
            }
        }
        if (roomSkinInfos != null) {
            Collections.sort(roomSkinInfos);
        }
        return roomSkinInfos;
    }

    /**
     * Returns 0, which SpanProvider.getEmojiID treats as no emoji.
     */
    public static int getTextSizeRes(SpanProvider spanProvider) {
        return 0;
    }

}
