/*
 * Keeps the latest accepted AudienceProp with its state and resolved PkProp type, and reports each
 * accepted change to a PropListener. updateProp asks the current PropState whether the new prop
 * may replace the old one, then stores it and notifies the listener while holding the tracker's
 * lock.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

import com.sysavik.lib_common.bean.im.pk.AudienceProp;
import com.sysavik.lib_common.util.EnumUtils;

/**
 * 跟踪单个道具的状态，状态推进时通知监听者
 */
public class PropTracker {

    private PropListener listener;
    private AudienceProp prop;
    private PkProp propType;
    /**
     * Volatile so the unlocked first check in updateProp reads the latest state.
     */
    private volatile PropState state;

    public PropTracker(PropListener listener) {
        this.listener = listener;
        this.state = PropState.ZERO;
    }

    private void notifyListener() {
        // Dispatches on the state just stored, so it must run after state and prop are set.
        switch (state) {
            case OBTAINED:
                listener.onObtained(this.prop);
                break;
            case USED:
                listener.onUsed(this.prop);
                break;
            case ACTIVATED:
                listener.onActivated(this.prop);
                break;
            case CREATED:
                listener.onCreated(this.prop);
                break;
            case INACTIVATED:
                listener.onInactivated(this.prop);
                break;
            case TERMINATED:
            case DEPLETED:
                listener.onDepleted(this.prop);
                break;
            case DISCARDED:
                listener.onDiscarded(this.prop);
                break;
            case ZERO:
                break;
        }
    }

    public AudienceProp getProp() {
        return prop;
    }

    public PropState getState() {
        return state;
    }

    public PkProp getPropType() {
        return propType;
    }

    public void updateProp(AudienceProp prop) {
        if (prop == null) {
            return;
        }
        // If the status maps to no PropState, inState is null and handle rejects the update.
        PropState inState = EnumUtils.getEnum(PropState.class, prop.getStatus());
            // This unlocked check rejects stale updates cheaply; it is repeated under the lock
            // because another thread may advance state in between.
            if (!state.handle(this, prop, inState)) {
                return;
            }
        synchronized (this) {
            if (!state.handle(this, prop, inState)) {
                return;
            }
            this.prop = prop;
            this.state = inState;
            // A type string that matches no PkProp becomes UNKNOWN, so getPropType is non-null
            // after any accepted update.
            this.propType = EnumUtils.getEnum(PkProp.class, prop.getType());
            if (this.propType == null) {
                this.propType = PkProp.UNKNOWN;
            }
            notifyListener();
        }
    }
}
