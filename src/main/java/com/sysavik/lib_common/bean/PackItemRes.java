/*
 * Holds a list of pack items and a total on a BaseResponse2. Each PackItemsBean pairs a PackItem
 * description, under key, with an int count, under value, so the list of entries stands in for a
 * map from item to count. total is a separate int, and nothing here checks it against the list
 * size.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

public class PackItemRes extends BaseResponse2 {
    private List<PackItemsBean> items;

    private int total;

    //背包道具数量
    public List<PackItemsBean> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<PackItemsBean> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class PackItemsBean {

        private PackItem key;
        /**
         * The count for the paired key; as a primitive, it reads 0 when the entry carries none.
         */
        private int value;

        public PackItem getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }

        public void setKey(PackItem key) {
            this.key = key;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public static class PackItem {

            private String cnName;
            /**
             * createdDate is kept as a String here, unlike the long dates in PackageInfoEntity, so
             * it must be parsed before any date arithmetic.
             */
            private String createdDate;
            private String enName;
            private int id;
            private String thumbnailUrl;
            /**
             * Primitive boolean, so it is false when the source leaves it out.
             */
            private boolean batchSupport;

            public String getCnName() {
                return cnName;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getEnName() {
                return enName;
            }

            public int getId() {
                return id;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public boolean isBatchSupport() {
                return batchSupport;
            }

            public void setBatchSupport(boolean batchSupport) {
                this.batchSupport = batchSupport;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }
    }
}
