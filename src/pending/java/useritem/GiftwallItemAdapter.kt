package useritem

import android.view.View
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.user.R
import com.sysavik.user.databinding.UserGiftwallItemBinding
import f8.a_2

class GiftwallItemAdapter : BaseRecycleHolder<GiftwallItemAdapter.Data, Any>() {

    private lateinit var binding: UserGiftwallItemBinding
    override fun getLayoutId2(): Int = R.layout.user_giftwall_item

    override fun onItemViewCreated(itemView: View) {
        binding = UserGiftwallItemBinding.bind(itemView)
    }

    override fun onBind(position: Int, data: Data, uiData: Any) {
        // Same load as SyvinexItemAdapter: url first, then resId, with the placeholder drawable.
        a_2.b(binding.icon)
            .l(data.url ?: data.resId)
            .j(R.drawable.icon_preview_placeholder)
            .Y(R.drawable.icon_preview_placeholder)
            .D0(binding.icon)

        // A null name shows empty text, which clears the previous text on a recycled view.
        binding.name.text = data.name ?: ""
    }

    data class Data(var url: String? = null, var resId: Int? = null, var name: String? = null)
}
