/*
 * Shows emoji groups in a bottom dialog, with a horizontal bar of group tabs above a four-column
 * grid of the chosen group's emojis. initData2 first registers an observer on the view model's
 * emoji LiveData and requests the data for anchorId, then builds both adapters. When data arrives,
 * the bar gets every group and the grid shows group 0. Tapping a bar tab swaps the grid contents,
 * and tapping a grid item is forwarded to emojiClickListener.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.emoji.EmojiInfo
import com.sysavik.lib_common.bean.response.emoji.ResponseEmojiInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.view.widget.emoji.EmojiBarAdapter
import com.sysavik.lib_showme.view.widget.emoji.EmojiGridAdapter
import com.sysavik.module_av.mlvb.ui.viewmodel.VMCommonGame
import com.sysavik.showme.av.R
import net.fennerel.lib.MultipleViewTypeAdapter

class LiveRoomDialogLantaRenEmote : EmptyPresenterCommonDialogFragment() {

    companion object

    /**
     * Position of the highlighted bar tab; it starts at 0 to match the showEmojiGroup(0) call made
     * on each data delivery.
     */
    private var selectedIndex = 0

    /**
     * Holds the group list shown in the bar, while adapter holds only the emojis of the currently
     * shown group.
     */
    private lateinit var barAdapter: MultipleViewTypeAdapter
    private lateinit var adapter: MultipleViewTypeAdapter

    private var gameViewModel: VMCommonGame? = null
    private var anchorId = ""

    /**
     * Holds the last group list delivered; while it is null or empty, showEmojiGroup does nothing.
     */
    private var emojiGroups: List<ResponseEmojiInfo>? = null
    /**
     * Called with the grid position and emoji on every grid tap; it can only be assigned inside
     * this class.
     */
    var emojiClickListener: ((Int, EmojiInfo) -> Unit)? = null
        private set

    /**
     * 按 id 缓存已查找到的视图。
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun initAdapters() {

        barAdapter = MultipleViewTypeAdapter.Builder()
            .setActivity(context as FragmentActivity)
            .addBinder(EmojiBarAdapter().also {
                // Tapping the already selected tab does nothing. For example, with selectedIndex
                // 0, tapping tab 2 marks item 2 selected and item 0 unselected, shows group 2,
                // redraws rows 0 and 2, then stores 2.
                it.setOnItemClickListener { position, item ->
                    if (position != selectedIndex) {
                        item.isSelect = true
                        (it.adapter.getItem(selectedIndex) as ResponseEmojiInfo).isSelect = false
                        showEmojiGroup(position)
                        // This uses the old selectedIndex, so it must run before the assignment
                        // two lines below, or the previous tab would never be redrawn.
                        it.adapter.notifyItemChanged(selectedIndex)
                        it.adapter.notifyItemChanged(position)
                        selectedIndex = position
                    }
                }
            }).build()

        (findViewIdCached(R.id.rv_emoji_bar) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@LiveRoomDialogLantaRenEmote.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = barAdapter
        }

        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(context as FragmentActivity)
            .addBinder(EmojiGridAdapter().also { span ->
                span.setOnItemClickListener { position, item ->
                    emojiClickListener?.invoke(position, item)
                    // The whole grid is redrawn after each tap, not just the tapped cell.
                    span.adapter.notifyDataSetChanged()
                }
            }).build()

        (findViewIdCached(R.id.rv_emoji) as RecyclerView).apply {
            layoutManager = GridLayoutManager(this@LiveRoomDialogLantaRenEmote.context, 4)
            adapter = this@LiveRoomDialogLantaRenEmote.adapter
        }
    }

    private fun loadEmojis() {
        gameViewModel = ViewModelProvider(this).get(VMCommonGame::class.java)
        // This observer uses barAdapter and adapter, which are lateinit fields set in
        // initAdapters, so it must not deliver before initAdapters has run.
        gameViewModel?.emojiLive?.observe(this) {
            it.data?.let { emojis ->
                emojiGroups = emojis
                barAdapter.replaceItems(emojis)
                showEmojiGroup(0)
                // With zero or one group there is nothing to switch between, so the bar is hidden.
                if (emojis.size <= 1) {
                    (findViewIdCached(R.id.rv_emoji_bar) as RecyclerView).visibility = View.GONE
                } else {
                    (findViewIdCached(R.id.rv_emoji_bar) as RecyclerView).visibility = View.VISIBLE
                }
            }
        }
        gameViewModel?.loadEmojiMsg(anchorId, 7)
    }

    private fun showEmojiGroup(pos: Int) {
        if (emojiGroups.isNullOrEmpty()) return
        // pos must be a valid index into emojiGroups; a group whose detailList is null leaves the
        // grid showing its previous contents.
        val emojis = emojiGroups?.let { it[pos].detailList }
        if (emojis != null) {
            adapter.replaceItems(emojis)
        }
    }

    override fun getAnimationStyle(): Int {
        // Returns Gravity.BOTTOM as the value for the animation style.
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int = R.layout.av_dialog_room_voice_room_emote

    /**
     * The dialog height is fixed to the d_300 dimension rather than wrapping its content.
     */
    override fun getHeight(): Int = ScreenUtils.getDimension(com.sysavik.commonlib.R.dimen.d_300)

    override fun initData2(savedInstanceState: Bundle?) {
        loadEmojis()
        initAdapters()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the argument is missing, anchorId stays an empty string, and that empty value is what
        // loadEmojiMsg receives.
        arguments?.getString("anchorId", "")?.let {
            anchorId = it
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns a cached view, or else looks the id up in the fragment's root view and caches the
     * result. It returns null when the view is not created yet or the id is absent, and null is
     * never cached, so later calls try again. Callers cast the result directly, so a null would
     * fail at the cast.
     */
    fun findViewIdCached(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }
}
