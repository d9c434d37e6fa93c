/*
 * Request body for adding a mute or a broadcast ban. Each argument-taking constructor fixes type:
 * the four-argument one sets No_Word and leaves shutUpTime null, and the five-argument one sets
 * No_Admittance with the given end time. The no-argument constructor leaves every field null, so
 * type and the rest must then be set through setters.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ForbiddenAddReq {
    //禁言
    public static final String No_Word = "No_Word";
    //禁播
    public static final String No_Admittance = "No_Admittance";

    /**
     * SOURCE retention means the allowed values are checked only by lint at build time; nothing
     * stops setType from storing another string at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({No_Word,
            No_Admittance})
    public @interface ForbidType{}

    private String anchorId;

    private String liveCode;

    private String operator;//给主播设置禁言禁播的人

    private List<String> targets; //禁言禁播的对象

    /**
     * 禁言，不设置禁言结束时间就行
     * 禁播类型必须设置禁言结束时间
     */
    private @ForbidType String type;

    /**
     * 禁播结束时间
     */
    private Long shutUpTime;

    public ForbiddenAddReq() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public String getOperator() {
        return operator;
    }

    public Long getShutUpTime() {
        return shutUpTime;
    }

    public List<String> getTargets() {
        return targets;
    }

    public String getType() {
        return type;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Boxed Long, so null stands for no end time, which is the state the mute constructor leaves.
     */
    public void setShutUpTime(Long shutUpTime) {
        this.shutUpTime = shutUpTime;
    }

    public void setTargets(List<String> targets) {
        this.targets = targets;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 禁言使用这个构造方法
     */
    public ForbiddenAddReq(String anchorId, String liveCode, String operator, List<String> targets) {
        this.anchorId = anchorId;
        this.liveCode = liveCode;
        this.operator = operator;
        this.targets = targets;
        // type is fixed here, and shutUpTime stays null as the mute case expects.
        this.type = No_Word;

    }

    /**
     * 禁播使用这个构造方法
     */
    public ForbiddenAddReq(String anchorId, String liveCode, String operator, List<String> targets, Long shutUpTime) {
        this.anchorId = anchorId;
        this.liveCode = liveCode;
        this.operator = operator;
        this.targets = targets;
        this.shutUpTime = shutUpTime;
        this.type = No_Admittance;

    }

    public static class TargetsBean {
    }


}
