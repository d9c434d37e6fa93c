/*
 * Bundles the state of one association application: its id, a version string, its place in the
 * AssociationApplyFlow, the chosen AssociationContractType, the association itself and a list of
 * flow entries.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;
import java.util.List;

// 公会申请信息
public class AssociationDetail implements Serializable {

    private int applyId;                        // 申请ID
    /**
     * Named rVersion but exposed as getVersion and setVersion, so callers use those accessors
     * while anything that reads fields by name sees rVersion.
     */
    private String rVersion;                    // 版本号
    /**
     * Null until set, since an enum field has no default constant.
     */
    private AssociationApplyFlow applyFlow;     // 申请流程
    private AssociationContractType contractType; // 签约类型
    private GuildEntity assocInfo;              // 公会信息
    private List<KeyValueInfo> flows;           // 流程配置列表

    public AssociationApplyFlow getApplyFlow() {
        return applyFlow;
    }

    public int getApplyId() {
        return applyId;
    }

    public GuildEntity getAssocInfo() {
        return assocInfo;
    }

    public AssociationContractType getContractType() {
        return contractType;
    }

    public List<KeyValueInfo> getFlows() {
        return flows;
    }

    public String getVersion() {
        return rVersion;
    }

    public void setApplyFlow(AssociationApplyFlow applyFlow) {
        this.applyFlow = applyFlow;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setAssocInfo(GuildEntity assocInfo) {
        this.assocInfo = assocInfo;
    }

    public void setContractType(AssociationContractType contractType) {
        this.contractType = contractType;
    }

    public void setFlows(List<KeyValueInfo> flows) {
        this.flows = flows;
    }

    public void setVersion(String rVersion) {
        this.rVersion = rVersion;
    }
}
