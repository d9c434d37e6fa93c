package com.sysavik.lib_common.aop.debounce;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @describe 防抖切片注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Debounce {

    /**
     * 防抖间隔(默认 500ms)
     */
    int value() default 500;
}
