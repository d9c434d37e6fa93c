/*
 * Runtime marker annotation for methods, read by NetCheckAspect to run them only while connected.
 */
package com.sysavik.lib_common.aop.net;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NetCheck {
}
