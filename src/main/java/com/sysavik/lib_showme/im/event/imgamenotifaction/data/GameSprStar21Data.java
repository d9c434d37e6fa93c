package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

import base.BaseBean;

/**
 * Game Summer Star：星21活动IM消息体基类
 *
 */
public class GameSprStar21Data implements BaseBean {
}
