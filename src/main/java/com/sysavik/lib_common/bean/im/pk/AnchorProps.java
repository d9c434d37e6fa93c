/*
 * Lists the props one anchor holds in a task, together with the anchor and opponent ids, the task
 * id and a version. Each PropsBean pairs an AnchorPropBean definition with a count of that prop.
 */
package com.sysavik.lib_common.bean.im.pk;

import java.util.List;

import base.BaseBean;

public class AnchorProps implements BaseBean {
    private String anchorId;
    private String opponentId;
    private List<PropsBean> props;

    private String taskId;
    private long version;

    public String getAnchorId() {
        return anchorId;
    }

    public String getOpponentId() {
        return opponentId;
    }

    public List<PropsBean> getProps() {
        return props;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getVersion() {
        return version;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setOpponentId(String opponentId) {
        this.opponentId = opponentId;
    }

    public void setProps(List<PropsBean> props) {
        this.props = props;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * One entry of props: a prop definition and how many of it are held.
     */
    public static class PropsBean {
        private AnchorPropBean definition;
        private int quantity;

        public AnchorPropBean getDefinition() {
            return definition;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setDefinition(AnchorPropBean definition) {
            this.definition = definition;
        }

        /**
         * Negative counts are stored as 0, so -3 becomes 0 and 5 stays 5; the clamp applies only
         * when this setter is used, not when the field is written directly.
         */
        public void setQuantity(int quantity) {
            this.quantity = Math.max(quantity, 0);
        }
    }
}
