package com.sysavik.lib_common.aop.click;

import android.view.View;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

/**
 * Around advice for methods annotated with {@link SingleClick}: a repeated click on the same View
 * within the annotation's interval is dropped. Views whose id is listed in {@code except} are
 * never throttled; a method without a View argument always runs.
 */
@Aspect
public class SingleClickAspect {

    private static final String POINTCUT_ANNOTATION = "execution(@com.sysavik.lib_common.aop.click.SingleClick * *(..))";

    private long lastClickTime;
    private int lastView;

    @Pointcut(POINTCUT_ANNOTATION)
    public void annotationPointcut() {
    }

    @Around("annotationPointcut()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            joinPoint.proceed();
            return;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        if (singleClick != null) {
            for (int id : singleClick.except()) {
                if (id == view.getId()) {
                    joinPoint.proceed();
                    return;
                }
            }
        }
        int interval = singleClick != null ? singleClick.value() : 500;
        long now = System.currentTimeMillis();
        boolean sameView = System.identityHashCode(view) == lastView;
        if (!sameView || Math.abs(now - lastClickTime) > interval) {
            lastClickTime = now;
            lastView = System.identityHashCode(view);
            joinPoint.proceed();
        }
    }

    private static SingleClickAspect singletonInstance;
    private static Throwable initFailureCause;

    static {
        try {
            singletonInstance = new SingleClickAspect();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static SingleClickAspect aspectOf() {
        if (singletonInstance == null) {
            throw new NoAspectBoundException("com.sysavik.lib_common.aop.click.SingleClickAspect", initFailureCause);
        }
        return singletonInstance;
    }

    public static boolean hasAspect() {
        return singletonInstance != null;
    }
}
