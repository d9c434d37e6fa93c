package com.sysavik.lib_common.bean;

// 签约类型 非独家 独家1年 独家3年
public enum AssociationContractType {
    /**
     * Constant order fixes ordinal(), and names are matched exactly.
     */
    NON_EXCLUSIVE, // 非独家
    EXCLUSIVE_1_YEAR, // 独家1年
    EXCLUSIVE_3_YEAR,// 独家3年
}
