package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

/**
 * DressUp相关事件
 */

// 选择装扮事件
@StabilityInferred(parameters = 0) data class SelectSyviNexProfileEvent(
    val avatarSkin: com.sysavik.lib_common.bean.SkinInfo?,
    val cardSkin: com.sysavik.lib_common.bean.SkinInfo?,
    val profileMedal: com.sysavik.lib_common.bean.SkinInfo?
)
