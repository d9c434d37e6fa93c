package com.sysavik.lib_common.aop.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 权限校验切面: a method marked with PermissionRequest runs once its permissions are granted; when
 * they are refused it runs only if onFailCall is set.
 */
@Aspect
public class PermissionAspect {

    @Pointcut("execution(@com.sysavik.lib_common.aop.permission.PermissionRequest * *(..))")
    public void annotationPointcut() {
    }

    @Around("annotationPointcut()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        PermissionRequest request = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(PermissionRequest.class);
        Object target = joinPoint.getThis();
        FragmentActivity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (FragmentActivity) target;
        PermissionUtil.getInstance(activity).request(request.value()).execute(new PermissionUtil.Result() {
            @Override
            public void onSuccess() {
                proceed(joinPoint);
            }

            @Override
            public void onFailed() {
                if (request.onFailCall()) {
                    proceed(joinPoint);
                }
            }
        }, request.showSettingDialog());
    }

    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private static final PermissionAspect singletonInstance = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return singletonInstance;
    }
}
