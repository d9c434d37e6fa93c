/*
 * Marks methods for ExceptionSafeAspect at runtime; the default true makes exceptions thrown
 * inside them be caught and handled.
 */
package com.sysavik.lib_common.aop.safe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExceptionSafe {
    boolean value() default true;
}
