/*
 * ARouter provider with two tracing calls, one keyed by a union string and one by pay way and
 * pendant id.
 */
package com.sysavik.lib_common.service.traceservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TraceRouteService extends IProvider {

    void traceUnionClick(String union);

    void tracePendantClick(String payWay, String pendantId);

}
