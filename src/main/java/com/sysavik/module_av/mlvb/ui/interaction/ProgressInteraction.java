/*
 * A chainable Interaction carrying timing, priority, label and a count. Each setter writes one
 * field and returns this. Unset fields keep Java defaults: zero for the numbers and null for the
 * label.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class ProgressInteraction extends Interaction<ProgressInteraction> {

    public ProgressInteraction(String target) {
        super(target);
    }

    /**
     * Stored as given, with no check that endTime is not before startTime.
     */
    private long startTime, endTime;
    private int priority;
    private String label;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public ProgressInteraction setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ProgressInteraction setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public ProgressInteraction setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ProgressInteraction setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * The count carried by a "CurrentPersonsNum" interaction; receivers read it with getValue.
     */
    private int num;

    /**
     * Writes the field that getValue returns, so the count set here is read back under a different
     * name.
     */
    public ProgressInteraction setNum(int num) {
        this.num = num;
        return this;
    }

    public int getValue() {
        return num;
    }
}
