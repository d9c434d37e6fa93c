/*
 * Recycler holder for an image-only cell: it caches the binding in onItemViewCreated, and onBind
 * only loads the icon through Glide.
 */
package useritem

import android.view.View
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.user.R
import com.sysavik.user.databinding.UserSyvinexItemBinding
import com.bumptech.glide.Glide

class SyvinexItemAdapter : BaseRecycleHolder<SyvinexItemAdapter.Data, Any>() {

    private lateinit var binding: UserSyvinexItemBinding
    override val layoutId: Int = R.layout.user_syvinex_item

    override fun onItemViewCreated(itemView: View) {
        binding = UserSyvinexItemBinding.bind(itemView)
    }

    override fun onBind(position: Int, data: Data, uiData: Any) {
        // A non-null url wins; otherwise resId is loaded, for example Data(url = null, resId =
        // some drawable) shows that resource. If both are null or the load fails, the placeholder
        // drawable is shown.
        Glide.with(binding.icon)
            .load(data.url ?: data.resId)
            .error(R.drawable.icon_preview_placeholder)
            .placeholder(R.drawable.icon_preview_placeholder)
            .into(binding.icon)
    }

    data class Data(var url: String? = null, var resId: Int? = null)
}
