/*
 * Carries a role string plus the nullable optName and optUid; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class UserAdminRoleResource extends CommonRoomResource {
    String role;

    @Nullable
    public String optName;
    @Nullable
    public String optUid;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
