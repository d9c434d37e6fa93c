/*
 * Describes one user's membership in one fan club: the anchor it belongs to, level, experience
 * counters, task flags, an experience multiplier and a skin. Experience values are stored as
 * doubles, but every exp getter casts to int, so readers see truncated whole numbers, while most
 * of their setters have both int and double overloads. getNickname returns a display-ready form of
 * the stored nickname, whereas hadMedal tests the raw fields. SkinImage is a nested serializable
 * holder for a time window and up to five image URLs.
 */
package com.sysavik.lib_common.bean;

import android.text.BidiFormatter;

import com.sysavik.lib_common.util.IdGenerator;

import java.io.Serializable;

/**
 * 用户在某个团的信息
 */
public class CyvaLiaMemberDetail implements Serializable {
    /**
     * An explicit value means deserialization fails only when this number differs, not on every
     * recompile of the class.
     */
    private static final long serialVersionUID = 0;

    // 当前用户所在主播的主播id
    private String anchorId;
    // 当前用户所在主播的主播昵称
    private String anchorNickname;
    // 当前用户所在主播的主播头像
    private String anchorAvatar;

    private String clubId;
    // 头像
    private String avatar;


    private boolean selected;

    // 是否正在使用勋章：true - 使用中，false - 未使用
    private boolean enable;
    // 经验值
    private double exp;
    /**
     * Held as an int rather than a boolean; this class never interprets its value.
     */
    private int isNew;
    // 是否完成在线时长任务
    private boolean jointDurationTaskCompeletd;
    // 是否完成开播任务
    private boolean jointTaskCompeletd;
    // 等级
    private int level;
    // 经验倍数
    private int multiple;
    // 经验卡到期时间
    private long multipleTime;
    // 粉丝团名称
    private String name;
    // 下一级等级ID
    private int nextLevel;
    // 下一级经验差值
    private double nextLevelExpGap;
    // 当前用户昵称
    private String nickname;
    // 当前用户排名
    private int rank;

    // 皮肤
    private SkinImage skinImage;
    // 皮肤样式
    private String style;
    // 今天获得经验
    private double todayExp;
    // 今日粉丝团经验上限
    private double todayExpCap;
    // 今天新增经验
    private double todayIncreaseExp;
    // 用户id
    private String userId;
    // 用户等级
    private int userLevel;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClubId() {
        return clubId;
    }

    /**
     * Truncates toward zero: a stored 123.9 reads as 123, and -0.5 reads as 0.
     */
    public int getExp() {
        return (int) exp;
    }

    /**
     * Adds the two doubles before truncating, so it can exceed the sum of the int getters: exp
     * 120.6 and gap 79.6 give 200 here, while getExp() + getNextLevelExpGap() gives 120 + 79 =
     * 199.
     */
    public int getExpTotal() {
        return (int) (exp + nextLevelExpGap);
    }

    public int getIsNew() {
        return isNew;
    }

    public int getLevel() {
        return level;
    }

    public int getMultiple() {
        return multiple;
    }

    public long getMultipleTime() {
        return multipleTime;
    }

    public String getName() {
        return name;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    /**
     * Same truncation as getExp: a gap of 0.4 reads as 0.
     */
    public int getNextLevelExpGap() {
        return (int) nextLevelExpGap;
    }

    /**
     * Returns a processed copy, not the field: the nickname goes through IdGenerator.sanitize and
     * is then wrapped by BidiFormatter.unicodeWrap for the default locale's direction, so
     * right-to-left and left-to-right names display without reordering neighbouring text.
     */
    public String getNickname() {
        return BidiFormatter.getInstance().unicodeWrap(IdGenerator.sanitize(nickname));
    }

    public int getRank() {
        return rank;
    }

    public SkinImage getSkinImage() {
        return skinImage;
    }

    public String getStyle() {
        return style;
    }

    /**
     * The three daily counters truncate the same way: a cap of 50.0 with 49.7 earned today reads
     * as 50 and 49.
     */
    public int getTodayExp() {
        return (int) todayExp;
    }

    public int getTodayExpCap() {
        return (int) todayExpCap;
    }

    public int getTodayIncreaseExp() {
        return (int) todayIncreaseExp;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    /**
     * Checks the raw fields, not getNickname(), so an empty-string nickname still counts; only a
     * null userId or a null nickname yields false.
     */
    public boolean hadMedal() {
        return userId != null && nickname != null;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isJointDurationTaskCompeletd() {
        return jointDurationTaskCompeletd;
    }

    public boolean isJointTaskCompeletd() {
        return jointTaskCompeletd;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorNickname(String anchorNickname) {
        this.anchorNickname = anchorNickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The int overload widens to double and stores into the same field as the double overload
     * further down; an int argument picks this one, a double argument picks the other.
     */
    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setJointDurationTaskCompeletd(boolean jointDurationTaskCompeletd) {
        this.jointDurationTaskCompeletd = jointDurationTaskCompeletd;
    }

    public void setJointTaskCompeletd(boolean jointTaskCompeletd) {
        this.jointTaskCompeletd = jointTaskCompeletd;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setMultipleTime(long multipleTime) {
        this.multipleTime = multipleTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextLevelExpGap(int nextLevelExpGap) {
        this.nextLevelExpGap = nextLevelExpGap;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSkinImage(SkinImage skinImage) {
        this.skinImage = skinImage;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTodayExp(int todayExp) {
        this.todayExp = todayExp;
    }

    public void setTodayExpCap(int todayExpCap) {
        this.todayExpCap = todayExpCap;
    }

    /**
     * Only a double overload exists for this counter, so int arguments widen into it.
     */
    public void setTodayIncreaseExp(double todayIncreaseExp) {
        this.todayIncreaseExp = todayIncreaseExp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setExp(double exp) {
        this.exp = exp;
    }

    public void setNextLevelExpGap(double nextLevelExpGap) {
        this.nextLevelExpGap = nextLevelExpGap;
    }

    public void setTodayExp(double todayExp) {
        this.todayExp = todayExp;
    }

    public void setTodayExpCap(double todayExpCap) {
        this.todayExpCap = todayExpCap;
    }

    /**
     * Display window and image set for a medal skin; the two timestamps default to 0 rather than
     * null, so an unset window reads as 0 to 0.
     */
    public static class SkinImage implements Serializable {
        private static final long serialVersionUID = 5650151551430805253L;

        // begin time
        private long beginTimeStamp = 0;
        // end时间
        private long endTimeStamp = 0;
        /**
         * Boxed Integer starting at 0, so it is non-null unless setId(null) is called.
         */
        private Integer id = 0;

        /**
         * The five URLs start null; any subset may be filled, and the getters return null for the
         * unset ones.
         */
        private String imageUrlOne = null;
        private String imageUrlTwo = null;
        private String imageUrlThree = null;
        private String imageUrlFour = null;
        private String imageUrlFive = null;

        public long getBeginTimeStamp() {
            return beginTimeStamp;
        }

        public long getEndTimeStamp() {
            return endTimeStamp;
        }

        public Integer getId() {
            return id;
        }

        public String getImageUrlFive() {
            return imageUrlFive;
        }

        public String getImageUrlFour() {
            return imageUrlFour;
        }

        public String getImageUrlOne() {
            return imageUrlOne;
        }

        public String getImageUrlThree() {
            return imageUrlThree;
        }

        public String getImageUrlTwo() {
            return imageUrlTwo;
        }

        public void setBeginTimeStamp(long beginTimeStamp) {
            this.beginTimeStamp = beginTimeStamp;
        }

        public void setEndTimeStamp(long endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImageUrlFive(String imageUrlFive) {
            this.imageUrlFive = imageUrlFive;
        }

        public void setImageUrlFour(String imageUrlFour) {
            this.imageUrlFour = imageUrlFour;
        }

        public void setImageUrlOne(String imageUrlOne) {
            this.imageUrlOne = imageUrlOne;
        }

        public void setImageUrlThree(String imageUrlThree) {
            this.imageUrlThree = imageUrlThree;
        }

        public void setImageUrlTwo(String imageUrlTwo) {
            this.imageUrlTwo = imageUrlTwo;
        }
    }
}
