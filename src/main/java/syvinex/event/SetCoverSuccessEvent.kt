package syvinex.event

import androidx.compose.runtime.internal.StabilityInferred

// 设置封面成功
@StabilityInferred(parameters = 0) data class SetCoverSuccessEvent(
    val body: com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
)
