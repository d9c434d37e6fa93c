/*
 * Declares a flat set of field-name constants with no values, constructor or methods, so each
 * constant's name() string is its only content. Spellings are mixed, with camelCase such as roomId
 * beside snake_case such as index_id. Several near-duplicates differ only in style (accessorId and
 * accessor_id, targetId and target_id, entryPoint and entry_point), and each is a separate
 * constant with a different name().
 */
package com.sysavik.lib_common.service.traceservice.event;

/**
 * Renaming a constant changes its name() string, and inserting one anywhere but the end shifts the
 * ordinal() of every later constant.
 */
public enum TraceEventField {

    lang,
    componentName,
    componentId,
    componentType,
    componentItemAction,
    componentItemPosition,
    showcaseName,
    showcaseId,
    itemId,
    itemName,
    index_id,
    click_source,
    region_subcategory, //组件在模块中间的分类
    showCaseLiveId,
    items_id,
    page_title,
    clipId,
    authorId,
    authorNickname,
    duration, //视频时长
    isCompleted, //是否播放完成
    entryPoint,
    roomId,
    anchorId,
    anchorNickname,
    anchorRegion,
    url,
    pendantName, //挂件名称
    liveCode,
    isSent, //是否发消息
    liveTitle,
    associationId,
    associationName,
    isFollowed,
    roomType,
    accessorId,
    accessorNickname,
    revenue, //直播间内花费金额
    currency,
    money, //充值成功金额
    inviterId,
    inviterNickname,
    shareType,
    pushTitle,
    pushContent,
    pushBizCode,
    first, //常规/随机/指定
    treasureBannerType,
    treasurePrizeId,
    treasureLuckyAccessorId,
    treasureLuckyAccessorNickname,
    resStatus, //状态码
    resCode, //接口code

    httpUrl,
    httpTookMs,
    httpCode,
    httpMsg,
    content_encoding,
    network_type,
    has_internet,
    has_validated,
    has_captivePortal,

    liveSDKName,
    liveIP,
    liveSDKVersion,
    avgNetSpeed,
    avgVideoBitrate,
    avgAudioBitrate,
    avgFps,
    avgVideoCacheSize,
    avgCodecCacheSize,
    avgPacketLostRate,
    avgRtt,
    maxDropSize,
    pushDuration,
    protocol,
    background,
    video_codec,
    resource_type,
    video_width,
    video_height,
    scene, //业务场景，如大眼，美颜
    config, //业务配置，上报具体配置的值信息，如大眼，美颜参数

    batteryLevel,
    batteryState,
    batteryTemperature,

    //拉流质量
    pullDuration,
    maxAVReceiveInterval,
    maxAVPlayInterval,
    maxVDecCacheSize,

    total, //接口响应耗时总共几次
    source, //接口路径

    targetId,
    processState,
    /**
     * A separate constant from accessorId above; the two spellings give different name() values.
     */
    accessor_id,

    //事件push来源 2请款/3请款处理
    source_from,
    /**
     * A separate constant from targetId above, differing only in snake_case spelling.
     */
    target_id,

    //1=抖音用户 2=推广商 3=直播间内资源位点击
    enterSource,
    //socket接口连接状态
    socketConnectStatus,
    ipAddress,
    // 0否01 是
    welcomeSettings,
    //锚点关联id
    anchorAssociationId,
    //点击位置
    clickLocation,
    //来源渠道
    channel,
    dynamicId,
    //记录的引导关注入口
    category,
    //切换动态的来源场景,
    area,
    checkUrl,
    topActivity,
    topFragment,
    topStackFragment,
    is_login_id,
    bundle_name, //透传自己scheme,
    type, //登录类型

    //------------------AppsFlyer------------------

    //渠道跳转参数，包含渠道名称、渠道号
    entry_way, //进入类型(wel:welcome, snd: splash, push: push)
    /**
     * Distinct from entryPoint above; choosing one or the other gives a different name() string.
     */
    entry_point, //进入场 push为目标页面,v_detail_thdParty, order_list,room
    trackerToken, //跳转渠道号 _p1_p2_p3_p4
    trackerName, //推广名称 campaign name
    network, //渠道名称 媒体来源
    campaign, //计划名称 广告系列，如：campaign{{campaign.name}}
    adgroup, //广告组名称
    creative, //素材名称
    clickLabel, //点击地址

    //------------------GA4------------------

    costType,
    costAmount,
    costCurrency,
    fbInstallReferrer,
    jsonResponse,

}
