/*
 * Response carrying a single boolean result, which is false until the field is assigned.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class ForbiddenCheckRes extends BaseResponse2 {


    /**
     * isTrue : 布尔结果
     */

    boolean isTrue;

    public boolean isTrue() {
        return isTrue;
    }


}
