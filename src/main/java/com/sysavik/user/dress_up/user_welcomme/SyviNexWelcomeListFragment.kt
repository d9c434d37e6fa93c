package com.sysavik.user.dress_up.user_welcomme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.video.ApiClient
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_showme.view.fragment.BaseFragmentV6
import com.sysavik.user.R
import com.sysavik.user.dress_up.chat_bubble.ChatBubbleState
import com.sysavik.user.dress_up.user_welcomme.adapter.SyviNexUserWelcomeRecycleViewAdapter
import kotlinx.android.synthetic.main.user_activity_dress_up_child_list.empty_view
import kotlinx.android.synthetic.main.user_activity_dress_up_child_list.rv_list
import kotlinx.coroutines.launch
import net.telrira.lib.lifecycleScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One list of the entry page (welcomes or enter effects): the owned items of [location], a single
 * pick reported to SyviNexEnterFragment, and saving the pick when its save event names this page.
 */
abstract class SyviNexWelcomeListFragment(
    private val location: String,
    private val pageName: String,
    private val emptyTips: Int
) : BaseFragmentV6() {

    private var adapter: SyviNexUserWelcomeRecycleViewAdapter? = null

    /** Registers the item holder; its select listener reports the pick. */
    abstract fun registerHolder(adapter: SyviNexUserWelcomeRecycleViewAdapter)

    /** The event telling the entry page about the pick. */
    abstract fun selectEvent(skinInfo: SkinInfo?): Any

    /** A holder reported a pick (null: dropped): the entry page is told and the highlight redrawn. */
    protected fun onPicked(skinInfo: SkinInfo?) {
        EventBus.getDefault().post(selectEvent(skinInfo))
        adapter?.notifyDataSetChanged()
    }

    /** Tells the entry page what is worn now. */
    abstract fun postWorn(worn: SkinInfo?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_activity_dress_up_child_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SyviNexUserWelcomeRecycleViewAdapter(rv_list, this).also { registerHolder(it) }
        rv_list.adapter = adapter
        rv_list.layoutManager = GridLayoutManager(context, 2)
        empty_view.setTipsText(getString(emptyTips))
        loadSkins()
    }

    private fun loadSkins() {
        viewLifecycleOwner.lifecycle.lifecycleScope.launch {
            val list = ApiClient.getCoroutinesService().getSyviNexList(location, null).parseResponse() ?: return@launch
            adapter?.skinInfo = null
            adapter?.setItems(list)
            empty_view.showData(list.size)
            postWorn(list.firstOrNull { it.wearStatus == 1 })
            EventBus.getDefault().post(selectEvent(null))
        }
    }

    /** Saving a worn pick takes it off, any other pick is put on; the list is reloaded after. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSave(event: ChatSessionManager) {
        if (event.fragmentName != pageName) return
        val skin = adapter?.skinInfo ?: return
        viewLifecycleOwner.lifecycle.lifecycleScope.launch {
            ApiClient.getCoroutinesService().setSyviNexSkin(
                RequestSetSyviNexSkin(skin.itremId, location, if (skin.wearStatus == 1) 0 else 1), "0"
            ).parseResponse() ?: return@launch
            loadSkins()
        }
    }

    /** What is worn now, as the entry page reads it. */
    protected fun wornState(fill: ChatBubbleState.() -> Unit) = ChatBubbleState().apply(fill)
}
