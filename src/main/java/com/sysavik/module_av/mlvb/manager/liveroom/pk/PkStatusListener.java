/*
 * Callbacks that PkManager.update sends as a match moves through its phases; several may fire in a
 * row for one message when a match is joined mid-way.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

import com.sysavik.lib_common.bean.im.pk.PKStatusResource;

public interface PkStatusListener {

    void onStateChanged(PKStatusResource pkStatus);

    void onMatching(PKStatusResource pkInfo);

    void onInviting(PKStatusResource pkStatusResource);

    void onMatched(PKStatusResource pkStatusResource);

    void onHandshaking(PKStatusResource pkStatusResource);

    void onHandshaked(PKStatusResource pkStatusResource);

    void onNegotiating(PKStatusResource pkStatusResource, boolean enterForeground);

    void onFighting(PKStatusResource pkStatusResource, boolean enterForeground);

    void onNextRound(PKStatusResource pkStatusResource);

    void onPunishing(PKStatusResource pkStatusResource, boolean enterForeground);

    /**
     * fromTerminate is true when a newer task that is not a same-user rematch supersedes an
     * unfinished match.
     */
    void onFinished(PKStatusResource pkStatusResource, boolean fromTerminate);


    /**
     * enterForeground is true only when the previous state was Punishing.
     */
    void onTerminated(PKStatusResource pkStatusResource, boolean enterForeground);

    void onCancelled(PKStatusResource pkStatusResource);

    void onNoMatch(PKStatusResource pkStatusResource);

    void onRejected(PKStatusResource pkStatusResource);

    void onHandshakeFailed(PKStatusResource pkStatusResource);

    void onReconnect(PKStatusResource pkStatusResource);
}
