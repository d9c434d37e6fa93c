/*
 * Serializable model of one live room as it appears in lists and on room entry: identity, stream
 * addresses, covers, title, owner, skins, PK flags and official-channel data. Beyond plain
 * accessors it derives display values: skins filtered by location slot, a display title that
 * prefers highlighted HTML over plain text, a list cover with fallback, a stream address picked by
 * channelType, crop rectangles built from the stored geometry, and the live user id picked by
 * mode. Equality and hashing use only id, so lists and sets treat two instances with the same id
 * as one room even when every other field differs.
 */
package com.sysavik.lib_common.bean;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData;
import com.sysavik.lib_common.util.LocationCrop;
import com.sysavik.lib_common.lantaren.bean.LantaRenData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveShowEntity implements Serializable {
    /**
     * Fixed so that serialized instances stay readable; changing it makes Java serialization
     * reject previously written instances with InvalidClassException.
     */
    private static final long serialVersionUID = 9215632024323823063L;

    /**
     * Builds a placeholder holding only id and cover; every other field keeps its default, with
     * strings, lists and user null, numbers zero and flags false, except the public fields that
     * carry their own initializers.
     */
    public static LiveShowEntity createTemp(String liveId, String cover) {
        LiveShowEntity temp = new LiveShowEntity();
        temp.setId(liveId);
        temp.setCover(cover);
        return temp;
    }

    /**
     * Same placeholder as the two-argument overload, plus the gift panel flag; passing null leaves
     * the flag exactly as the shorter overload leaves it.
     */
    public static LiveShowEntity createTemp(String liveId, String cover, Boolean popGiftPanel) {
        LiveShowEntity temp = new LiveShowEntity();
        temp.setId(liveId);
        temp.setCover(cover);
        temp.setPopGiftPanel(popGiftPanel);
        return temp;
    }

    private String id;
    public String showCaseLiveId;
    private String groupId;
    private String liveCode;
    /**
     * x and y are the top-left corner used by both crop methods; length and wide are handed to
     * LocationCrop.Location as its first two arguments.
     */
    private float x;
    private float y;
    private float length;
    private float wide;
    private String pushStreamUrl;
    //直播拉流地址
    private String pullStreamUrl;
    private String title;
    private String cover;
    //首页列表展示封面图
    private String firstCover;
    //高亮标题(包含高亮标注的标题)
    private String highlightTitle;
    private SimpleUserEntity user;
    private boolean donated;
    /**
     * Added to y and x by the crop methods to get the bottom and right edges, so 0 gives a
     * zero-size crop unless the all-zero check returns null first.
     */
    private float height;
    private float width;
    private boolean onPk;
    private boolean onPlunderPk;
    private boolean hasDestroy;
    private List<SkinInfo> skins;
    private String webpCover;
    private PKStatusResource pkStage;
    /**
     * Boxed, so it stays null unless set, which is distinct from false; callers that unbox it must
     * check for null first.
     */
    private Boolean popGiftPanel;
    private String regionType;
    private String roomTypePic;
    private AssociationInfo association;
    private SytaToUserEntity linkInfo;
    private int hotRate;

    public Boolean getPopGiftPanel() {
        return popGiftPanel;
    }

    public void setPopGiftPanel(Boolean popGiftPanel) {
        this.popGiftPanel = popGiftPanel;
    }

    public PKStatusResource getPkStage() {
        return pkStage;
    }

    public void setPkStage(PKStatusResource pkStage) {
        this.pkStage = pkStage;
    }

    public boolean isOnPlunderPk() {
        return onPlunderPk;
    }

    public void setOnPlunderPk(boolean onPlunderPk) {
        this.onPlunderPk = onPlunderPk;
    }

    public boolean isDonated() {
        return donated;
    }

    public void setDonated(boolean donated) {
        this.donated = donated;
    }

    public void setOnPk(boolean onPk) {
        this.onPk = onPk;
    }

    public boolean isHasDestroy() {
        return hasDestroy;
    }

    public void setHasDestroy(boolean hasDestroy) {
        this.hasDestroy = hasDestroy;
    }

    public boolean isOnPk() {
        return onPk;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    /**
     * Plain int next to its accessors; it is zero until set.
     */
    private int uv;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public String getShowCaseLiveId() {
        return showCaseLiveId;
    }

    public void setShowCaseLiveId(String showCaseLiveId) {
        this.showCaseLiveId = showCaseLiveId;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public float getWide() {
        return wide;
    }

    public void setWide(float wide) {
        this.wide = wide;
    }

    public String getWebpCover() {
        return webpCover;
    }

    public void setWebpCover(String webpCover) {
        this.webpCover = webpCover;
    }

    @Nullable
    public LantaRenData audioRoomData;
    @Nullable
    public OfficialChannelData channelData;   //官方频道
    @Nullable
    public List<SytaToUserEntity> linkInfos;     // 连麦列表
    public long visitors = 0; //游览过的人数
    /**
     * Read by getPushUrl: 2 selects streamId, and any other value, including the default 0,
     * selects pushStreamUrl.
     */
    public int channelType = 0; // 是否是官方频道
    public String itemId;   //加入频道Id
    public long expireTime = 0; //加入频道过期时间
    public int num = 0; //官方频道房间人数
    public int passStatus = 0;
    public int payStatus = 0; // 频道付费状态
    public int payRoomType = 0; // 直播间付费还是免费标识
    public int price = 0; // 直播 使用
    /**
     * getLiveUid compares this field, not channelType, with RoomType.OfficialChannelRoom's code 2
     * to decide whose user id to return.
     */
    public int mode = 0; //频道房间是否展示連麦用戶列表
    @Nullable
    public String streamId; //声网官方频道直播流id
    public int enterRoomState = 1; //进入房间返回 0 直播中， 1 直播结束

    /**
     * Held independently of distanceHuman; nothing in this class computes one from the other.
     */
    private double distance;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    private String distanceHuman;

    public String getDistanceHuman() {
        return distanceHuman;
    }

    public void setDistanceHuman(String distanceHuman) {
        this.distanceHuman = distanceHuman;
    }
    /**
     * No-argument constructor, used by both createTemp overloads and by anything that fills the
     * fields after construction.
     */
    public LiveShowEntity() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFirstCover() {
        return firstCover;
    }

    public void setFirstCover(String firstCover) {
        this.firstCover = firstCover;
    }

    public String getHighlightTitle() {
        return highlightTitle;
    }

    public void setHighlightTitle(String highlightTitle) {
        this.highlightTitle = highlightTitle;
    }

    public SimpleUserEntity getUser() {
        return user;
    }

    public void setUser(SimpleUserEntity user) {
        this.user = user;
    }

    public List<SkinInfo> getSkins() {
        return skins;
    }

    public void setSkins(List<SkinInfo> skins) {
        this.skins = skins;
    }

    public String getRoomTypePic() {
        return roomTypePic;
    }

    public void setRoomTypePic(String roomTypePic) {
        this.roomTypePic = roomTypePic;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public AssociationInfo getAssociation() {
        return association;
    }

    public void setAssociation(AssociationInfo association) {
        this.association = association;
    }

    public int getHotRate() {
        return hotRate;
    }

    public void setHotRate(int hotRate) {
        this.hotRate = hotRate;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public void setPullStreamUrl(String pullStreamUrl) {
        this.pullStreamUrl = pullStreamUrl;
    }
    /**
     * Case-insensitive substring test on liveCode: "OBS_123" and "live-obs" give true, "abc" gives
     * false, and a null liveCode gives false without throwing.
     */
    public boolean isObsLive() {
        return liveCode != null && liveCode.toLowerCase().contains("obs");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }


    /**
     * Returns the first non-null skin whose location is exactly "OuterFrame" (TextUtils.equals is
     * case-sensitive and null-safe); later matches are ignored, and the result is null when skins
     * is null or nothing matches.
     */
    public SkinInfo getRoomOuterFrame() { //直播间外框
        if (skins != null) {
            for (SkinInfo skin : skins) {
                if (skin != null && TextUtils.equals(skin.getLocation(), "OuterFrame")) {
                    return skin;
                }
            }
        }
        return null;
    }

    /**
     * Same first-match search as getRoomOuterFrame, for the "Entrance" location; null when skins
     * is null or no skin matches.
     */
    public SkinInfo getRoomEntrance() { //入场特效
        if (skins != null) {
            for (SkinInfo skin : skins) {
                if (skin != null && TextUtils.equals(skin.getLocation(), "Entrance")) {
                    return skin;
                }
            }
        }
        return null;
    }

    /**
     * Collects every skin whose location is "Games", keeping list order, into a new list that is
     * empty rather than null when skins is null or nothing matches.
     */
    public List<SkinInfo> getRoomPendant() { //游戏挂件
        List<SkinInfo> entranceList = new ArrayList<>();
        if (skins != null) {
            for (SkinInfo skin : skins) {
                if (TextUtils.equals(skin.getLocation(), "Games")) {
                    entranceList.add(skin);
                }
            }
        }
        return entranceList;
    }

    /**
     * Never returns null: a non-empty highlightTitle is parsed as HTML so its markup becomes
     * spans; otherwise the plain title is wrapped without parsing, and a null title becomes an
     * empty span string.
     */
    public Spanned getShowTitle() {
        if (!TextUtils.isEmpty(highlightTitle))
            return Html.fromHtml(highlightTitle);
        return new SpannableString(title == null ? "" : title);
    }

    /**
     * Prefers firstCover and falls back to cover when firstCover is null or empty; with firstCover
     * "" and cover "c.jpg" the result is "c.jpg", and both can be null.
     */
    public String getListShowCover() {
        return !TextUtils.isEmpty(firstCover) ? firstCover : cover;
    }

    /**
     * case 0 and default share one branch, so values such as 1 or 3 also return pushStreamUrl;
     * only 2 returns streamId.
     */
    public String getPushUrl() {
        switch (channelType) {
            case 0:
            default:
                return pushStreamUrl;
            case 2:
                return streamId;
        }
    }

    /**
     * Compares ids only, through null-safe TextUtils.equals: two instances with null ids are
     * equal, and an object of any other type, or null, is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LiveShowEntity) {
            return TextUtils.equals(id, ((LiveShowEntity) obj).getId());
        }
        return false;
    }

    /**
     * Uses the hash of the id, so entities with equal ids, including null ids, hash alike.
     */
    @Override
    public int hashCode() {
        if (id == null) return 0;
        return id.hashCode();
    }

    public LocationCrop getStaticCoverLocationCrop() {
        // && binds tighter than ||, so this returns null when all six geometry values are zero, or
        // when getListShowCover gives an empty cover, whatever the geometry.
        if (x == 0F && y == 0F && length == 0F && wide == 0F && height == 0F && width == 0F || TextUtils.isEmpty(getListShowCover())) {
            return null;
        }
        // Example: x=10, y=20, width=100, height=50, length=720, wide=1280 builds Location(720,
        // 1280, 10, 20, 110, 70).
        return new LocationCrop(new LocationCrop.Location(getLength(), getWide(), getX(), getY(), getX() + getWidth(), getY() + getHeight()));
    }

    /**
     * Same rectangle as getStaticCoverLocationCrop, but only the all-zero geometry check applies;
     * an empty cover does not make it return null.
     */
    public LocationCrop getWebpLocationCrop() {
        if (x == 0F && y == 0F && length == 0F && wide == 0F && height == 0F && width == 0F) {
            return null;
        }
        return new LocationCrop(new LocationCrop.Location(getLength(), getWide(), getX(), getY(), getX() + getWidth(), getY() + getHeight()));
    }

    /**
     * In an official channel room, the current anchor of the official channel, or null if there is no channel
     * or anchor; otherwise the room owner. The second branch assumes user is non-null.
     */
    @Nullable
    public String getLiveUid() {
        // Example: mode 2 with a current anchor whose userId is "a1" returns "a1"; mode 2 without
        // channelData returns null; mode 0 returns user.userId.
        return mode == RoomType.OfficialChannelRoom.getType() ? channelData != null && channelData.getCurrAnchor() != null ? channelData.getCurrAnchor().getUserId() : null : user.userId;
    }

    public SytaToUserEntity getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(SytaToUserEntity linkInfo) {
        this.linkInfo = linkInfo;
    }

    /**
     * Numeric room codes; getType gives 0, 2 or 3, the values compared against mode in getLiveUid.
     */
    public enum RoomType {
        NormalRoom(0),
        OfficialChannelRoom(2),
        LantaRen(3);
        /**
         * The initializer is always overwritten by the constructor, so each constant holds the
         * code passed to it.
         */
        private int type = 0;

        RoomType(int i) {
            this.type = i;
        }

        public int getType() {
            return type;
        }

        /**
         * Overloads the generated valueOf(String) with an int lookup; unknown codes such as 1 or
         * -5 fall to NormalRoom instead of throwing.
         */
        public static RoomType valueOf(int type) {
            switch (type) {
                case 0:
                default:
                    return RoomType.NormalRoom;
                case 2:
                    return RoomType.OfficialChannelRoom;
                case 3:
                    return RoomType.LantaRen;
            }
        }
    }

    /**
     * Serializable because it is a field of the serializable outer class; a non-serializable type
     * here would make serializing an instance with association set throw NotSerializableException.
     */
    public static class AssociationInfo implements Serializable {
        private static final long serialVersionUID = -4862873013990995762L;

        private String name;
        private String associationId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAssociationId() {
            return associationId;
        }

        public void setAssociationId(String associationId) {
            this.associationId = associationId;
        }
    }
}
