package com.sysavik.lib_common.aop.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限校验注解切片
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionRequest {

    /**
     * 权限值
     */
    String[] value();

    /**
     * 拒绝后(不再提示)是否展示系统权限设置页面
     */
    boolean showSettingDialog() default true;

    /**
     * 如果权限拒绝是否执行需要有权限的方法
     */
    boolean onFailCall() default false;
}
