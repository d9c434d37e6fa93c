/*
 * Builds an emoji picker from the categories in EmojiRepository: a horizontal category bar and a
 * four-column grid of the selected category's emojis. selectedIndex tracks the highlighted bar
 * entry. Tapping another entry moves the isSelect flag, refills the grid and rebinds both affected
 * rows. Everything is built in init, so the repository data is read once at construction.
 */
package com.sysavik.lib_showme.view.widget.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.lib_common.bean.response.emoji.EmojiInfo
import com.sysavik.lib_common.bean.response.emoji.ResponseEmojiInfo
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.emoji.EmojiRepository
import kotlinx.android.synthetic.main.view_emoji_panel.view.*
import net.fennerel.lib.MultipleViewTypeAdapter

class EmojiView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Receives the tapped emoji and its position within the current category's grid.
     */
    var onItemSelected: ((position: Int, data: EmojiInfo) -> Unit)? = null

    private var selectedIndex = 0
    private lateinit var barAdapter: MultipleViewTypeAdapter
    private lateinit var adapter: MultipleViewTypeAdapter

    init {
        inflate(context,R.layout.view_emoji_panel, this)
        initViews()
    }

    private fun initViews() {
        val emojiBarAdapter = EmojiBarAdapter()

        emojiBarAdapter.setOnItemClickListener { position, data ->
            if (position != selectedIndex) {
                data.isSelect = true
                val item = emojiBarAdapter.adapter.getItem(selectedIndex) as ResponseEmojiInfo
                item.isSelect = false

                showDetails(position)

                emojiBarAdapter.adapter.notifyItemChanged(selectedIndex)
                emojiBarAdapter.adapter.notifyItemChanged(position)
                selectedIndex = position
            }
        }
        // The cast throws ClassCastException unless the view was created with a FragmentActivity
        // context.
        barAdapter = MultipleViewTypeAdapter.Builder()
            .setActivity(context as FragmentActivity)
            .addBinder(emojiBarAdapter)
            .build()
        rv_emoji_bar.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        rv_emoji_bar.adapter = barAdapter
        EmojiRepository.instance.getEmojiResponse()?.data?.also {
            barAdapter.replaceItems(it)
        }

        val emojiGridAdapter = EmojiGridAdapter()
        emojiGridAdapter.setOnItemClickListener { position, data ->
            onItemSelected?.invoke(position, data)
            // Rebinds every grid cell after the outside callback has run.
            emojiGridAdapter.adapter.notifyDataSetChanged()
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(context as FragmentActivity)
            .addBinder(emojiGridAdapter)
            .build()
        rv_emoji.layoutManager = GridLayoutManager(context,4)
        rv_emoji.adapter = adapter
        // Starts the grid on the first category, matching the row that EmojiBarAdapter marks
        // selected on its first bind.
        showDetails(0)

        // The category bar is only shown when there is more than one category
        EmojiRepository.instance.getEmojiResponse()?.data?.also {
            // For example, one category hides the bar and three show it. If the response or its
            // list is null, the layout's own visibility stays.
            if (it.size <= 1) {
                rv_emoji_bar.visibility = View.GONE
            } else {
                rv_emoji_bar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the repository on every call. If the response is missing, its list is empty or the
     * chosen category has no detailList, the grid keeps its previous items.
     */
    private fun showDetails(position: Int) {
        EmojiRepository.instance.getEmojiResponse()?.data?.also { data ->
            if (data.isNotEmpty()) {
                data[position].detailList?.also {
                    adapter.replaceItems(it)
                }
            }
        }
    }
}
