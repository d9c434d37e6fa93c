/*
 * Wraps every method annotated with NetCheck and runs it only when NetworkUtils reports the
 * application context as connected; otherwise the body is skipped and a network error toast is
 * shown. A single instance is built in the static initializer, and aspectOf returns it or throws
 * NoAspectBoundException carrying any failure from that step.
 */
package com.sysavik.lib_common.aop.net;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.NetworkUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import ui.toast.ToastUtils2;
import activity.AppContext;

@Aspect
public class NetCheckAspect {
    /**
     * 定义切面，在所有 Method 并且有NetCheck注解的切入点
     */
    private static final String POINTCUT_ANNOTATION = "execution(@com.sysavik.lib_common.aop.net.NetCheck * *(..))";

    @Pointcut(POINTCUT_ANNOTATION)
    public void annotationPointcut() {
    }


    @Around("annotationPointcut()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // Connectivity is checked again on every call rather than cached.
        if (NetworkUtils.isConnected(AppContext.getContext())) {
            joinPoint.proceed();
        } else {
            ToastUtils2.showResource(R.string.network_error_tip);
        }
    }

    /**
     * 单例实例化
     */
    public static NetCheckAspect perSingletonInstance;
    private static Throwable initFailureCause;

    private static void postClinit() {
        perSingletonInstance = new NetCheckAspect();
    }

    public static NetCheckAspect aspectOf() {
        if (perSingletonInstance == null)
            throw new NoAspectBoundException("com.sysavik.lib_common.aop.net.NetCheckAspect", initFailureCause);
        return perSingletonInstance;
    }

    /**
     * Same null check as aspectOf, but reports it instead of throwing.
     */
    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }
}
