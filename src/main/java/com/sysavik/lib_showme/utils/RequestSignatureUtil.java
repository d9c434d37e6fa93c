/*
 * Builds a request signature from a freshly generated RSA key pair and this device's id. The
 * encoded public key plus the device id go through the native salt routine and then Base64. The
 * result is returned together with the encoded private key, so each call yields a new pair.
 */
package com.sysavik.lib_showme.utils;

import android.util.Base64;

import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_jni.JNIUtil;

import java.util.Map;

import app.crypto2.RsaUtil;

/**
 * 生成请求签名及附带的查询参数
 */
public class RequestSignatureUtil {

  public static SignedParams buildSignedParams() {
    Map<String, Object> params = RsaUtil.generateKeyPair();
    String deviceId = DeviceUtils.getDeviceId();
    // NO_WRAP keeps the Base64 signature on one line, with no embedded line breaks.
    String sign = Base64.encodeToString(
        JNIUtil.salt((RsaUtil.encodePublicKey(params) + deviceId).getBytes(), deviceId), Base64.NO_WRAP);
    // The query text is the private key of the same pair whose public key was signed. Both values
    // must come from one call.
    String appendParams = RsaUtil.encodePrivateKey(params);
    return new SignedParams(sign, appendParams);
  }

  public static class SignedParams {

    private String sign;
    private String query;

    public SignedParams(String sign, String query) {
      this.sign = sign;
      this.query = query;
    }

    public String getQuery() {
      return query;
    }

    public String getSign() {
      return sign;
    }
  }
}
