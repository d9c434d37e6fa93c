package com.sysavik.lib_common.bean;

/** One user of a ranking list: the user, the score and place, and whether the user is live now. */
public class RankUserEntity extends BasicUserEntity {

    private double score;
    private int rank;
    private boolean onLiveShow;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isOnLiveShow() {
        return onLiveShow;
    }

    public void setOnLiveShow(boolean onLiveShow) {
        this.onLiveShow = onLiveShow;
    }
}
