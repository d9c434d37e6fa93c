/*
 * Response listing material entries with a total count. Each ItemsBean holds an id, a
 * language-to-name map, a new flag, a type, a weight, an end value, a resource bundle URL and a
 * thumbnail URL. The names map itself has no getter: getNames asks LanguageUtil for the localized
 * entry, and getTraceName asks for the zh-CN entry. The fixed serialVersionUID values let
 * serialized forms stay readable after compatible class changes.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.LanguageUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 直播间美颜数据
 */
public class IxsaTorResult extends BaseResponse2 implements Serializable {
    private static final long serialVersionUID = -4025266477900681109L;

    private List<ItemsBean> items;

    private int total;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ItemsBean implements Serializable {

        private static final long serialVersionUID = 4158975564350573073L;

        /**
         * end : 100
         * id : material_0e0f8d34_7487_4e75_9b8a_c177310acd2c
         * names : {"zh":"测试中英文","en":"这个是标题"}
         * new : false
         * type : 0
         * resourceBundleURL : https://cdn.example/test_live/bundle.zip
         * weight : 2
         */
        private long end;

        private String id;

        private HashMap<String, String> names;

        /**
         * The field is named isNew, while the getter isNew() and the setter setNew drop the
         * prefix; the sample in the comment above uses the key new.
         */
        private boolean isNew;

        private int type;

        private String resourceBundleURL;

        private int weight;

        private String thumbnailUrl;

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the name that LanguageUtil.getLocalizedName picks from the names map, not the
         * map itself. names is a HashMap keyed by language.
         */
        public String getNames() {
            return LanguageUtil.getLocalizedName(names);
        }

        /**
         * Passes the fixed "zh-CN" key to LanguageUtil instead of the current language.
         */
        public String getTraceName() {
            return LanguageUtil.getNameForLanguage(names, "zh-CN");
        }

        public void setNames(HashMap<String, String> names) {
            this.names = names;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getResourceBundleURL() {
            return resourceBundleURL;
        }

        public void setResourceBundleURL(String resourceBundleURL) {
            this.resourceBundleURL = resourceBundleURL;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
