package com.sysavik.lib_common.bean;

/**
 * Flat analytics payload. Its public fields are written directly and any of them may be null.
 */
public class SensorDataExposure {

    /*
     * name：接入位置的名称
     * */
    public String component_name;
    /*
     * id： 匹配 CMS 上对应 ID
     * */
    public String component_id;
    /*
     * name：橱窗的名称
     * */
    public String showcase_name;
    /*
     * name：橱窗的id
     * */
    public String showcase_id;

    /*
     * name：浏览者昵称
     * */
    public String accessor_nickname;
    /*
     * eSUID：浏览者 eSUID
     * */
    public String accessor_id;

    /*
     * 版位类型
     * */
    public String banner_type;


    /*
     *  直播间 ID
     * */
    public String live_code;

    /*
     *  直播标题
     * */
    public String live_title;

    /*
     *  头像装饰 ID，如果主播选择了头像装饰
     * */
    public String itemId;

    /*
     * 直播间 ID
     * */
    public String room_id;

    /*
     *  主播区域
     * */
    public String region_subcategory;

    /*
    *  橱窗礼物id
    * */
    public String showCaseLiveId;

    /*
     *  主播昵称
     * */
    public String anchor_nickname;

    /*
     *  主播eID
     * */
    public String anchor_id;

    /*
     *  主播区域
     * */
    public String anchor_region;
}
