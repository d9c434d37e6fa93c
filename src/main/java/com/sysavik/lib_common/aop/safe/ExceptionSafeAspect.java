/*
 * Runs around every executed method annotated with ExceptionSafe. When the annotation's value is
 * true, an Exception from the method is caught and given to ApplicationUtils.handleException
 * rather than reaching the caller. The static singleton with aspectOf and hasAspect supplies the
 * instance that woven code asks for.
 */
package com.sysavik.lib_common.aop.safe;

import com.sysavik.lib_common.util.ApplicationUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ExceptionSafeAspect {

    private static final String POINTCUT_ANNOTATION =
            "execution(@com.sysavik.lib_common.aop.safe.ExceptionSafe * *(..))";

    @Pointcut(POINTCUT_ANNOTATION)
    public void annotationPointcut() {}

    @Around("annotationPointcut()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        ExceptionSafe exceptionSafe = method.getAnnotation(ExceptionSafe.class);
        // 是否启用异常安全模式
        boolean isExceptionSafe = exceptionSafe == null || exceptionSafe.value();
        if (!isExceptionSafe) {
            // 如果需要抛出异常，那么正常执行
            joinPoint.proceed();
        } else {
            // 不需要抛出异常，那么需要捕获并打印异常信息
            try {
                joinPoint.proceed();
            } catch (Exception e) {
                ApplicationUtils.handleException(e);
            }
        }
    }

    private static ExceptionSafeAspect singletonInstance;
    private static Throwable initFailureCause;

    static {
        // A construction failure is stored, not thrown, so the class still loads and aspectOf can
        // report the cause later.
        try {
            singletonInstance = new ExceptionSafeAspect();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static ExceptionSafeAspect aspectOf() {
        if (singletonInstance == null) {
            throw new NoAspectBoundException("com.sysavik.lib_common.aop.safe.ExceptionSafeAspect", initFailureCause);
        }
        return singletonInstance;
    }

    public static boolean hasAspect() {
        return singletonInstance != null;
    }
}
