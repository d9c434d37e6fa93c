package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

// 设置主页装扮成功
@StabilityInferred(parameters = 0) data class SetProfileSuccessEvent(
    val body: com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
)
