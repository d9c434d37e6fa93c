package com.sysavik.lib_showme.im.event.imnotification.event.doddle

import base.BaseBean

/**
 * 神笔马良，云绘
 */
class DoddleGiftAnim : BaseBean
