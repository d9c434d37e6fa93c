/*
 * Carries one PK score update for a task: the participant score list, optional anchor and audience
 * props, and a plunder box. Inviter and invitee have no setters; getInviter and getInvitee fill
 * them lazily from participantScores by matching each entry's type against AnchorType, then keep
 * the found entries in the fields. hasProps reports whether either kind of prop is present.
 */
package com.sysavik.lib_common.bean.im.pk;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.BasicUserEntity;

import java.util.List;

import base.BaseBean;

public class PKScoreResource implements BaseBean {
    private List<AnchorProps> anchorProps;

    private AudienceProp audienceProp;

    /**
     * Filled only by parse(), from the participantScores entry whose type matches.
     */
    private ParticipantScoresBean invitee;
    private ParticipantScoresBean inviter;
    private List<ParticipantScoresBean> participantScores;

    private PlunderBox plunderBox;

    private String taskId;

    /**
     * Scans only while either field is still null, and scans the whole list, so when two entries
     * share a type the last one wins. Example: [Invitee A, Inviter B] sets inviter to B and
     * invitee to A. Entries with any other type are skipped. Once both are set, a later
     * setParticipantScores does not refresh them, and a null list throws NullPointerException
     * while either is unset.
     */
    private void parse() {
        if (inviter == null || invitee == null) {
            for (ParticipantScoresBean score : participantScores) {
                // TextUtils.equals treats a null type as no match instead of throwing.
                if (TextUtils.equals(score.getType(), AnchorType.Inviter)) {
                    inviter = score;
                } else if (TextUtils.equals(score.getType(), AnchorType.Invitee)) {
                    invitee = score;
                }
            }
        }
    }

    public List<AnchorProps> getAnchorProps() {
        return anchorProps;
    }

    public AudienceProp getAudienceProp() {
        return audienceProp;
    }

    /**
     * Can still return null when no entry has type Invitee; the scan then repeats on each call.
     */
    public ParticipantScoresBean getInvitee() {
        parse();
        return invitee;
    }

    public ParticipantScoresBean getInviter() {
        parse();
        return inviter;
    }

    public List<ParticipantScoresBean> getParticipantScores() {
        return participantScores;
    }

    public PlunderBox getPlunderBox() {
        return plunderBox;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Checks presence only, so an empty anchorProps list still counts as having props.
     */
    public boolean hasProps() {
        return audienceProp != null || anchorProps != null;
    }

    public void setAnchorProps(List<AnchorProps> anchorProps) {
        this.anchorProps = anchorProps;
    }

    public void setAudienceProp(AudienceProp audienceProp) {
        this.audienceProp = audienceProp;
    }

    public void setParticipantScores(List<ParticipantScoresBean> participantScores) {
        this.participantScores = participantScores;
    }

    public void setPlunderBox(PlunderBox plunderBox) {
        this.plunderBox = plunderBox;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Exact, case-sensitive type strings that parse() matches against ParticipantScoresBean.type.
     */
    public interface AnchorType {
        String Invitee = "Invitee";
        String Inviter = "Inviter";
    }

    /**
     * Score line for one participant; PKStatusResource reuses this type for its own
     * participantScores.
     */
    public static class ParticipantScoresBean {
        /**
         * 直播groupId
         */
        private String groupId;
        /**
         * 直播间id
         */
        private String liveCode;
        private List<BasicUserEntity> tops;
        /**
         * pk分
         */
        private long totalPKScore;
        /**
         * 累计收礼
         */
        private long totalReception;
        /**
         * 邀请者：Inviter,被邀请者：Invitee
         */
        private String type;
        /**
         * 用户id
         */
        private String userId;

        public String getGroupId() {
            return groupId;
        }

        public String getLiveCode() {
            return liveCode;
        }

        public List<BasicUserEntity> getTops() {
            return tops;
        }

        public long getTotalPKScore() {
            return totalPKScore;
        }

        public long getTotalReception() {
            return totalReception;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setLiveCode(String liveCode) {
            this.liveCode = liveCode;
        }

        public void setTops(List<BasicUserEntity> tops) {
            this.tops = tops;
        }

        public void setTotalPKScore(long totalPKScore) {
            this.totalPKScore = totalPKScore;
        }

        public void setTotalReception(long totalReception) {
            this.totalReception = totalReception;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * boxCoinTotal is a boxed Double and is null when unset, so unboxing it without a check
     * throws.
     */
    public static class PlunderBox implements BaseBean {

        private Double boxCoinTotal;
        private String winnerAnchorId;

        public Double getBoxCoinTotal() {
            return boxCoinTotal;
        }

        public String getWinnerAnchorId() {
            return winnerAnchorId;
        }

        public void setBoxCoinTotal(Double boxCoinTotal) {
            this.boxCoinTotal = boxCoinTotal;
        }

        public void setWinnerAnchorId(String winnerAnchorId) {
            this.winnerAnchorId = winnerAnchorId;
        }
    }
}
