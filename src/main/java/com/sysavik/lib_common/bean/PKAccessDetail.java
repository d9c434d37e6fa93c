/*
 * Carries a PKAccess record as the detail of a BaseResponse2. It holds a config flag, an int ttl
 * and five nullable Long timestamps: a general one and one for each of the four PK kinds named in
 * the fields. The outer class exposes detail both as a public field and through its getter and
 * setter, and both reach the same reference.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class PKAccessDetail extends BaseResponse2 {
    public PKAccess detail;

    public PKAccess getDetail() {
        return detail;
    }

    public void setDetail(PKAccess detail) {
        this.detail = detail;
    }

    public static class PKAccess {
        /**
         * These fields have package-private access, so code outside this package reaches them only
         * through the accessors below. A reflection-based reader can still fill them.
         */
        boolean configEnable;
        /**
         * The dates are boxed Long, so each can be null when no value was supplied. Unboxing a
         * null one into a long throws NullPointerException.
         */
        Long nextAccessibleDate;
        Long nextExpressionPkAccessibleDate;
        Long nextGesturePkAccessibleDate;
        Long nextHappyPkAccessibleDate;
        Long nextPlunderPkAccessibleDate;
        /**
         * Primitive int, so it reads 0 when it is never set.
         */
        int ttl;
        public Long getNextAccessibleDate() {
            return nextAccessibleDate;
        }

        public Long getNextExpressionPkAccessibleDate() {
            return nextExpressionPkAccessibleDate;
        }

        public Long getNextGesturePkAccessibleDate() {
            return nextGesturePkAccessibleDate;
        }

        public Long getNextHappyPkAccessibleDate() {
            return nextHappyPkAccessibleDate;
        }

        public Long getNextPlunderPkAccessibleDate() {
            return nextPlunderPkAccessibleDate;
        }

        public int getTtl() {
            return ttl;
        }

        public boolean isConfigEnable() {
            return configEnable;
        }

        public void setConfigEnable(boolean configEnable) {
            this.configEnable = configEnable;
        }

        public void setNextAccessibleDate(Long nextAccessibleDate) {
            this.nextAccessibleDate = nextAccessibleDate;
        }

        public void setNextExpressionPkAccessibleDate(Long nextExpressionPkAccessibleDate) {
            this.nextExpressionPkAccessibleDate = nextExpressionPkAccessibleDate;
        }

        public void setNextGesturePkAccessibleDate(Long nextGesturePkAccessibleDate) {
            this.nextGesturePkAccessibleDate = nextGesturePkAccessibleDate;
        }

        public void setNextHappyPkAccessibleDate(Long nextHappyPkAccessibleDate) {
            this.nextHappyPkAccessibleDate = nextHappyPkAccessibleDate;
        }

        public void setNextPlunderPkAccessibleDate(Long nextPlunderPkAccessibleDate) {
            this.nextPlunderPkAccessibleDate = nextPlunderPkAccessibleDate;
        }

        public void setTtl(int ttl) {
            this.ttl = ttl;
        }
    }

}
