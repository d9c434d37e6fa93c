/*
 * Describes a skin or medal item with display assets, role, kind, location and expiry, and decides
 * where it may appear in a live room. getLiveRoomWeight maps role and kind to a sort weight, and
 * compareTo uses it for ascending order. isLiveRoom and isShowInLiveRoom combine location, role,
 * anchorId, applicable rooms and the expiry from getExpired, checked against a chat id and a
 * millisecond timestamp from the caller. The nested interfaces hold the string constants these
 * checks compare against.
 */
package com.sysavik.lib_common.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import base.BaseBean;

import com.sysavik.lib_common.util.ListUtils;

//皮肤（勋章）
public class SkinInfo implements BaseBean, Serializable , Comparable<SkinInfo> {

    /**
     * Values matched against role; both getLiveRoomWeight and isLiveRoom test role before anything
     * else.
     */
    public interface RoleType {
        String Platform = "Platform";//平台
        String Senior = "Senior";//高级
        String Normal = "Normal";//普通
    }

    /**
     * Only getLiveRoomWeight reads this, and only when role matches none of the RoleType values.
     */
    public interface SkinKind {
        String NOBLE = "NOBLE";
    }

    /**
     * Of these locations, only Authentication and Medal make isLiveRoom able to return true; any
     * other location gives false.
     */
    public interface Location {
        String Avatar = "Avatar";
        String NameCard = "NameCard";
        String Welcome = "Welcome";
        String OuterFrame = "OuterFrame";
        String CommentSuffix = "CommentSuffix";
        String Medal = "Medal";
        String Effect = "Effect";
        String Bubble = "Bubble";//气泡
        String Authentication = "Authentication";

        String Entrance = "Entrance";
        String Games = "Games";
        String GiftBubble = "GiftBubble";
        String ColourName = "ColourName";
    }

    /**
     * Values meant for the catalog field; no method in this class reads catalog.
     */
    public interface Catalog {
        String Management = "Management";//管理中心
        String Profile = "Profile"; //个人中心
        String Room = "Room";//房间
    }

    private static final long serialVersionUID = 5923815116868781694L;

    /** 勋章Id */
    private String id;
    private String image;
    private String imageUrl;
    /** 名字 */
    private String name;
    private long weight;
    /** 等级 普通等级用Normal,高级等级用Senior,平台等级用Platform */
    private String role;

    private String target;
    /** 过期秒数 */
    private long expired;

    private String hugeImage;
    @Nullable
    public String colour2;
    @Nullable
    public String colour1;

    private String svgaAsset;
    private String position;//勋章显示的位置
    private Long createTimeStamp;
    private Long endTimeStamp;

    private String itremId;
    private String skinId;
    private String iconUrl;

    private String catalog;//使用分类
    private String anchorId;
    private String kind;//有可能是NOBLE
    private String location;
    private int wearStatus;
    /**
     * Consulted only by isLiveRoom, for Authentication items whose role is Senior or Normal; null
     * or empty means no room matches.
     */
    private List<String> applicableRooms;
    private int isNew;

    private boolean comment;//location为Medal时参与直播间显示判断

    private int drawableRes;//本地资源

    private long beginStamp;
    private long endStamp;

    private boolean normal; //是否是普通

    public String getAnchorId() {
        return anchorId;
    }

    public List<String> getApplicableRooms() {
        return applicableRooms;
    }

    public long getBeginStamp() {
        return beginStamp;
    }

    public String getCatalog() {
        return catalog;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public long getEndStamp() {
        return endStamp;
    }

    public Long getEndTimeStamp() {
        return endTimeStamp;
    }

    public long getExpired() {
        // Multiplies the stored seconds by 1000, so an expired of 90 reads as 90000, which the
        // live-room checks compare with currentStamp; callers must pass milliseconds.
        return expired * 1000;
    }

    public String getHugeImage() {
        return hugeImage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getItremId() {
        return itremId;
    }

    public String getKind() {
        return kind;
    }

    //直播间勋章排序权值
    public int getLiveRoomWeight() {
        // Role is checked before kind, so a Senior item whose kind is NOBLE gets 20, not 100.
        // Platform gives 10, and anything unmatched gives 30.
        if (TextUtils.equals(getRole(), RoleType.Platform)) {
            return 10;
        }
        if (TextUtils.equals(getRole(), RoleType.Senior) || TextUtils.equals(getRole(), RoleType.Normal)) {
            return 20;
        }
        if (TextUtils.equals(getKind(), SkinKind.NOBLE)) {
            return 100;
        }
        return 30;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getRole() {
        return role;
    }

    public String getSkinId() {
        return skinId;
    }

    public String getSvgaAsset() {
        return svgaAsset;
    }

    public String getTarget() {
        return target;
    }

    public int getWearStatus() {
        return wearStatus;
    }

    public long getWeight() {
        return weight;
    }

    public boolean isComment() {
        return comment;
    }

    /**
     * Authentication items pass on a Platform role, or on a Senior or Normal role whose
     * applicableRooms contains chatId. Medal items pass only when comment is true.
     */
    public boolean isLiveRoom(String chatId, long currentStamp) {
        if (TextUtils.equals(getLocation(), Location.Authentication)) {
            if (TextUtils.equals(getRole(), RoleType.Platform)) {
                return true;
            } else if (TextUtils.equals(getRole(), RoleType.Senior) || TextUtils.equals(getRole(), RoleType.Normal)) {
                if (!ListUtils.isEmpty(getApplicableRooms())) {
                    for (String room : getApplicableRooms()) {
                        if (TextUtils.equals(room, chatId)) return true;
                    }

                }
            }
        } else if (TextUtils.equals(getLocation(), Location.Medal)) {
            if (isComment()) {
                if (!TextUtils.isEmpty(getAnchorId())) {//有主播id
                    // Unlike isShowInLiveRoom, an expired of 0 does not mean no limit here:
                    // getExpired returns 0, so currentStamp < 0 fails for any non-negative stamp
                    // and the medal is hidden.
                    return TextUtils.equals(getAnchorId(), chatId) && currentStamp < getExpired();
                } else {//无anchorId，显示在所有直播间
                    // Without an anchorId the medal passes without any expiry check.
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isNormal() {
        return normal;
    }

    public boolean isShowInLiveRoom(String chatId, long currentStamp) {
        // An expired of 0 means no limit. Otherwise, with expired 60, currentStamp 59999 passes
        // and 60000 fails, since getExpired returns 60000.
        if (TextUtils.isEmpty(getAnchorId())) return getExpired() == 0 || currentStamp < getExpired();

        // With an anchorId set, the item shows only in the room whose chatId equals it, under the
        // same expiry rule.
        if (TextUtils.equals(getAnchorId(), chatId)) {
            return getExpired() == 0 || currentStamp < getExpired();
        }

        return false;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setApplicableRooms(List<String> applicableRooms) {
        this.applicableRooms = applicableRooms;
    }

    public void setBeginStamp(long beginStamp) {
        this.beginStamp = beginStamp;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setEndStamp(long endStamp) {
        this.endStamp = endStamp;
    }

    public void setEndTimeStamp(Long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    /**
     * Takes seconds with no conversion, so setExpired(5) followed by getExpired() yields 5000.
     */
    public void setExpired(long expired) {
        this.expired = expired;
    }

    public void setHugeImage(String hugeImage) {
        this.hugeImage = hugeImage;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setItremId(String itremId) {
        this.itremId = itremId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    public void setSvgaAsset(String svgaAsset) {
        this.svgaAsset = svgaAsset;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setWearStatus(int wearStatus) {
        this.wearStatus = wearStatus;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    @Override
    public int compareTo(SkinInfo skinInfo) { //按直播间权值排序
        return this.getLiveRoomWeight() - skinInfo.getLiveRoomWeight();
    }

}
