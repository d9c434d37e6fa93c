/*
 * Shows one row of a lineup list with the avatar, the nickname and a 1-based position. The two
 * action buttons appear only when the adapter is built with isManager true. onItemViewCreated must
 * run before onBind, because binding is lateinit. The click lambdas read the listener fields when
 * tapped, so listeners set after binding still take effect.
 */
package app.av.lineup

import android.view.View
import com.sysavik.lib_common.util.ImageLoadUtils as ImageLoader
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvItemLineupmicBinding

class LineupMicAdapter(private val isManager: Boolean) :
    BaseRecycleHolder<LineupMicAdapter.UiDate, Any>() {
    private var onHugClickListener:((user:UiDate)->Unit)?=null
    private var onUserIdClickListener:((id:String)->Unit)?=null
    /**
     * This is assigned in onItemViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AvItemLineupmicBinding
    override var layoutId = R.layout.av_item_lineupmic
    fun getLayoutId2(): Int {
        return layoutId
    }

    override fun onItemViewCreated(itemView: View) {
        binding = AvItemLineupmicBinding.bind(itemView)
    }



    override fun onBind(position: Int, data: UiDate, uiData: Any) {
        binding.apply {
            nickName.text=data.nickname
            // The position is zero-based, so row 0 shows "1" and row 4 shows "5".
            number.text =(position+1).toString()
            ImageLoader.loadAvatar(data.avatar,avatar,"style/2x")
        }
        if (isManager){
            binding.apply {
                cancelLineup.visibility=View.VISIBLE
                hugUpmic.visibility=View.VISIBLE
                hugUpmic.setOnClickListener {
                    onHugClickListener?.invoke(data)
                }
                cancelLineup.setOnClickListener {
                    val userId = data.userId
                    // The callback is skipped when userId is null or "", so listeners only receive
                    // a non-empty id.
                    if (!userId.isNullOrEmpty())onUserIdClickListener?.invoke(userId)
                }
            }

        }else{
            // Both buttons are hidden whenever isManager is false, so the click listeners are
            // never attached in that case.
            binding.cancelLineup.apply {
                visibility=View.GONE
            }
            binding.hugUpmic.visibility=View.GONE
        }


    }



    data class UiDate(
        var avatar: String? = null,
        var level: String? = null,
        var nickname: String? = null,
        var userId: String? = null
    )

    fun setOnUserIdClickListener(block:((id:String)->Unit)?){

        onUserIdClickListener=block
    }
    fun setOnHugClickListener(block:((user:UiDate)->Unit)?){

        onHugClickListener=block
    }


}
