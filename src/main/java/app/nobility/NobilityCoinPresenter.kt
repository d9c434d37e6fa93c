/*
 * Passes every call straight to the NobilityCoinView it was built with, adding no checks or state.
 * NobilityCoinView.createPresenter builds it with itself, so these calls update that same view.
 */
package app.nobility

import androidx.compose.runtime.internal.StabilityInferred
import app.dialog.BasePresenter
import com.sysavik.lib_common.bean.LiveShowEntity.RoomType
import com.sysavik.lib_common.bean.response.nobility.NobilityCoinResponseInfo

/**
 * 贵族金币
 */
@StabilityInferred(parameters = 0)
class NobilityCoinPresenter(view: NobilityCoinView) : BasePresenter<NobilityCoinView>(view) {

    fun showCoinCount(count: Long) {
        view.showCoinCount(count)
    }

    fun bindCoinInfo(nobilityCoinResponseInfo: NobilityCoinResponseInfo) {
        view.renderCoinInfo(nobilityCoinResponseInfo)
    }

    fun setAnchorId(mAnchorId: String) {
        view.setAnchorId(mAnchorId)
    }

    fun setRoomType(roomType: RoomType) {
        view.setRoomType(roomType)
    }
}
