/*
 * Recycler holder that binds one gift-wall cell. It caches the view binding in onItemViewCreated,
 * then in onBind loads the icon with Glide and sets the name text.
 */
package useritem

import android.view.View
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.user.R
import com.sysavik.user.databinding.UserGiftwallItemBinding
import com.bumptech.glide.Glide

class GiftwallItemAdapter : BaseRecycleHolder<GiftwallItemAdapter.Data, Any>() {

    private lateinit var binding: UserGiftwallItemBinding
    override val layoutId: Int = R.layout.user_giftwall_item

    override fun onItemViewCreated(itemView: View) {
        // onBind reads this lateinit binding, so calling onBind before this runs would throw.
        binding = UserGiftwallItemBinding.bind(itemView)
    }

    override fun onBind(position: Int, data: Data, uiData: Any) {
        // Same load as SyvinexItemAdapter: url first, then resId, with the placeholder drawable.
        Glide.with(binding.icon)
            .load(data.url ?: data.resId)
            .error(R.drawable.icon_preview_placeholder)
            .placeholder(R.drawable.icon_preview_placeholder)
            .into(binding.icon)

        // A null name becomes an empty string, which also clears any text left over from a
        // recycled cell.
        binding.name.text = data.name ?: ""
    }

    data class Data(var url: String? = null, var resId: Int? = null, var name: String? = null)
}
