/*
 * Shared parent for the game group payload types, adding nothing beyond BaseBean.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import base.BaseBean

open class GameGroupSubData : BaseBean{

}
