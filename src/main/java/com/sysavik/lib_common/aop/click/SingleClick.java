package com.sysavik.lib_common.aop.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <pre>
 *     desc  : 使用检测间隔aspect
 * </pre>
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface  SingleClick {

    //同一个View连续起效时的时间间隔
    int value() default 500;
    //除外的项
    int[] except() default -1;
}
