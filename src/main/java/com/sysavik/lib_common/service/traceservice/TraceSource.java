/*
 * Marks a method as a tracing origin for TraceSourceAspect. tracePoint chooses whether tracing
 * runs before or after the body, and Before is the default.
 */
package com.sysavik.lib_common.service.traceservice;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明事件埋点行为的原点
 * 在方法执行前或后都可作为原点，用 {@link #tracePoint()} 来指定
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TraceSource {
    /**
     * 前置
     */
    String Before = "Before";

    /**
     * 后置
     */
    String After = "After";

    // Source-retained StringDef, so lint limits tracePoint to Before or After; it is absent at
    // runtime.
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(
            value = {
                    Before,
                    After
            }
    )
    @interface TracePointType {
    }

    /**
     * 指定注解的方法在方法体执行之前或之后执行
     */
    @TracePointType String tracePoint() default TraceSource.Before;
}
