/*
 * Shared base of the room payloads: club info, group id, skin list and member detail list.
 * groupId, skins and cms are protected, so subclass constructors such as GroupCommentResource and
 * PokeResource assign groupId directly. clubBasicInfo is private and can only be reached through
 * its accessors.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.SkinInfo;

import java.util.ArrayList;
import java.util.List;

public class CommonRoomResource {

    private SimpleUserEntity.BasicClubInfo clubBasicInfo;
    protected String groupId;
    protected List<SkinInfo> skins;
    protected ArrayList<CyvaLiaMemberDetail> cms;
    public SimpleUserEntity.BasicClubInfo getClubBasicInfo() {
        return clubBasicInfo;
    }

    public ArrayList<CyvaLiaMemberDetail> getCms() {
        return cms;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<SkinInfo> getSkins() {
        return skins;
    }

    public void setClubBasicInfo(SimpleUserEntity.BasicClubInfo clubBasicInfo) {
        this.clubBasicInfo = clubBasicInfo;
    }

    /**
     * These accessors store and return the caller's reference with no copy, so a list passed in
     * stays shared with whoever passed it.
     */
    public void setCms(ArrayList<CyvaLiaMemberDetail> cms) {
        this.cms = cms;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSkins(List<SkinInfo> skins) {
        this.skins = skins;
    }
}
