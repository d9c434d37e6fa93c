/*
 * Shows a two-column grid of danmaku skins and keeps at most one unlocked skin selected. A click
 * on a locked skin goes to onLockItemClick. Any other click reports the new selection state
 * through onItemSelected, flips the isSelected flags on the items and rebinds the grid.
 * setDanmakuSkinList preselects the first unlocked skin before passing the list to the adapter,
 * and selectedDanmakuSkin reads the flags back.
 */
package com.sysavik.lib_showme.view.widget.danmaku

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.jvm.functions.Function3
import com.sysavik.lib_common.bean.noble.BulletChatInfo
import com.sysavik.lib_showme.R
import kotlinx.android.synthetic.main.view_danmaku_panel.view.*
import net.fennerel.lib.MultipleViewTypeAdapter

class DanmakuSkinPanelView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * Called for clicks on locked skins, and the selection stays as it was.
     */
    var onLockItemClick: ((Int, BulletChatInfo) -> Unit)? = null

    /**
     * Receives the position, the item and the state the item is about to take, where true means
     * selected.
     */
    var onItemSelected: ((Int, BulletChatInfo, Boolean) -> Unit)? = null

    private lateinit var adapter: MultipleViewTypeAdapter

    init {
        inflate(context, R.layout.view_danmaku_panel, this)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val danmakuSkinAdapter = DanmakuSkinAdapter()
        danmakuSkinAdapter.setOnItemClickListener { position, item ->
            if (item.isLock) {
                onLockItemClick?.invoke(position, item)
            } else {
                // Fired before the flags change, so the listener still sees the old isSelected
                // value on the item.
                onItemSelected?.invoke(position, item, !item.isSelected)
                // Clicking the selected skin clears it and leaves nothing selected. Otherwise the
                // clicked skin becomes the only selected one.
                if (item.isSelected) {
                    item.isSelected = !item.isSelected
                } else {
                    // Single selection: only the clicked skin stays selected
                    danmakuSkinAdapter.adapter.items.forEach {
                        (it as? BulletChatInfo)?.let { item2 ->
                            item2.isSelected = item2 == item
                        }
                    }
                }
                // Rebinds every cell so that the gradient and count tags follow the new flags.
                danmakuSkinAdapter.adapter.notifyDataSetChanged()
            }
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(context as FragmentActivity)
            .addBinder(danmakuSkinAdapter)
            .build()

        rv_danmaku_skin.layoutManager = GridLayoutManager(context, 2)
        rv_danmaku_skin.adapter = adapter
    }

    val selectedDanmakuSkin: BulletChatInfo?
        get() {
            // Returns the first item flagged as selected, or null when none is.
            val first = adapter.items.find {
                (it as? BulletChatInfo)?.isSelected ?: false
            }
            first ?: return null
            return first as? BulletChatInfo
        }

    fun setDanmakuSkinList(list: List<BulletChatInfo>) {
        // Preselect the first skin that is not locked
        for ((index, item) in list.withIndex()) {
            if (!item.isLock) {
                onItemSelected?.invoke(index, item, true)
                item.isSelected = true
                break
            }
        }
        adapter.replaceItems(list)
    }
}
