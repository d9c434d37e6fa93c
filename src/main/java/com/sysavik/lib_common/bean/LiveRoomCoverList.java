/*
 * Lists room cover entries inside the BaseResponse2 envelope. Each LiveRoomCoverDetail has a check
 * status, cover, video and webp addresses, a remark, six float geometry values and a selection
 * flag. Status holds four strings that checkStatus can be compared with. isUserClipWebp is the
 * only derived value.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.IdGenerator;

import java.util.List;

public class LiveRoomCoverList extends BaseResponse2 {
    private List<LiveRoomCoverDetail> items;

    public List<LiveRoomCoverDetail> getItems() {
        return items;
    }

    public void setItems(List<LiveRoomCoverDetail> items) {
        this.items = items;
    }

    /**
     * checkStatus is a plain String, so compare it with these constants using equals; any other
     * value matches none of the four.
     */
    public interface Status {   //REJECTED	不通过    FINISHED	已完成  PENDING_CHECK	检查中  TRANSCODING   转码
        String check_fail = "REJECTED";
        String check_success = "FINISHED";
        String checking = "PENDING_CHECK";
        String transcoding = "TRANSCODING";
    }

    public static class LiveRoomCoverDetail {
        private String id;
        private String checkStatus;
        private String coverUrl;
        private String videoUrl;
        private String remark;
        private String webpUrl;
        private float x;
        private float y;
        private float wide;
        private float length;
        private float width;
        private float height;
        /**
         * The constructor does not set this, so it starts false until setHasSelected changes it.
         */
        private boolean hasSelected;

        /**
         * Fills checkStatus from the argument, sets a fixed cover URL and the remark "reason", and
         * takes a new id from IdGenerator.generateId on each call. The geometry stays 0, and
         * videoUrl and webpUrl stay null.
         */
        public LiveRoomCoverDetail(String checkStatus) {
            this.checkStatus = checkStatus;
            this.coverUrl = "https://storage.example/livecode/LI101383";
            this.id = IdGenerator.generateId();
            this.remark = "reason";
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public float getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public float getLength() {
            return length;
        }

        public String getRemark() {
            return remark;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWebpUrl() {
            return webpUrl;
        }

        public float getWide() {
            return wide;
        }

        public float getWidth() {
            return width;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public boolean isHasSelected() {
            return hasSelected;
        }

        /**
         * True only when all six geometry values are zero. Example: every value 0 gives true, but
         * a single non-zero value such as width 720 gives false. The test uses exact float
         * equality, so even 0.001 counts as set.
         */
        public boolean isUserClipWebp() {
            return x == 0 && y == 0 && wide == 0 && length == 0 && width == 0 && height == 0;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setHasSelected(boolean hasSelected) {
            this.hasSelected = hasSelected;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(float length) {
            this.length = length;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWebpUrl(String webpUrl) {
            this.webpUrl = webpUrl;
        }

        public void setWide(float wide) {
            this.wide = wide;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

}
