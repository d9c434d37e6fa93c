/*
 * Models one display component built from two lists of ComponentItem, items and filterItems. It
 * also holds a title, a type string, a sort weight, a height rate and a few tags. showTitle passes
 * through to ComponentTitle, so a hidden or missing title comes back as null. clone makes a
 * field-by-field copy through Object.clone, and the nested Type interface lists the known
 * component type strings.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;
import java.util.List;

public class Component implements Serializable, Cloneable {

    private List<ComponentItem> filterItems;

    private float heightRate;

    private String id;

    /**
     * 属于动态推荐的 component，是 true
     */
    private boolean isOriginByDynamic;

    private List<ComponentItem> items;

    private String name;

    private String roomType;

    private String sensorComponentType;

    private ComponentTitle title;

    /**
     * @see Type
     */
    private String type;

    /**
     * component 排序权重
     */
    private int weight;

    public List<ComponentItem> getFilterItems() {
        return filterItems;
    }

    public float getHeightRate() {
        return heightRate;
    }

    public String getId() {
        return id;
    }

    public List<ComponentItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getSensorComponentType() {
        return sensorComponentType;
    }

    public ComponentTitle getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isOriginByDynamic() {
        return isOriginByDynamic;
    }

    public void setFilterItems(List<ComponentItem> filterItems) {
        this.filterItems = filterItems;
    }

    public void setHeightRate(float heightRate) {
        this.heightRate = heightRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ComponentItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginByDynamic(boolean originByDynamic) {
        isOriginByDynamic = originByDynamic;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setSensorComponentType(String sensorComponentType) {
        this.sensorComponentType = sensorComponentType;
    }

    public void setTitle(ComponentTitle title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns null when there is no title, or when the title's showName returns null because
     * displayable is false. Otherwise it returns the title's names text. For example, a title with
     * displayable false and names "Hot" gives null.
     */
    public String showTitle() {
        return title != null ? title.showName() : null;
    }

    /**
     * Makes a shallow copy: Object.clone copies references, so the clone and the original share
     * the same items list, filterItems list and title object. A change to a shared list therefore
     * shows in both. Because the class implements Cloneable, super.clone does not throw here; the
     * catch, which leaves null, only covers the checked exception.
     */
    @Override
    public Component clone() {
        Component o = null;
        try {
            o = (Component) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public interface Type {

        // banner
        String BANNER = "BANNER";

        // 双列
        String DOUBLE_COLUMN = "DOUBLE_COLUMN";

        // 动态推荐
        String DYNAMIC_RECOMMEND = "DYNAMIC_RECOMMEND";

        // 占位
        String EMPTY = "EMPTY";

        // 直播间推荐
        String LIVE_BROADCAST = "LIVE_BROADCAST";

        // 推荐
        String RECOMMEND = "RECOMMEND";

        // 单列
        String SINGLE_COLUMN = "SINGLE_COLUMN";
    }
}
