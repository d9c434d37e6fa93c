package com.sysavik.lib_common.service.cipherservice.secret;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <PRE>
 * desc  : 如果接口需要特定的加密方式，可以填写此标签。
 * </PRE>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EncryptedApi {
    /**
     * 请求的加密类型
     */
    String requestType() default "";

    /**
     * 返回的解密类型
     */
    String responseType() default "";

    /**
     * 是否可用
     */
    boolean enable() default true;
}
