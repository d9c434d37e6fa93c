/*
 * Drives one tracing pass for an intercepted call: it takes the TraceEvent from the arguments,
 * reads that event's TraceScheme rules through TraceSample, and for each rule builds a value and
 * hands it to the rule's sender from ServiceLocator.
 */
package com.sysavik.lib_common.service.traceservice;

import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import log.Logger;
import com.sysavik.lib_common.util.ServiceLocator;

import java.util.List;

public class TraceLauncher {

    private TraceSample collector;

    public TraceLauncher() {
        collector = new TraceSample();
    }

    /**
     * 执行 sender 模块
     *
     * @param scheme {@link TraceScheme}
     * @param args   最外层方法的输入参数
     */
    private void sender(TraceScheme scheme, Object[] args) {
        Logger.debug("TraceLauncher 正在执行 sender");
        // The sender is looked up by class for each rule, and the value is rebuilt each time
        // because each rule names its own creator.
        ServiceLocator.get(scheme.sender())
                .send(scheme.eventName(), collector.getEventValue(scheme, args));
    }

    /**
     * 运行插件
     */

    public void run(Object[] args) {
        Logger.debug("TraceLauncher 正在执行 run");
        // args must contain a TraceEvent. With none, `event` is null and filterAnnotation calls
        // getClass on it. An event without rules sends nothing.
        TraceEvent event = collector.getEvent(args);
        List<TraceScheme> schemes = collector.getEventAnnotation(event);
        for (TraceScheme scheme : schemes) {
            sender(scheme, args);
        }
    }
}
