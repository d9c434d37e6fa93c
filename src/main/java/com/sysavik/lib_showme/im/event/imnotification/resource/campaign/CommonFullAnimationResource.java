/*
 * Holds the payload of a full-screen animation notification on top of the common room fields, with
 * each field bound to its JSON key through Gson's SerializedName. Text can come as a list of
 * TextList entries or grouped in a map of such lists, and images and settings come as
 * string-to-string maps. Two fields start with defaults that stay in place when the JSON omits
 * their keys and the object is created through its no-argument constructor.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign;

import com.google.gson.annotations.SerializedName;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource;

import java.util.List;
import java.util.Map;

public class CommonFullAnimationResource extends CommonRoomResource {

    /**
     * One text entry as it arrives in JSON: content, a language tag, a line number and a size. It
     * is a non-static inner class, so each instance built in Java code belongs to an enclosing
     * resource.
     */
    public class TextList{

        @SerializedName("context")
        private String context;
        @SerializedName("language")
        private String language;
        @SerializedName("lineNum")
        private int lineNum;

        @SerializedName("size")
        private int size;

        public String getContext() {
            return context;
        }

        public String getLanguage() {
            return language;
        }

        public int getLineNum() {
            return lineNum;
        }

        public int getSize() {
            return size;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLineNum(int lineNum) {
            this.lineNum = lineNum;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }


    @SerializedName("jumpUrl")
    private String jumpUrl;

    @SerializedName("fullscreenAnimationUrl")
    private String fullscreenAnimationUrl;

    @SerializedName("type")
    private String type;
    /**
     * Free-form string settings, passed through unchanged; null when the key is absent.
     */
    @SerializedName("configure")
    private Map<String,String> configure;


    /**
     * Starts at 1, so a payload without picType reads as 1 rather than 0.
     */
    @SerializedName("picType")
    private int picType = 1;//图片类型


    @SerializedName("effect")
    private int effect;//特效

    /**
     * Carried as an int flag rather than a boolean, so any JSON number is accepted.
     */
    @SerializedName("fullScreen")
    private int fullScreen;//是否全屏展示

    @SerializedName("location")
    private int location;

    /**
     * Starts at 4, so a payload without layerPos reads as 4 rather than 0.
     */
    @SerializedName("layerPos")
    private int layerPos = 4;//层级

    @SerializedName("key")
    private String key;


    /**
     * Each string key maps to a whole list of TextList entries; both the map and any list can be
     * null if the JSON lacks them.
     */
    @SerializedName("textMap")
    private Map<String,List<TextList>> textMap;

    @SerializedName("align")
    private String align;//文字的水平位置

    /**
     * Separate from TextList.size: this one belongs to the resource as a whole, each TextList
     * carries its own.
     */
    @SerializedName("size")
    private int size;//字体大小

    /**
     * A flat list of the same TextList entries used in textMap.
     */
    @SerializedName("richTextList")
    private List<TextList> richTextList;


    /**
     * String-to-string image map, read as is.
     */
    @SerializedName("imgMap")
    private Map<String,String> imgMap;

    @SerializedName("pointType")
    private String pointType;

    @SerializedName("anchorId")
    private String anchorId;

    public String getAlign() {
        return align;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public Map<String, String> getConfigure() {
        return configure;
    }

    public int getEffect() {
        return effect;
    }

    public int getFullScreen() {
        return fullScreen;
    }

    public String getFullscreenAnimationUrl() {
        return fullscreenAnimationUrl;
    }

    public Map<String, String> getImgMap() {
        return imgMap;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getKey() {
        return key;
    }

    public int getLayerPos() {
        return layerPos;
    }

    public int getLocation() {
        return location;
    }

    public int getPicType() {
        return picType;
    }

    public String getPointType() {
        return pointType;
    }

    public List<TextList> getRichTextList() {
        return richTextList;
    }

    public int getSize() {
        return size;
    }

    public Map<String, List<TextList>> getTextMap() {
        return textMap;
    }

    public String getType() {
        return type;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setConfigure(Map<String, String> configure) {
        this.configure = configure;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setFullscreenAnimationUrl(String fullscreenAnimationUrl) {
        this.fullscreenAnimationUrl = fullscreenAnimationUrl;
    }

    public void setImgMap(Map<String, String> imgMap) {
        this.imgMap = imgMap;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLayerPos(int layerPos) {
        this.layerPos = layerPos;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public void setRichTextList(List<TextList> richTextList) {
        this.richTextList = richTextList;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTextMap(Map<String, List<TextList>> textMap) {
        this.textMap = textMap;
    }

    public void setType(String type) {
        this.type = type;
    }
}
