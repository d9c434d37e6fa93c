/*
 * Lets the user choose the audience sort type, with two radio options mapped to types 1 and 2. All
 * state lives in the fragment arguments, and the radio group writes the chosen type back into
 * them. OK passes the type to AudienceSortVM and logs the change, and the dialog closes once the
 * view model's sortEnabled turns true. Tapping the root or cancel dismisses it without applying
 * anything.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_dialog_audience_sort.*

class LiveRoomAudienceSortDialog() : LiveRoomDialogFragment() {

    // The values are kept in the arguments, which the system restores when it recreates the dialog.
    constructor(type: Int, originalType: Int, roomId: String, liveCode: String) : this() {
        arguments = bundleOf("type" to type, "originalType" to originalType, "roomId" to roomId, "liveCode" to liveCode)
    }

    // These getters read the arguments on every access, so they need the bundle set by the
    // secondary constructor. Without arguments, requireArguments throws.
    private val originalType get() = requireArguments().getInt("originalType")
    private val roomId get() = requireArguments().getString("roomId").orEmpty()
    private val liveCode get() = requireArguments().getString("liveCode").orEmpty()

    private var viewModel: AudienceSortVM? = null
    // Writing into the arguments bundle instead of a field keeps the chosen type when the dialog
    // is recreated.
    private var sortType
        get() = requireArguments().getInt("type")
        set(value) = requireArguments().putInt("type", value)

    override fun getLayoutId(): Int {
        return R.layout.av_dialog_audience_sort
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    // Returns -1, the same value as ViewGroup.LayoutParams.MATCH_PARENT.
    override fun getHeight(): Int {
        return -1
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AudienceSortVM::class.java)
        // Any other checked id leaves sortType unchanged.
        radio_group_sort.setOnCheckedChangeListener{ radioGroup: RadioGroup, i: Int ->
            if(i == R.id.rb_contribute){
                sortType = 2
            }else if(i == R.id.rb_exp){
                sortType = 1
            }
        }
        root.setOnClickListener {
            dismiss()
        }
        btn_cancel.setOnClickListener {
            dismiss()
        }
        btn_ok.setOnClickListener {
            // The dialog stays open after OK until sortEnabled reports true.
            viewModel?.setupSort(sortType)
            traceSortChange(sortType)
        }
        viewModel?.sortEnabled?.observe(this) {
            if (it) {
                dismiss()
            }
        }
        // This runs after the listener is set, so checking a button here writes the same type back
        // into the arguments. A type other than 1 or 2 leaves both buttons unchecked.
        applySortSelection()
    }

    private fun applySortSelection() {
        when (sortType) {
            1 -> rb_exp.isChecked = true
            2 -> rb_contribute.isChecked = true
        }
    }

    private fun traceSortChange(type: Int) {
        // Only a type that differs from the one the dialog opened with is logged; opening with 1
        // and confirming 1 sends nothing.
        if (type == originalType) {
            return
        }
        val params = HashMap<String, String>()
        params["room_id"] = roomId
        params["live_code"] = liveCode
        params["audience_sort"] = type.toString()
        params["anchor_nickname"] = UserProfileCache.getInstance().nickName
        // The trace service is looked up by route. If the route does not resolve to a
        // TraceRouteService, the event is dropped.
        val url = "/trace/gameunion"
        (ARouter.getInstance().build(url).navigation() as? TraceRouteService)?.tracePendantClick("RoomAudienceSortSettings", JSON.toJSONString(params))
    }
}
