/*
 * Renders a fan club level-up notice as chat spans: the sender's name followed by a fan club medal
 * built from the current room's fan club detail. The medal comes from one of two paths. One is a
 * webp image tag built right away; the other is a medal drawn by MedalRenderer, which reports back
 * through a callback. Both paths append the parsed level-up string to the caller's span list. The
 * remaining SpanProvider and chat span methods forward to ChatSpanHelper with this event, except
 * two that return null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.cyvalia;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.SpanClickHandler;
import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;
import app.im.comment.ChatSpanHelper;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.cyvalia.CyvaLiaCommonResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.utils.MedalRenderer;

import app.span.BracketSpanParser;
import app.span.ColorClickableSpan;
import app.span.ImageTagBuilder;
import app.span.LoadCallback;

import java.util.List;

public class CyvaLiaLevelUpNotificationEvent extends AbstractCyvaLiaNotificationEvent<CyvaLiaCommonResource> implements SpanProvider {

    public CyvaLiaLevelUpNotificationEvent(IMUserEntity user, CyvaLiaCommonResource resource, Object subResource) {
        super(CyvaLiaNotificationSubType.LevelUp, user, resource, subResource);
    }

    @Override
    public void addSpan(String content, String uid, int position, TextView itemView, List<SpannableString> spanList, SpanClickListener listener, boolean cIsTablet) {
        CyvaLiaMemberDetail cyvaLiaDetail = getResource().getCurrentRoomCyvaLiaDetail();
        // Without a fan club detail for the current room, nothing is added to spanList.
        if(cyvaLiaDetail == null){
            return;
        }
        CyvaLiaMemberDetail.SkinImage skinImage = cyvaLiaDetail.getSkinImage();
        int _level = cyvaLiaDetail.getLevel();
        // Stays empty unless the skin is still valid and the level is between 1 and 25; an empty
        // URL sends the method down the MedalRenderer path below.
        String iconUrl = "";
        if (!MedalRenderer.isSkinExpired(skinImage)) {
            // Every five levels share one skin image. For example, level 12 falls in 11 to 15 and
            // uses image three, while level 0 or 26 gets no URL.
            if (_level >= 1 && _level <= 5) {
                iconUrl = skinImage.getImageUrlOne();
            } else if (_level >= 6 && _level <= 10) {
                iconUrl = skinImage.getImageUrlTwo();
            } else if (_level >= 11 && _level <= 15) {
                iconUrl = skinImage.getImageUrlThree();
            } else if (_level >= 16 && _level <= 20) {
                iconUrl = skinImage.getImageUrlFour();
            } else if (_level >= 21 && _level <= 25) {
                iconUrl = skinImage.getImageUrlFive();
            } else {
                iconUrl = "";
            }

            // Only webp URLs take the image tag path, and on this path the spans are built and
            // appended within this call.
            if (iconUrl.endsWith(".webp")) {
                ImageTagBuilder builder = new ImageTagBuilder(
                        itemView,
                        iconUrl,
                        0,
                        R.dimen.d_16,
                        _level,
                        cyvaLiaDetail.getName(),
                        new LoadCallback() {
                            @Override
                            public void onLoadStart() {

                            }

                            // Reports the row position to the listener once the medal image has
                            // loaded.
                            @Override
                            public void onLoadSuccess() {
                                listener.onImageLoaded(position);
                            }

                            @Override
                            public void onLoadFail() {

                            }
                        }
                );
                // Tapping the medal goes through onUserClick with the uid passed into addSpan, not
                // with the event user's id used for the name span.
                builder.setClickSpan(new ColorClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        onUserClick(widget, listener, uid);
                    }
                });
                SpannableString medalSpan=builder.build();
                // Parses the level-up string resource in base color cFFF7AA together with the
                // sender name span and the fan club medal span, and appends the result.
                spanList.addAll(BracketSpanParser.parseToSpans(
                        ResourceUtils.getString(R.string.fans_level_up_im_desc_),
                        R.color.cFFF7AA,
                        getUserNameSpan(getUser().getNickname(), getUser().getUserId(), listener),
                        getCyvaLiaMedalSpan(getResource().getCurrentRoomCyvaLiaDetail(), uid, listener,medalSpan)));
            }
        }
        // Reached for an expired skin, a level outside 1 to 25, or a URL that is not webp. Since
        // iconUrl is set only once above, exactly one of the two paths runs.
        if (!iconUrl.endsWith(".webp")) {
            MedalRenderer.buildSkinMedal(cyvaLiaDetail.getLevel(), cyvaLiaDetail.getName(), ScreenUtils.getDimensionPixelSize(R.dimen.d_16), new SpanClickHandler() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Runs the base handler's onClick first, then the same user click as the webp
                    // path.
                    super.onClick(widget);
                    onUserClick(widget, listener, uid);
                }
            }, cyvaLiaDetail.getSkinImage(), new MedalRenderer.MedalCallback() {
                // On this path the spans are appended only inside finish, using the medal span
                // that MedalRenderer hands back.
                @Override
                public void finish(SpannableString text) {
                    spanList.addAll(BracketSpanParser.parseToSpans(
                            ResourceUtils.getString(R.string.fans_level_up_im_desc_),
                            R.color.cFFF7AA,
                            getUserNameSpan(getUser().getNickname(), getUser().getUserId(), listener),
                            getCyvaLiaMedalSpan(getResource().getCurrentRoomCyvaLiaDetail(), uid, listener,text)));
                }
            });
        }
    }

    /**
     * Forwards to ChatSpanHelper with this event as the provider.
     */
    public void addCyvaLiaMedal(CyvaLiaMemberDetail detail, BasicUserEntity entity, List list, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaSpan(this, detail, entity, list, listener);
    }

    public void addUserBadge(int position, TextView itemView, List list, BasicUserEntity entity, List spanList, SpanClickListener listener) {
        ChatSpanHelper.addSkinSpans(this, position, itemView, list, entity, spanList, listener);
    }

    public void addUserInfo(String content, int position, TextView itemView, List list, SpanClickListener listener) {
        ChatSpanHelper.addLevelSpans(this, content, position, itemView, list, listener);
    }

    public void addUserLevel(int level, BasicUserEntity entity, List list, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaBadgeSpan(this, level, entity, list, listener);
    }

    public void addUserName(String name, BasicUserEntity entity, List list, SpanClickListener listener) {
        ChatSpanHelper.addUserNameSpan(this, name, entity, list, listener);
    }

    /**
     * The work after deserialization against the live show entity is left entirely to
     * ChatSpanHelper.
     */
    @Override
    public void finishDeserialize(@NonNull LiveShowEntity entity) {
        ChatSpanHelper.onFinishDeserialize(this, entity);
    }

    /**
     * Returns null without consulting ChatSpanHelper, unlike most overrides here.
     */
    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return null;
    }

    @Override
    public int getBackgroundDrawable(String key) {
        return ChatSpanHelper.getBackgroundRes(this, key);
    }

    @Override
    public int getBackgroundDrawableExpand(String key) {
        return ChatSpanHelper.getBackgroundExpandRes(this, key);
    }

    /**
     * Also returns null; this event supplies no fan club list.
     */
    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return null;
    }

    public int getEmojiID() {
        return ChatSpanHelper.getTextSizeRes(this);
    }

    @Override
    public CyvaLiaMemberDetail getEnableCms(String key) {
        return ChatSpanHelper.findEnableCms(this, key);
    }

    /**
     * Wraps an already built medal span through ChatSpanHelper; both addSpan paths call it with
     * their own medal.
     */
    public SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail detail, String uid, SpanClickListener listener, SpannableString medalSpan) {
        return ChatSpanHelper.buildCmsSpan(this, detail, uid, listener, medalSpan);
    }

    @Override
    public SkinInfo getUserCommentSuffix() {
        return ChatSpanHelper.findCommentSuffix(this);
    }

    @Override
    public IMUserEntity getUserEntity() {
        return ChatSpanHelper.getUserEntityOf(this);
    }

    public List getUserLiveRoomBadge(String key) {
        return ChatSpanHelper.findLiveRoomSkins(this, key);
    }

    /**
     * Builds the clickable sender name from the nickname and id it is given; addSpan passes the
     * event user's values.
     */
    public SpannableString getUserNameSpan(String nickname, String uid, SpanClickListener listener) {
        return ChatSpanHelper.buildClickableName(this, nickname, uid, listener);
    }

    @Override
    public void handleSpanClick(BasicUserEntity entity, View view, SpanClickListener listener) {
        ChatSpanHelper.handleSpanClick(this, entity, view, listener);
    }

    @Override
    public boolean hasSuffix() {
        return ChatSpanHelper.hasSuffixOf(this);
    }

    @Override
    public void onShow() {
        ChatSpanHelper.onShowOf(this);
    }

    /**
     * Both medal click handlers in addSpan route through this method.
     */
    @Override
    public void onUserClick(View view, SpanClickListener listener, String uid) {
        ChatSpanHelper.handleClickSafely(this, view, listener, uid);
    }
}
