/*
 * Holds an achievement summary made of a point total, a link and a list of medals that each carry
 * only a link. Setters fill it and getters read it back, and both the class and its nested medal
 * type are Serializable with fixed serial version ids.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;
import java.util.List;

import base.BaseBean;

public class Achievement implements BaseBean, Serializable {
    private static final long serialVersionUID = -4751642189117873725L;

    private long totalPoints;
    /**
     * Unlike the other fields this one is protected, so subclasses and classes in the same package
     * can reach it without the accessor.
     */
    protected String achievementUrl;
    private List<MedalsBean> medals;

    public String getAchievementUrl() {
        return achievementUrl;
    }

    public List<MedalsBean> getMedals() {
        return medals;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public void setAchievementUrl(String achievementUrl) {
        this.achievementUrl = achievementUrl;
    }

    public void setMedals(List<MedalsBean> medals) {
        this.medals = medals;
    }

    public void setTotalPoints(long totalPoints) {
        this.totalPoints = totalPoints;
    }

    public static class MedalsBean implements Serializable {
        private static final long serialVersionUID = -8642595067829070525L;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
