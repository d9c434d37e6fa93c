/*
 * Lets a call to a Debounce-annotated method run only if more than the annotation's interval in
 * milliseconds has passed since the last call that ran. Last run times live in a per-Method map on
 * the one aspect instance, which the static initializer builds and aspectOf returns.
 */
package com.sysavik.lib_common.aop.debounce;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class DebounceAspect {
    
    /**
     * 定义切面，在所有 Method 并且有 Debounce注解的切入点
     */
    private static final String POINTCUT_ANNOTATION = "execution(@com.sysavik.lib_common.aop.debounce.Debounce * *(..))";
    /**
     * Keyed by Method, not by receiver, so all instances of a class share one timestamp; entries
     * are never removed.
     */
    private HashMap<Method, Long> mMap = new HashMap<>();
    
    
    /**
     * 切片定义
     */
    @Pointcut(POINTCUT_ANNOTATION)
    public void annotationPointcut() {
    }
    
    /**
     * ProceedingJoinPoint必须在Around注解中使用 proceed();方法才会执行切片里的方法体，否则不执行!!
     * ProceedingJoinPoint继承JoinPoint子接口，它新增了两个用于执行连接点方法的方法：
     * java.lang.Object proceed() throws java.lang.Throwable：通过反射执行目标对象的连接点处的方法；
     * java.lang.Object proceed(java.lang.Object[] args) throws java.lang.Throwable：通过反射执行目标对象连接点处的方法，不过使用新的参数数组替换原来的参数。
     */
    @Around("annotationPointcut()")
    public void aroundJoinPoint(ProceedingJoinPoint joinpoint) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) joinpoint.getSignature();
        Method method = methodSignature.getMethod();
        Long lastClickTime = mMap.get(method);
        // A method's first call always runs and seeds its timestamp.
        if (lastClickTime == null) {
            mMap.put(method, System.currentTimeMillis());
            joinpoint.proceed();
            return;
        }
        //拿到切面方法里的注解内容
        Debounce annotation = method.getAnnotation(Debounce.class);
        //得到时间间隔值
        int value = annotation.value();
        long nowTime = System.currentTimeMillis();
        // Only calls that run move the timestamp: with 500 and a last run at 1000, a call at 1400
        // is dropped and one at 1600 runs and stores 1600.
        if (Math.abs(nowTime - lastClickTime) > value) {
            mMap.put(method, nowTime);
            joinpoint.proceed();
        }
    }

    /**
     * 单例实例化
     */
    public static DebounceAspect perSingletonInstance;
    private static Throwable initFailureCause;

    private static void postClinit() {
        perSingletonInstance = new DebounceAspect();
    }

    /**
     * Throws NoAspectBoundException, carrying any error caught during static setup, if no instance
     * was built.
     */
    public static DebounceAspect aspectOf() {
        if (perSingletonInstance == null)
            throw new NoAspectBoundException("com.sysavik.lib_common.aop.debounce.DebounceAspect", initFailureCause);
        return perSingletonInstance;
    }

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
