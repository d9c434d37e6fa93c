/*
 * Describes a stream setup carried in a BaseResponse2 and marked @Decrypt. SytaToDetail holds its
 * own stream id, push and pull addresses, mix session and codec, plus a nullable list of
 * LinkerInfo peers with their own user and stream fields. Many of these fields are public and
 * nullable, so callers must check them before use. channelType starts at -1, and expiredTime has
 * no getter.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.List;

@Decrypt
public class SytaToEntity extends BaseResponse2 {

    SytaToDetail detail;

    public SytaToDetail getDetail() {
        return detail;
    }

    /**
     * Declares the two roles Anchor and Normal; no field in this class holds this type.
     */
    public enum SytaToRoleType {
        Anchor, Normal
    }

    public static class LinkerInfo {

        @Nullable
        public String userId;
        @Nullable
        public String nickname;
        @Nullable
        public String avatar;
        @Nullable
        public String streamId;
        @Nullable
        public String pullStreamUrl;
        @Nullable
        public String accPullStreamUrl;
        @Nullable
        public String mixSessionId;
    }

    public static class SytaToDetail {

        public String streamId;
        @Nullable
        public String pushStreamCodec;
        @Nullable
        public List<LinkerInfo> peers;

        private String accPullStreamUrl;
        private String mixSessionId;
        private String pullStreamUrl;
        private String pushStreamUrl;
        private int expiredTime;

        public int channelType = -1;


        public String getAccPullStreamUrl() {
            return accPullStreamUrl;
        }

        public String getMixSessionId() {
            return mixSessionId;
        }


        public String getPullStreamUrl() {
            return pullStreamUrl;
        }

        public String getPushStreamUrl() {
            return pushStreamUrl;
        }

        public String getStreamId() {
            return streamId;
        }


        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }
    }
}
