/*
 * Carries the payload of a named dialog interaction: a text content, four nested holder types for
 * titles, action labels, a follow request and a URL with its query map, and presentation settings
 * read through getters. The content setter returns the instance so calls can be chained.
 */
package com.sysavik.lib_showme.interaction;

import com.sysavik.lib_common.bean.RelationshipFollowReq;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;

import base.BaseBean;
import app.dialog.Interaction;

public class CommonDialogInteraction extends Interaction<CommonDialogInteraction> {

    /**
     * The name goes unchanged to the Interaction base constructor.
     */
    public CommonDialogInteraction(String name) {
        super(name);
    }

    private String content;



    /**
     * Holds up to three title strings, fixed once built, since there are getters but no setters.
     */
    public static class TitleTexts{
        String first ;
        String second;
        String third;

        public TitleTexts(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }


        public String getThird() {
            return third;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        /**
         * Only first is set, so getSecond and getThird return null for objects built this way.
         */
        public TitleTexts(String first) {
            this.first = first;
        }
    }
    /**
     * Holds three action label strings; the fields are package-private, so code in this package
     * can read or write them without the getters.
     */
    public static class ActionTexts{
        String first ;
        String second;
        String third;

        public ActionTexts(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }




        public String getSecond() {
            return second;
        }

        public String getThird() {
            return third;
        }

        public String getFirst() {
            return first;
        }


    }


    /**
     * "WebDialog" presentation: in the room's float web dialog, or as a common web dialog of the
     * given type, size and gravity (0 = the dialog's own).
     */
    private boolean floatDialog;
    private int dialogHeight;
    private int dialogWidth;
    private int dialogGravity;
    /**
     * Unlike the private presentation fields above, dialogType is public and can be written
     * directly.
     */
    public int dialogType;

    public boolean isFloatDialog() {
        return floatDialog;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogGravity() {
        return dialogGravity;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns this, typed as CommonDialogInteraction through the generic self type, so further
     * calls chain.
     */
    public CommonDialogInteraction setContent(String content) {
        this.content = content;
        return this;
    }



    /**
     * Pairs a target id with its follow request; both are private with no setters, so they stay as
     * passed to the constructor.
     */
    public static class FollowRequestHolder{
        private RelationshipFollowReq request;
        private String targetId;

        public FollowRequestHolder(String targetId,RelationshipFollowReq request) {
            this.targetId = targetId;
            this.request = request;
        }

        public RelationshipFollowReq getRequest() {
            return request;
        }

        public String getTargetId() {
            return targetId;
        }
    }



    /**
     * The map reference is stored as passed, so later changes to that map show through getMap.
     */
    public static class UrlInfo implements BaseBean{
        private String url;
        private ShowmeUrlUtil.QueryMap mMap;

        public UrlInfo(String url,ShowmeUrlUtil.QueryMap map){
            this.url = url;
            mMap = map;
        }

        public ShowmeUrlUtil.QueryMap getMap() {
            return mMap;
        }

        public String getUrl() {
            return url;
        }
    }

}
