/*
 * Serializable gift group holding an id, a display name, a weight, a version, and the list of
 * GiftSendInfoEntity gifts in the group. The name is stored in the field names, which carries
 * Gson's @JsonAdapter(LanguageTypeAdapter.class), so Gson reads and writes that field through the
 * adapter instead of as a plain string; getName and setName are its accessors.
 */
package com.sysavik.lib_common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

import java.io.Serializable;
import java.util.List;

public class GiftGroupInfo implements Serializable {
    /**
     * 送礼组ID
     */
    private long id;
    /**
     * 送礼组名称
     */
    @JsonAdapter(LanguageTypeAdapter.class)
    private String names;

    private int weight;

    private int version;

    // 送礼组关联礼物信息
    private List<GiftSendInfoEntity> gifts;

    public List<GiftSendInfoEntity> getGifts() {
        return gifts;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return names;
    }

    public int getVersion() {
        return version;
    }

    public int getWeight() {
        return weight;
    }

    public void setGifts(List<GiftSendInfoEntity> gifts) {
        this.gifts = gifts;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String names) {
        this.names = names;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Prints gifts through the list's own toString, which calls toString on each entry.
     */
    @Override
    public String toString() {
        return "GiftGroupInfo{" +
                "id=" + id +
                ", names='" + names + '\'' +
                ", weight=" + weight +
                ", version=" + version +
                ", gifts=" + gifts +
                '}';
    }
}
