/*
 * Gets one callback per accepted prop state change from PropTracker; TERMINATED and DEPLETED both
 * arrive as onDepleted.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

import com.sysavik.lib_common.bean.im.pk.AudienceProp;

public interface PropListener {

    void onObtained(AudienceProp prop);
    void onCreated(AudienceProp prop);
    void onActivated(AudienceProp prop);
    void onInactivated(AudienceProp prop);
    void onUsed(AudienceProp prop);
    void onDepleted(AudienceProp prop);
    void onDiscarded(AudienceProp prop);
}
