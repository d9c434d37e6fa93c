/*
 * Container that lets several TraceScheme annotations sit on one field; TraceSample unpacks
 * value().
 */
package com.sysavik.lib_common.service.traceservice;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link TraceScheme} 可重复注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TraceMultiScheme {
    TraceScheme[] value();
}
