/*
 * Adds a public detail holding a username and a password to the shared BaseResponse2 fields.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class CSLoginInfo extends BaseResponse2 {

    public DetailBean detail;



    public static class DetailBean {

        public String username;
        public String password;
    }
}
