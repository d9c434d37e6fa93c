package com.sysavik.lib_showme.im.event.imgamenotifaction.data;

import base.BaseBean;

/**
 * 爆爆时刻 各类消息数据的公共基类
 */
public class GameBurstSubData implements BaseBean {
}
