/*
 * Result codes from IM operations; UserBlock is reported locally while the user is blocked.
 */
package com.sysavik.lib_showme.im.immgr;

public enum IMErrorCode {
    GroupBanMsg(2002),//被禁言
    GroupNotExist(2000),//群不存在
    KickFromChatRoom(2003),//被踢
    UserBlock(-10001);//被拉黑

    int code;

    IMErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
