/*
 * Turns the argument array of an intercepted call into tracing inputs. These are the first
 * TraceEvent, the TraceScheme annotations on that event's enum constant, and a value that the
 * rule's creator builds from every TraceEventField-keyed map in the arguments. TraceLauncher calls
 * getEvent, then getEventAnnotation, then getEventValue once per rule; each public getter only
 * delegates to its private filter method.
 */
package com.sysavik.lib_common.service.traceservice;

import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import log.Logger;
import com.sysavik.lib_common.util.ServiceLocator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 过滤 Pointcut 传递的参数，作为执行 Trace 执行块的输入
 */
public class TraceSample {

    public TraceSample() {
    }

    /**
     * 调用 creator 生成 {@link TraceEventField} 对应的数值
     *
     * @param scheme {@link TraceScheme}
     * @param params Pointcut 传递的参数
     */
    private Object creator(TraceScheme scheme, Map<TraceEventField, ?> params) {
        Logger.debug("TraceSample 正在执行 creator");
        // The creator is resolved through ServiceLocator. The cast is unchecked, so the map's
        // values are passed as they are.
        return ServiceLocator.get(scheme.creator()).getObject((Map<TraceEventField, String>) params);
    }


    /**
     * 取出 {@link TraceScheme}
     *
     * @param event {@link TraceEvent}
     * @return 抽样规则
     */
    private List<TraceScheme> filterAnnotation(TraceEvent event) {
        Logger.debug("TraceSample 正在执行 filterAnnotation");
        List<TraceScheme> schemes = new ArrayList<>();
        try {
            // Enum constants are public static fields, so looking up the field by the constant's
            // name (e.g. LOGIN → field "LOGIN") reaches the annotations written on that constant.
            Field field = event.getClass().getField(event.name());

            Annotation[] annotations = field.getAnnotations();
            // Both checks are needed, because Java wraps two or more @TraceScheme on one field in
            // a single TraceMultiScheme container. Declaration order is kept.
            for (Annotation annotation : annotations) {
                if (annotation instanceof TraceScheme) {
                    schemes.add((TraceScheme) annotation);
                }
                if (annotation instanceof TraceMultiScheme) {
                    schemes.addAll(Arrays.asList(((TraceMultiScheme) annotation).value()));
                }
            }
        } catch (NoSuchFieldException e) {
            // If no field is found, the stack trace is printed and an empty list is returned.
            e.printStackTrace();
        }
        return schemes;
    }

    /**
     * 取 Pointcut 参数中的第一个 {@link TraceEvent}，即事件名称
     *
     * @param args 最外层方法的输入参数
     */
    private TraceEvent filterEvent(Object[] args) {
        Logger.debug("TraceSample 正在执行 filterEvent");
        TraceEvent event = null;

        // The first TraceEvent wins, and null comes back if none is present.
        for (Object arg : args) {
            if (arg instanceof TraceEvent) {
                event = (TraceEvent) arg;
                break;
            }
        }

        return event;
    }

    /**
     * 合并 Pointcut 参数中以 {@link TraceEventField} 为 key 的 Map，即埋点值
     *
     * @param scheme {@link TraceScheme}
     * @param args   最外层方法的输入参数
     * @return 埋点值
     * @see #creator(TraceScheme, Map)
     */

    private Object filterEventValue(TraceScheme scheme, Object[] args) {
        Logger.debug("TraceSample 正在执行 filterEventValue");
        Map<TraceEventField, Object> params = new HashMap<>();

        // Merges every map whose first key is a TraceEventField; empty maps are skipped before
        // toArray()[0]. Later maps overwrite earlier keys: ({A:"1"}, {A:"2",B:"3"}) gives
        // {A:"2",B:"3"}.
        for (Object arg : args) {
            if (arg instanceof Map) {
                Map<?, ?> innerParams = (Map<?, ?>) arg;
                Set<?> keys = innerParams.keySet();
                if (keys.isEmpty()) {
                    continue;
                }

                if (keys.toArray()[0] instanceof TraceEventField) {
                    params.putAll((Map<? extends TraceEventField, ?>) innerParams);
                }
            }
        }

        return creator(scheme, params);
    }

    public TraceEvent getEvent(Object[] args) {
        return filterEvent(args);
    }

    public List<TraceScheme> getEventAnnotation(TraceEvent event) {
        return filterAnnotation(event);
    }

    public Object getEventValue(TraceScheme scheme, Object[] args) {
        return filterEventValue(scheme, args);
    }
}
