package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.EncryptableBean;

/** Facebook account sent to the server to sign in or bind; the Facebook login manager fills it. */
public class FbUserInfo extends EncryptableBean {
}
