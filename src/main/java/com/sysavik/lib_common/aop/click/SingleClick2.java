/*
 * Marks methods for SingleClickAspect2, which uses value as the minimum gap between accepted
 * calls.
 */
package com.sysavik.lib_common.aop.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc  : 使用aspect 切入点方式 方法式 SingleClick2
 * </pre>
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface  SingleClick2 {
    // The gap is in milliseconds and defaults to 500.
    int value() default 500;
}
