package liteav

import app.push.SdkType
import com.learn.murphy.impl.tx.v2.TencentLiveSdkImplV2

/**
 * 腾讯云直播SDK（TencentLiteAvSdk 类型），推拉流由 LiteAV 的 V2 接口完成
 */
class TencentLiveSdkImpl : TencentLiveSdkImplV2() {
    override val logTag = "TencentLiveSdkImpl"
    override val sdkType: SdkType = SdkType.TencentLiteAvSdk
}
