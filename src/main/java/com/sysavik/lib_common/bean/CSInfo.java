/*
 * Nests a CSDeviceInfo two levels deep, under updateVisitorInfoSrc and then params.
 */
package com.sysavik.lib_common.bean;

public class CSInfo {

    /**
     * updateVisitorInfoSrc : {"params":{}}
     */
    public UpdateVisitorInfoSrcBean updateVisitorInfoSrc;


    /**
     * Builds a fresh wrapper on each call and replaces any earlier one instead of changing it.
     */
    public void setInfo(CSDeviceInfo info) {
        UpdateVisitorInfoSrcBean bean = new UpdateVisitorInfoSrcBean();
        bean.params = info;
        updateVisitorInfoSrc = bean;
    }

    public static class UpdateVisitorInfoSrcBean {
        /**
         * params : {}
         */

        public CSDeviceInfo params;

    }
}
