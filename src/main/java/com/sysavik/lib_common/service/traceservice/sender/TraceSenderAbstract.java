package com.sysavik.lib_common.service.traceservice.sender;

/**
 * 事件上报工具: sends one event, with the values its scheme's creator made, to one analytics
 * platform. One shared instance per class (ServiceLocator).
 */
public abstract class TraceSenderAbstract {
    public abstract void send(String eventName, Object value);
}
