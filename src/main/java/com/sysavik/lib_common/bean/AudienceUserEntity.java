/*
 * Extends SimpleUserEntity with two doubles, a club experience and a contribution value, both
 * protected so subclasses can read them directly.
 */
package com.sysavik.lib_common.bean;

public class AudienceUserEntity extends SimpleUserEntity {
    protected double clubExp; // 当前经验
    protected double contribute; //观众贡献值

    public double getClubExp() {
        return clubExp;
    }

    public double getContribute() {
        return contribute;
    }

    public void setClubExp(double clubExp) {
        this.clubExp = clubExp;
    }

    public void setContribute(double contribute) {
        this.contribute = contribute;
    }

}
