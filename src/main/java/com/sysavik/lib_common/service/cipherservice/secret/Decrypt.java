package com.sysavik.lib_common.service.cipherservice.secret;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <PRE>
 * desc  : 自动解析加密标签
 * </PRE>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Decrypt {
    /**
     * 加密类型
     */
    String type() default "RSA";

    /**
     * 是否可用
     */
    boolean enable() default true;
}
