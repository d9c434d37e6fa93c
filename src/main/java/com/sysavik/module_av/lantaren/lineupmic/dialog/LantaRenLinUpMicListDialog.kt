/*
 * Shows a bottom dialog listing the room's mic lineup queue, with an empty state and a join or
 * leave button for non-managers. On content creation it binds the layout and registers a row
 * adapter whose hug and user-id clicks are forwarded through BusRegistry to ItemClickListener and
 * UserClickListener. It then observes two LiveData streams from RoomLineUpMicServer, both tied to
 * viewLifecycleOwner. The queue list drives the rows, the empty text and the lineup button, while
 * the queue size drives the title. The data request through reqDatas is sent only after both
 * observers are attached.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.av.lineup.LineupMicAdapter
import app.av.lineup.LineupMicAdapter.UiDate
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.mini.RoomLineUpMicServer
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvAudienceLantarenLineupmicListDialogBinding

class LantaRenLinUpMicListDialog : BaseDialogFragment<LantaRenLinUpMicListDialog.Args>() {
    private lateinit var binding: AvAudienceLantarenLineupmicListDialogBinding
    private var adapter: BaseRecycleViewAdapter? = null

    interface ItemClickListener {
        fun onItemClicked(data: UiDate)
    }

    interface UserClickListener {
        fun onUserIdClicked(userId: String)
    }

    /**
     * Window settings make the dialog full width and content height, anchored to the bottom with a
     * 0.6 dim. roomId is passed to reqDatas, and managerMode picks the row adapter mode and hides
     * the lineup button.
     */
    class Args : BaseDialogFragment.Builder() {
        override var windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
        override var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowGravity = Gravity.BOTTOM
        override var windowDimAmount = 0.6f
        override var isImmersive = true
        override var layoutId = R.layout.av_audience_lantaren_lineupmic_list_dialog
        override var tag = "AudienceLantaRenLinUpMicListDialog"
        var roomId: String? = null
        var managerMode = false

        override fun showDialog(activity: FragmentActivity) {
            LantaRenLinUpMicListDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenLinUpMicListDialog().showInFragment(fragment, this)
        }
    }

    interface LineupActionListener {
        fun onLineupToggled(upOrDown: Boolean)
    }

    override fun onContentViewCreated(view: View) {
        binding = AvAudienceLantarenLineupmicListDialogBinding.bind(view)
        val adapter = BaseRecycleViewAdapter(binding.list, this)
        this@LantaRenLinUpMicListDialog.adapter = adapter
        // Each UiDate item is drawn by a LineupMicAdapter built in this factory, which reads
        // managerMode from builder and treats a null builder as false.
        adapter.registerItemType(LineupMicAdapter::class.java, UiDate::class.java, Any::class.java, {
            LineupMicAdapter(isManager = builder?.managerMode ?: false).also {
                it.setOnHugClickListener {
                    // The dialog does not handle clicks itself; it publishes them on the bus to
                    // whatever implements these listener interfaces.
                    BusRegistry.create(ItemClickListener::class.java).onItemClicked(it)
                }
                it.setOnUserIdClickListener {
                    BusRegistry.create(UserClickListener::class.java).onUserIdClicked(it)
                }
            }
        })
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManagerWrapper(activity, RecyclerView.VERTICAL, false)

        // 监听队列变化
        RoomLineUpMicServer.queueData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            // Ordinary audience members get one empty message, and admins or the host get the
            // other. The list is made INVISIBLE rather than GONE, so it keeps its layout space.
            // setItems is skipped here, so earlier rows stay in the adapter while hidden.
            if (data.isEmpty()) {
                if (!LantaRenSeatServer.hasAdminRole() && !LantaRenSeatServer.isHostSelf()) {
                    binding.emptyText.text = AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic_dialog_empty)
                } else {
                    binding.emptyText.text = AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic_dialog_empty2)
                }
                binding.emptyArea.visibility = View.VISIBLE
                binding.list.visibility = View.INVISIBLE
            } else {
                binding.emptyArea.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
                adapter.setItems(data)
            }

            // Runs on every non-null emission, empty or not, so the button stays in step with the
            // latest queue. A null builder counts as non-manager.
            if (builder?.managerMode != true) {
                binding.imLineup.visibility = View.VISIBLE
                // If the current user's userId2 matches any queued userId, the button becomes
                // cancel and sends onLineupToggled(false). Otherwise it becomes join and sends
                // true. Either click dismisses the dialog, and each emission replaces the click
                // listener.
                if (data.firstOrNull { it.userId == UserProfileCache.getInstance().userId2 } != null) {
                    binding.imLineup.setBackgroundResource(R.drawable.av_lineupmic_button_bg)
                    binding.imLineup.setTextColor(0xFF171717.toInt())
                    binding.imLineup.text = AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic_dialog_imlineup_cancel)
                    binding.imLineup.setOnClickListener {
                        BusRegistry.create(LineupActionListener::class.java).onLineupToggled(false)
                        dismissAllowingStateLoss()
                    }
                } else {
                    binding.imLineup.setBackgroundResource(R.drawable.av_lineupmic_button_bg2)
                    binding.imLineup.setTextColor(0xFFFFFFFF.toInt())
                    binding.imLineup.text = AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic_dialog_imlineup)
                    binding.imLineup.setOnClickListener {
                        BusRegistry.create(LineupActionListener::class.java).onLineupToggled(true)
                        dismissAllowingStateLoss()
                    }
                }
            } else {
                binding.imLineup.visibility = View.GONE
            }
        }

        // 监听数字队列变化
        RoomLineUpMicServer.queueSizeData.observe(viewLifecycleOwner) { size ->
            if (size == null) {
                return@observe
            }
            // A size of 5 yields the base title followed by "（5）" in full-width parentheses, while
            // 0 shows the bare title.
            if (size == 0) {
                binding.tvTitle.text = AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic)
            } else {
                binding.tvTitle.text = AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic) + "（$size）"
            }
        }

        // Asks for the queue data, which both observers above receive; roomId may be null if the
        // caller never set it.
        RoomLineUpMicServer.reqDatas(builder?.roomId)
    }
}
