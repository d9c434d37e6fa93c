package com.sysavik.lib_common.bean;

// 流程类型: 等待处理 补充资料 审核中 被驳回 已无效
public enum AssociationApplyFlow {
    /**
     * Constant order fixes ordinal(). Reordering breaks anything that compares or stores ordinals.
     */
    PENDING,            // 等待处理，已拒绝后, 仍有机会继续提交申请
    SUPPLEMENT,         // 过程中，补充资料状态, 此时可以补充资料
    TESTING,            // 过程中，等待审核
    REJECT,             // 过程中，已驳回
    INVALID,            // 撤销后申请无效
    FINISHED,           // 申请结束，已签约成功
    TESTING_REJECT,     // 最终复审审核不通过, 申请被驳回，返回申请页面
}
