/*
 * Throttles methods annotated with SingleClick2 through AspectJ around-advice. For a method that
 * looks like a click handler, a call runs only when more than the annotation's interval has passed
 * since the last accepted call, and is dropped otherwise. A single instance, created in the static
 * initializer and returned by aspectOf, holds the one timestamp.
 */
package com.sysavik.lib_common.aop.click;

import android.view.View;

import log.Logger;

import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * <pre>
 *     desc  : 点击事件切面类
 * </pre>
 */
@Aspect
public class SingleClickAspect2 {

    /**
     * Time of the last accepted call. It is shared by every advised method and starts at 0, so the
     * first call always passes.
     */
    private long mLastClickTime;

    /**
     * Matches execution of any method, with any return type and arguments, that carries
     * SingleClick2.
     */
    @Pointcut("execution(@com.sysavik.lib_common.aop.click.SingleClick2 * *(..))")
    public void annotationPointcut() {
    }

    @Around("annotationPointcut()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();

        boolean isSigleClick = false;
        // A method counts as a click handler if its name contains "click" or any argument is a
        // View; other methods run every time, without the interval.
        if (method.getName().toLowerCase().contains("click")) {
            isSigleClick = true;
        }else{
            Object[] args = joinPoint.getArgs();
            for (Object obj:args) {
                if (obj instanceof View){
                    isSigleClick = true;
                    break;
                }
            }
        }

        if (isSigleClick){

            // This is not null, because the pointcut only matches annotated methods.
            SingleClick2 singleClick = method.getAnnotation(SingleClick2.class);
            int value = singleClick.value();

            // Example: with value 500 and mLastClickTime 1000, a call at 1400 gives l = 400 and is
            // dropped. A call at 1600 gives l = 600, so it runs and the time becomes 1600.
            // Math.abs keeps l positive if the clock moves back.
            long l = Math.abs(System.currentTimeMillis() - mLastClickTime);
            Logger.d("******","mLastClickTime = "+mLastClickTime+" interval = "+value+" l = "+l);
            if (l > value) {
                // 超过间隔则更新最后一次点击时间
                mLastClickTime = System.currentTimeMillis();
                // 执行原方法
                joinPoint.proceed();
            }
        } else {
            joinPoint.proceed();
        }
    }


    // 实现单例
    private static SingleClickAspect2 singletonInstance;
    private static final String POINTCUT_ANNOTATION = "execution(@com.sysavik.lib_common.aop.click.SingleClick2 * *(..))";
    /**
     * Throws NoAspectBoundException carrying initFailureCause when the static initializer failed
     * to create the instance.
     */
    public static SingleClickAspect2 aspectOf() {
        if (singletonInstance == null) {
            throw new NoAspectBoundException("com.sysavik.lib_common.aop.click.SingleClickAspect2", initFailureCause);
        }
        return singletonInstance;
    }

    public static boolean hasAspect() {
        return singletonInstance != null;
    }

    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        singletonInstance = new SingleClickAspect2();
    }
}
