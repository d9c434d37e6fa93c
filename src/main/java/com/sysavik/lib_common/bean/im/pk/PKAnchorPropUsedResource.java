/*
 * Records one use of an anchor prop in a task: the anchor id, a target anchor id, the task id and
 * the AnchorPropBean definition of the prop.
 */
package com.sysavik.lib_common.bean.im.pk;

import base.BaseBean;

public class PKAnchorPropUsedResource implements BaseBean {

    private String anchorId;
    /**
     * Shares AnchorPropBean, so the level index and localized names follow that class's rules.
     */
    private AnchorPropBean definition;
    private String targetAnchorId;

    private String taskId;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorPropBean getDefinition() {
        return definition;
    }

    public String getTargetAnchorId() {
        return targetAnchorId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setDefinition(AnchorPropBean definition) {
        this.definition = definition;
    }

    public void setTargetAnchorId(String targetAnchorId) {
        this.targetAnchorId = targetAnchorId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
