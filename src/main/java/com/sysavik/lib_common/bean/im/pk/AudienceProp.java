/*
 * Holds the state of one audience prop in a PK task: usage and obtain counters, an activation
 * condition, activation, obtaining and expiry times, the owner, a status, a type and a version.
 * lessThan compares versions so a caller can tell which of two copies has the lower one.
 * AccumulatedObtainBean keeps separate inviter and invitee counts, compares instances by their sum
 * and reports which side leads.
 */
package com.sysavik.lib_common.bean.im.pk;

import base.BaseBean;

public class AudienceProp implements BaseBean {

    /**
     * 已累计使用
     */
    private int accumulatedActive;
    /**
     * 可累计获得
     */
    private AccumulatedObtainBean accumulatedObtain;
    /**
     * 激活条件
     */
    private long activatedCondition;

    /**
     * 激活时间
     */
    private long activatedDate;

    private String anchor;
    /**
     * 使用持续时间 单位秒
     */
    private int durationSeconds;

    // 道具属性
    /**
     * 过期时间 单位时间戳
     */
    private long expiredAt;

    /**
     * 是否有余量
     */
    private boolean obtainLeft;
    /**
     * 获得时间
     */
    private long obtainedDate;

    private String owner;
    private String ownerNickname;
    /**
     * 状态
     */
    private String status;
    private String taskId;

    private String type;
    private long version;

    public int getAccumulatedActive() {
        return accumulatedActive;
    }

    public AccumulatedObtainBean getAccumulatedObtain() {
        return accumulatedObtain;
    }

    public long getActivatedCondition() {
        return activatedCondition;
    }

    public long getActivatedDate() {
        return activatedDate;
    }

    public String getAnchor() {
        return anchor;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public long getObtainedDate() {
        return obtainedDate;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerNickname() {
        return ownerNickname;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getType() {
        return type;
    }

    public long getVersion() {
        return version;
    }

    public boolean isObtainLeft() {
        return obtainLeft;
    }

    /**
     * True only when this version is strictly below the other's: 4 against 5 gives true, while 5
     * against 5 and 6 against 5 give false. A null argument throws NullPointerException.
     */
    public boolean lessThan(AudienceProp audienceProp) {
        return version < audienceProp.version;
    }

    public void setAccumulatedActive(int accumulatedActive) {
        this.accumulatedActive = accumulatedActive;
    }

    public void setAccumulatedObtain(AccumulatedObtainBean accumulatedObtain) {
        this.accumulatedObtain = accumulatedObtain;
    }

    public void setActivatedCondition(long activatedCondition) {
        this.activatedCondition = activatedCondition;
    }

    public void setActivatedDate(long activatedDate) {
        this.activatedDate = activatedDate;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setObtainLeft(boolean obtainLeft) {
        this.obtainLeft = obtainLeft;
    }

    public void setObtainedDate(long obtainedDate) {
        this.obtainedDate = obtainedDate;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * compareTo orders by inviter + invitee and returns 0 when the totals are equal. Any other
     * object type, including null, gives 1.
     */
    public static class AccumulatedObtainBean implements Comparable, BaseBean {
        /**
         * Per-side counts; total, compareTo, isEqual and isInviterWinning all derive from these
         * two ints.
         */
        private int invitee;
        private int inviter;

        @Override
        public int compareTo(Object aObject) {
            if (aObject instanceof AccumulatedObtainBean) {
                // Totals 3 and 5 give -1, 5 and 3 give 1, and 4 and 4 give 0.
                return Integer.compare(total(), ((AccumulatedObtainBean) aObject).total());
            }
            return 1;
        }

        public int getInvitee() {
            return invitee;
        }

        public int getInviter() {
            return inviter;
        }

        /**
         * 双方平局
         */
        public boolean isEqual() {
            // Compares the two sides of this bean, not totals, so it can disagree with compareTo:
            // inviter 2 and invitee 4 is not equal here, yet compares as 0 against a bean with 3
            // and 3, since both total 6.
            return inviter == invitee;
        }

        /**
         * 邀请者领先
         */
        public boolean isInviterWinning() {
            // Strictly greater, so a tie gives false; when both isEqual and this return false, the
            // invitee count is higher.
            return inviter > invitee;
        }

        public void setInvitee(int invitee) {
            this.invitee = invitee;
        }

        public void setInviter(int inviter) {
            this.inviter = inviter;
        }

        /**
         * Sum used by compareTo; inviter 3 and invitee 5 give 8, and very large counts can
         * overflow int and wrap negative.
         */
        public int total() {
            return inviter + invitee;
        }
    }
}
