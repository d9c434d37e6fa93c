/*
 * Holds three shared profile-page flags, defaulting to enabled false, visible true and locked
 * false. Callers reach the one ServiceLocator instance, so a setter's value is seen by all of them
 * until reset restores the defaults.
 */
package com.sysavik.lib_showme.service.profile;

import com.sysavik.lib_common.util.ServiceLocator;

/**
 * 资料页开关状态
 */
public class ProfileFlagStore {

    public static ProfileFlagStore getInstance() {
        return ServiceLocator.get(ProfileFlagStore.class);
    }

    private boolean enabled=false;
    private boolean visible=true;

    public void reset(){
        this.enabled=false;
        this.visible=true;
        this.locked=false;
    }

    public boolean isVisible() {
        return visible;
    }

    private boolean locked=false;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setVisible(boolean showMetaverseTab) {
        this.visible=showMetaverseTab;
    }

    public void setEnabled(boolean beanI) {
        this.enabled=beanI;
    }

    public void setLocked(boolean beanI) {
        this.locked=beanI;
    }
}
