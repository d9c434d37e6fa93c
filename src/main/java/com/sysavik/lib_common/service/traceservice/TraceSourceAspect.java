/*
 * AspectJ aspect that wraps every method annotated @TraceSource. It passes the method's arguments
 * to a TraceLauncher before or after the body, according to tracePoint, and returns the method's
 * own result.
 */
package com.sysavik.lib_common.service.traceservice;

import android.text.TextUtils;

import log.Logger;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class TraceSourceAspect {
    /**
     * One launcher per aspect instance; the AspectJ runtime creates the instance, not callers.
     */
    private TraceLauncher traceSample;

    private TraceSourceAspect() {
        traceSample = new TraceLauncher();
    }

    // 所有带 @TraceSource 注解的方法
    @Pointcut("execution(@com.sysavik.lib_common.service.traceservice.TraceSource * *(..))")
    public void annotationPointcut() {
    }

    /**
     * 调用 {@link TraceLauncher} 启动插件
     *
     * @param point {@link ProceedingJoinPoint}
     * @return 被插桩方法的返回值
     * @throws Throwable 异常
     */
    @Around("annotationPointcut()")
    public Object aroundMethod(ProceedingJoinPoint point) throws Throwable {
        Signature signature = point.getSignature();
        // The cast holds because the pointcut matches only method executions.
        MethodSignature methodSignature = (MethodSignature) signature;
        Method method = methodSignature.getMethod();
        TraceSource traceSource = method.getAnnotation(TraceSource.class);
        Logger.debug("TraceSourceAspect 正在执行 aroundMethod");
        // Any value other than Before is treated as After. With Before, an exception from tracing
        // stops the body from running; with After, a body that throws skips tracing.
        if (TextUtils.equals(traceSource.tracePoint(), TraceSource.Before)) {
                process(point.getArgs());
                return point.proceed();
            } else {
                Object returnValue = point.proceed();
                process(point.getArgs());
                return returnValue;
            }
    }

    /**
     * 调用 {@link TraceLauncher} 启动插件
     *
     * @param args 被插庄方法的所有输入参数
     */
    public void process(Object[] args) {
        traceSample.run(args);
    }
}
