/*
 * Extends BasicUserEntity with a double contributions value that is 0.0 until set; PKContribution
 * lists these as its audiences.
 */
package com.sysavik.lib_common.bean;

public class PKUserEntity extends BasicUserEntity {
    protected double contributions;

    public double getContributions() {
        return contributions;
    }

    public void setContributions(double contributions) {
        this.contributions = contributions;
    }
}
