/*
 * Request body annotated @Encrypt for adding a room administrator, with five strings set in the
 * constructor and later changeable by setters.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import request.RequestParams;

@Encrypt
public class RoomAdminAddReq implements RequestParams {

    private String administrator;
    private String anchorId;
    private String liveCode;
    /**
     * A string, not a number, so the units and format are whatever the caller passes.
     */
    private String duration;
    private String role;

    /**
     * Takes five Strings in a fixed order: administrator, anchorId, liveCode, duration, role.
     * Swapped arguments still compile.
     */
    public RoomAdminAddReq(String administrator, String anchorId, String liveCode, String duration, String role) {
        this.administrator = administrator;
        this.anchorId = anchorId;
        this.liveCode = liveCode;
        this.duration = duration;
        this.role = role;
    }

    public String getAdministrator() {
        return administrator;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getDuration() {
        return duration;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public String getRole() {
        return role;
    }

    public void setAdministrator(String administrator) {
        this.administrator = administrator;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Role names for the role field. Nothing here enforces them, so any string is accepted.
     */
    public interface Role {
        String Normal_Admin = "Normal_Admin";
        String Senior_Admin = "Senior_Admin";
    }
}
