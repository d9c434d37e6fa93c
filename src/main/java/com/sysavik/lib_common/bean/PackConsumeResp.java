/*
 * Holds a sendQuantity count and a PackConsumeDetail on a BaseResponse2, and the class carries the
 * @Decrypt annotation. The detail holds a PackageInfoEntity item, a long packageVersion and an
 * optional event string.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.bean.typeadapter.JsonObject2StringTypeAdapter;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

@Decrypt
public class PackConsumeResp extends BaseResponse2 {
    private PackConsumeDetail detail;
    private int sendQuantity;
    public PackConsumeDetail getDetail() {
        return detail;
    }

    public int getSendQuantity() {
        return sendQuantity;
    }

    public void setDetail(PackConsumeDetail detail) {
        this.detail = detail;
    }

    public void setSendQuantity(int sendQuantity) {
        this.sendQuantity = sendQuantity;
    }

    public static class PackConsumeDetail {
        @JsonAdapter(JsonObject2StringTypeAdapter.class)
        @Nullable
        public String event;
        private PackageInfoEntity item;
        private long packageVersion;

        public PackageInfoEntity getItem() {
            return item;
        }

        public long getPackageVersion() {
            return packageVersion;
        }

        public void setItem(PackageInfoEntity item) {
            this.item = item;
        }

        public void setPackageVersion(long packageVersion) {
            this.packageVersion = packageVersion;
        }
    }
}
