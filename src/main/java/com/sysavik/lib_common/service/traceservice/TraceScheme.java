package com.sysavik.lib_common.service.traceservice;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.sender.TraceSenderAbstract;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 事件埋点的抽样规则描述
 * 所有的信息都在规则中描述
 */
@Repeatable(TraceMultiScheme.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TraceScheme {
    // 声明数值获取工具
    Class<? extends TraceCreatorAbstract> creator();

    // 声明数值上报工具
    Class<? extends TraceSenderAbstract> sender();

    // 上报的事件名称
    String eventName();
}
