/*
 * Shows a bottom-anchored dialog with a grid of smile emojis from LantaRenEmojiCache, wrapped in a
 * state view that switches between loading, empty and content. onViewCreated binds the layout and
 * wraps the view in a StatefulController. It then builds the adapter, observes smileList and only
 * then requests the list. Tapping an emoji sends it, with the config's tag, to every
 * OnEmojiSelectedListener reached through BusRegistry.
 */
package com.sysavik.module_av.lantaren.smile.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Stable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.state.createStateView
import app.ui.state.getEmptyKey
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.lantaren.smile.LantaRenEmojiCache
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLantaRenSmileDialogBinding
import emoji.adapter.EmojiAdapter
import jalnolix.FilteredActionListener
import jalnolix.ItemAction
import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.WrapperConfig
import jalnolix.showLoading
import io.lantebex.jalnolix.livedata.StatefulObserver
import net.fennerel.lib.MultipleViewTypeAdapter
import app.emoji.LantaRenEmojiRespData

@Stable
class LantaRenSmileDialog : BaseDialogFragment<LantaRenSmileDialog.DialogConfig>() {

    /**
     * Created in onViewCreated and left null if the fragment has no context at that point.
     */
    private var controller: StatefulController? = null
    private var binding: AvLantaRenSmileDialogBinding? = null

    private var adapter: MultipleViewTypeAdapter? = null

    interface OnEmojiSelectedListener {
        fun onEmojiSelected(tag: String, emoji: LantaRenEmojiRespData)
    }

    /**
     * The window spans the full width, takes its height from a dimension resource and sits at the
     * bottom. Each showDialog call shows a new dialog instance built with this config.
     */
    class DialogConfig : BaseDialogFragment.Builder() {
        override var tag: String = "LantaRenSmileDialog"
        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        override var windowHeight: Int =
            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_280)
        override var windowGravity: Int = Gravity.BOTTOM
        override var layoutId: Int = R.layout.av_voice_room_smile_dialog
        override var isImmersive: Boolean = true
        override fun showDialog(activity: FragmentActivity) {
            LantaRenSmileDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenSmileDialog().showInFragment(fragment, this)
        }
    }

    private fun setupEmojiList() {

        val emojiAdapter = EmojiAdapter()

        val multiAdapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(emojiAdapter)
            .build()

        adapter = multiAdapter
        
        // The selection is broadcast through BusRegistry rather than a direct callback. The config
        // tag tells receivers which dialog sent it.
        emojiAdapter.setOnItemClickListener { _, data ->
            BusRegistry.create(OnEmojiSelectedListener::class.java)
                .onEmojiSelected(builder?.tag ?: "", data)
        }

        // With four columns, a list of 10 emojis fills three rows: 4, 4 and 2.
        binding?.rvEmoji?.layoutManager = GridLayoutManager(context, 4)
        
        binding?.rvEmoji?.adapter = multiAdapter


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AvLantaRenSmileDialogBinding.bind(view)


        controller = context?.let { context ->
            createStateView(
                context,
                WrapperConfig(
                    background = R.drawable.av_top_radius_16_rectangle_auto
                ),
                object : FilteredActionListener() {
                    // Any action on the state view shows loading again and reloads the list
                    override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) {
                        controller?.showLoading(this@LantaRenSmileDialog)
                        LantaRenEmojiCache.requestSmileList()
                    }
                }
            ).wrap(view)
        }

        setupEmojiList()

        LantaRenEmojiCache.smileList.observe(viewLifecycleOwner, object :
            StatefulObserver<List<Any>>(controller!!) {
            // A null or empty list maps to the empty state. Otherwise the adapter's items are
            // replaced and StatefulObserver.empty() is returned.
            override fun toState(data: List<Any>?): ItemKey? {

                if (data.isNullOrEmpty()) {
                    return getEmptyKey()
                }

                adapter?.replaceItems(data)

                return StatefulObserver.empty()
            }
        })
        // The observer is already in place when the request starts, and loading stays visible
        // until toState handles the result.
        controller?.showLoading(this@LantaRenSmileDialog)
        LantaRenEmojiCache.requestSmileList()

    }
}
