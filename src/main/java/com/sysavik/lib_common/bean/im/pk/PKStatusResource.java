/*
 * Holds one PK status snapshot for a task: the two anchors with stream details and results,
 * participant scores, props, a plunder box, the related gaming and punish items, a status string
 * and the state of the vote for another round. isFighting and isPunishing test the status against
 * exact strings. isAgainStateChange and isSamePKUser each compare this snapshot with another one:
 * the first reports whether the again vote moved while the earlier snapshot was punishing, the
 * second whether both involve the same two users. The nested gaming and punish items fall back to
 * string resources when their localized texts are empty.
 */
package com.sysavik.lib_common.bean.im.pk;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;
import com.sysavik.lib_common.util.ResourceUtils;

import java.io.Serializable;
import java.util.List;

import base.BaseBean;

import com.sysavik.lib_common.util.ListUtils;

public class PKStatusResource implements BaseBean, Serializable {
    /**
     * Fixed serialization id; changing it stops earlier serialized instances from deserializing
     * into this class.
     */
    private static final long serialVersionUID = -1262469809058599244L;

    /**
     * Result strings that AnchorBean's isDraw, isFailure and isVictory compare with pkResult.
     */
    public interface PkResult {
        String Draw = "Draw";
        String Failure = "Failure";
        String Victory = "Victory";
    }

    /**
     * Defaults to false when never set; a flip between snapshots counts as a change in
     * isAgainStateChange.
     */
    private boolean again = false;
    /**
     * One readiness entry per anchor; isAgainStateChange matches entries across snapshots by
     * anchorId.
     */
    private List<AgainPrepared> againPrepared;
    /**
     * 主播道具，可能为空
     */
    private List<AnchorProps> anchorProps;

    /**
     * 观众道具，可能为空
     */
    private AudienceProp audienceProp;
    /**
     * createdTime
     */
    private long createdDate;
    private long expiredAt;
    private AnchorBean invitee;
    private AnchorBean inviter;
    /**
     * Read by hasScore; entries use the same type as the score update class.
     */
    private List<PKScoreResource.ParticipantScoresBean> participantScores;
    /**
     * PK对战类型
     */
    private Integer pkType;
    private PKScoreResource.PlunderBox plunderBox;
    private PKGamingItem relatedGamingItem;
    private PKPunishItem relatedPunishItem;
    private int starMountX;
    private int starMountY;
    /**
     * 状态，Fighting pk中; Punishing 惩罚中;
     */
    private String status;
    private String taskId;
    /**
     * 停止者
     */
    private String terminator;

    public boolean isAgain() {
        return again;
    }

    /**
     * 惩罚状态  prepare 中 再来一轮
     */
    public List<AgainPrepared> getAgainPrepared() {
        return againPrepared;
    }

    public List<AnchorProps> getAnchorProps() {
        return anchorProps;
    }

    public AudienceProp getAudienceProp() {
        return audienceProp;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public AnchorBean getInvitee() {
        return invitee;
    }

    public AnchorBean getInviter() {
        return inviter;
    }

    public List<PKScoreResource.ParticipantScoresBean> getParticipantScores() {
        return participantScores;
    }

    public Integer getPkType() {
        return pkType;
    }

    public PKScoreResource.PlunderBox getPlunderBox() {
        return plunderBox;
    }

    public PKGamingItem getRelatedGamingItem() {
        return relatedGamingItem;
    }

    public PKPunishItem getRelatedPunishItem() {
        // Never returns null: when no item is set it returns a fresh empty PKPunishItem on every
        // call, whose titles and contents fall back to resource strings, whose stickers are null
        // and numbers 0. That fresh item is not stored, so changes made to it are lost.
        return relatedPunishItem == null ? new PKPunishItem() : relatedPunishItem;
    }

    public int getStarMountX() {
        return starMountX;
    }

    public int getStarMountY() {
        return starMountY;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTerminator() {
        return terminator;
    }

    /**
     * Presence check only; an empty anchorProps list still counts as props.
     */
    public boolean hasProps() {
        return audienceProp != null || anchorProps != null;
    }

    /**
     * True once any participant has a PK score above 0: scores 0 and 12 give true, 0 and 0 give
     * false. A null or empty list gives false.
     */
    public boolean hasScore() {
        if (ListUtils.isEmpty(participantScores)) {
            return false;
        }
        for (PKScoreResource.ParticipantScoresBean participant : participantScores) {
            // Strictly above 0, so a negative score counts the same as none.
            if (participant.getTotalPKScore() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares with preMix, the earlier snapshot, and returns false when it is null or was not
     * punishing; this snapshot's own status is not checked. Within that, a change is a different
     * again flag, a different number of prepared entries, or an anchor present in both lists whose
     * ready flag differs. Example: earlier [A not ready, B not ready], now [A ready, B not ready]
     * gives true. Entries whose anchorId has no match, as earlier [A] and now [B], give false.
     */
    public boolean isAgainStateChange(PKStatusResource preMix) {
        if (null == preMix) {
            return false;
        }
        boolean change;
        if (preMix.isPunishing()) {
            if (isAgain() != preMix.isAgain()) {
                change = true;
            } else {
                // A null list counts as 0 entries, so null and empty lists compare as equal.
                int num = getAgainPrepared() == null ? 0 : getAgainPrepared().size();
                int preNum = preMix.getAgainPrepared() == null ? 0 : preMix.getAgainPrepared().size();
                if (num != preNum) {
                    change = true;
                } else if (num > 0) {
                    change = false;
                    for (AgainPrepared curPrepared : getAgainPrepared()) {
                        for (AgainPrepared prePrepared : preMix.getAgainPrepared()) {
                            // A null anchorId on a current entry throws here; a null one on an
                            // earlier entry just fails equals.
                            if (curPrepared.getAnchorId().equals(prePrepared.getAnchorId()) && curPrepared.isReady() != prePrepared.isReady()) {
                                change = true;
                                break;
                            }
                        }
                        // Stops the outer loop as soon as the inner one has found a change.
                        if (change) {
                            break;
                        }
                    }
                } else {
                    change = false;
                }
            }
        } else {
            change = false;
        }
        return change;
    }

    /**
     * The constant is the receiver of equals, so a null status gives false rather than throwing.
     */
    public boolean isFighting() {
        return "Fighting".equals(status);
    }

    public boolean isPunishing() {
        return "Punishing".equals(status);
    }

    /**
     * 检测是否同一个PK组合
     */
    public boolean isSamePKUser(PKStatusResource other) {
        if (null == other) {
            return false;
        }

        // Any missing anchor on either side gives false before user ids are read.
        if (inviter == null || invitee == null || other.inviter == null || other.invitee == null) {
            return false;
        }

        // The private fields of the nested AnchorBean are read directly, which the enclosing class
        // is allowed to do.
        String myInviter = inviter.userId;
        String myInvitee = invitee.userId;

        // A null userId on the other side only makes equals fail; it does not throw.
        String compareInviter = other.inviter.userId;
        String compareInvitee = other.invitee.userId;

        // True when both users match in the same roles, or when the inviter and invitee are
        // exactly swapped. A null userId on this side throws.
        return (myInviter.equals(compareInviter) && myInvitee.equals(compareInvitee)) ||
                (myInviter.equals(compareInvitee) && myInvitee.equals(compareInviter));
    }

    public void setAgain(boolean again) {
        this.again = again;
    }

    public void setAgainPrepared(List<AgainPrepared> againPrepared) {
        this.againPrepared = againPrepared;
    }

    public void setAnchorProps(List<AnchorProps> anchorProps) {
        this.anchorProps = anchorProps;
    }

    public void setAudienceProp(AudienceProp audienceProp) {
        this.audienceProp = audienceProp;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setInvitee(AnchorBean invitee) {
        this.invitee = invitee;
    }

    public void setInviter(AnchorBean inviter) {
        this.inviter = inviter;
    }

    public void setParticipantScores(List<PKScoreResource.ParticipantScoresBean> participantScores) {
        this.participantScores = participantScores;
    }

    public void setPkType(Integer pkType) {
        this.pkType = pkType;
    }

    public void setPlunderBox(PKScoreResource.PlunderBox plunderBox) {
        this.plunderBox = plunderBox;
    }

    public void setRelatedGamingItem(PKGamingItem relatedGamingItem) {
        this.relatedGamingItem = relatedGamingItem;
    }

    public void setRelatedPunishItem(PKPunishItem relatedPunishItem) {
        this.relatedPunishItem = relatedPunishItem;
    }

    public void setStarMountX(int starMountX) {
        this.starMountX = starMountX;
    }

    public void setStarMountY(int starMountY) {
        this.starMountY = starMountY;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTerminator(String terminator) {
        this.terminator = terminator;
    }


    /**
     * Readiness of one anchor for another round, identified by anchorId.
     */
    public static class AgainPrepared {
        private String anchorId;
        private boolean ready;

        public String getAnchorId() {
            return anchorId;
        }

        public boolean isReady() {
            return ready;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }


    public static class AnchorBean implements Serializable {
        /**
         * Public fields with no accessors; channelType starts at -1 and soundState at 0 until
         * assigned.
         */
        public int channelType = -1;

        public int soundState = 0;
        /**
         * 加速拉流地址
         */
        private String accPullStreamUrl;
        private String avatar;
        private String groupId;
        private String liveCode;
        private String nickname;
        /**
         * 对战结果
         */
        private String pkResult;
        private String pullStreamUrl;
        private String pushStreamUrl;
        /**
         * 当前pk推流用的流id.
         */
        String streamId;
        /**
         * 邀请者：Inviter,被邀请者：Invitee
         */
        private String type;
        /**
         * 用户id
         */
        private String userId;

        /**
         * Public and annotated nullable, so readers must handle a missing codec.
         */
        @Nullable
        public String pushStreamCodec;// 推流编码方式

        public String getAccPullStreamUrl() {
            return accPullStreamUrl;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getLiveCode() {
            return liveCode;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPkResult() {
            return pkResult;
        }

        public String getPullStreamUrl() {
            return pullStreamUrl;
        }

        public String getPushStreamUrl() {
            return pushStreamUrl;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * TextUtils.equals handles null, so a missing pkResult makes isDraw, isFailure and
         * isVictory all false.
         */
        public boolean isDraw() {
            return TextUtils.equals(pkResult, PkResult.Draw);
        }

        public boolean isFailure() {
            return TextUtils.equals(pkResult, PkResult.Failure);
        }

        public boolean isVictory() {
            return TextUtils.equals(pkResult, PkResult.Victory);
        }

        public void setAccPullStreamUrl(String accPullStreamUrl) {
            this.accPullStreamUrl = accPullStreamUrl;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setLiveCode(String liveCode) {
            this.liveCode = liveCode;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPkResult(String pkResult) {
            this.pkResult = pkResult;
        }

        public void setPullStreamUrl(String pullStreamUrl) {
            this.pullStreamUrl = pullStreamUrl;
        }

        public void setPushStreamUrl(String pushStreamUrl) {
            this.pushStreamUrl = pushStreamUrl;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    /**
     * Gaming item whose localized title and content Gson reads through LanguageTypeAdapter.
     */
    public static class PKGamingItem {
        @JsonAdapter(LanguageTypeAdapter.class)
        String contents;
        @JsonAdapter(LanguageTypeAdapter.class)
        String titles;

        /**
         * The setter stores the raw value; only this getter substitutes the resource string, and
         * it does so for both null and empty contents.
         */
        public String getContents() {
            if (TextUtils.isEmpty(contents)) {
                return ResourceUtils.getString(R.string.av_room_pk_theme_content_empty);
            }
            return contents;
        }

        /**
         * Same fallback as getContents, using its own title resource.
         */
        public String getTitles() {
            if (TextUtils.isEmpty(titles)) {
                return ResourceUtils.getString(R.string.av_room_pk_theme_title_empty);
            }
            return titles;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }
    }


    /**
     * Punish item with the same text fallbacks as PKGamingItem, plus a disc rotation time, a
     * punish number and winner and loser stickers.
     */
    public static class PKPunishItem {
        @JsonAdapter(LanguageTypeAdapter.class)
        String contents;
        private int discRotationTime;
        private Sticker loserSticker;
        private int punishNumber;
        @JsonAdapter(LanguageTypeAdapter.class)
        String titles;
        private Sticker winnerSticker;

        /**
         * Null or empty contents yield the same content resource string as PKGamingItem uses.
         */
        public String getContents() {
            if (TextUtils.isEmpty(contents)) {
                return ResourceUtils.getString(R.string.av_room_pk_theme_content_empty);
            }
            return contents;
        }

        /**
         * 转盘时间
         */
        public int getDiscRotationTime() {
            return discRotationTime;
        }

        public Sticker getLoserSticker() {
            return loserSticker;
        }

        public int getPunishNumber() {
            return punishNumber;
        }

        public String getTitles() {
            if (TextUtils.isEmpty(titles)) {
                return ResourceUtils.getString(R.string.av_room_pk_theme_title_empty);
            }
            return titles;
        }

        public Sticker getWinnerSticker() {
            return winnerSticker;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setDiscRotationTime(int discRotationTime) {
            this.discRotationTime = discRotationTime;
        }

        public void setLoserSticker(Sticker loserSticker) {
            this.loserSticker = loserSticker;
        }

        public void setPunishNumber(int punishNumber) {
            this.punishNumber = punishNumber;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public void setWinnerSticker(Sticker winnerSticker) {
            this.winnerSticker = winnerSticker;
        }

        /**
         * Sticker resource: bundle name and URL, thumbnail URL and an int type.
         */
        public static class Sticker {
            private String resourceBundleName;
            private String resourceBundleURL;
            private String thumbnailUrl;
            private int type;

            public String getResourceBundleName() {
                return resourceBundleName;
            }

            public String getResourceBundleURL() {
                return resourceBundleURL;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public int getType() {
                return type;
            }

            public void setResourceBundleName(String resourceBundleName) {
                this.resourceBundleName = resourceBundleName;
            }

            public void setResourceBundleURL(String resourceBundleURL) {
                this.resourceBundleURL = resourceBundleURL;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
