package useritem

import android.view.View
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.user.R
import com.sysavik.user.databinding.UserSyvinexItemBinding
import f8.a_2

class SyvinexItemAdapter : BaseRecycleHolder<SyvinexItemAdapter.Data, Any>() {

    /**
     * Set in onItemViewCreated; onBind before that throws an uninitialized-property error.
     */
    private lateinit var binding: UserSyvinexItemBinding
    override fun getLayoutId2(): Int = R.layout.user_syvinex_item

    override fun onItemViewCreated(itemView: View) {
        binding = UserSyvinexItemBinding.bind(itemView)
    }

    override fun onBind(position: Int, data: Data, uiData: Any) {
        // url is loaded when present, otherwise resId; the placeholder drawable is set through the
        // j and Y calls.
        a_2.b(binding.icon)
            .l(data.url ?: data.resId)
            .j(R.drawable.icon_preview_placeholder)
            .Y(R.drawable.icon_preview_placeholder)
            .D0(binding.icon)
    }

    data class Data(var url: String? = null, var resId: Int? = null)
}
