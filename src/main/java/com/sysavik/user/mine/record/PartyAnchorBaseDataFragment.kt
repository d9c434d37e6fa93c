/*
 * Fragment that shows an anchor's base statistics for one show type read from its arguments.
 * Initialization binds the view, reads show_type, then gets a fragment-scoped
 * PartyAnchorCenterRecordViewModel. That view model's LiveData fills the text fields and toggles
 * the loading indicator, and the load starts only after both observers are attached.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.response.AnchorBaseDataResponseInfo
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.databinding.FragmentPartyAnchorBaseDataBinding
import com.sysavik.user.mine.record.vm.PartyAnchorCenterRecordViewModel

@StabilityInferred(parameters = 0)
class PartyAnchorBaseDataFragment : EmptyPresenterBaseFragment() {

    private var viewModel: PartyAnchorCenterRecordViewModel? = null
    /**
     * Falls back to 1 when no show_type argument is present.
     */
    private var showType: Int = 1
    
    // 使用ViewBinding
    private var binding: FragmentPartyAnchorBaseDataBinding? = null

    companion object {
        fun create(showType: Int): PartyAnchorBaseDataFragment {
            val fragment = PartyAnchorBaseDataFragment()
            val args = Bundle().apply {
                putInt("show_type", showType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_party_anchor_base_data
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // 先初始化ViewBinding
        view?.let {
            // The binding is only created when the view already exists; otherwise binding stays
            // null and every later text update is skipped.
            binding = FragmentPartyAnchorBaseDataBinding.bind(it.findViewById<View>(R.id.cl_container))
        }
        
        arguments?.let {
            showType = it.getInt("show_type", 1)
        }
        
        bindViewModel()
    }

    private fun bindViewModel() {
        // Scoped to this fragment, so each instance gets its own view model.
        viewModel = ViewModelProvider(this)[PartyAnchorCenterRecordViewModel::class.java]
        viewModel?.anchorBaseData?.observe(this) { data ->
            bindAnchorData(data)
        }
        viewModel?.loading?.observe(this) { loading ->
            handleLoading(loading)
        }
        // Runs after both observers are registered, passing the show type read above.
        viewModel?.loadAnchorBaseData(showType)
    }

    private fun bindAnchorData(data: AnchorBaseDataResponseInfo) {
        binding?.tvNewAddFans?.text = "${data.fansNum}"
        binding?.tvSendGiftNum?.text = "${data.giveGiftNum}"
        binding?.tvEleIncome?.text = NumberFormatUtils.formatNumber(data.eleDiamondSum)
        binding?.tvBindingEle?.text = NumberFormatUtils.formatNumber(data.bindDiamondSum)
        binding?.tvFirstSendGiftNum?.text = "${data.fistGiveGiftNum}"
        // duration is truncated to Int seconds before formatting.
        binding?.tvLivingTimes?.text = "${formatDuration(data.duration.toInt())}"
    }

    /**
     * Splits seconds into hours, minutes and seconds; 3725 gives 01:02:05, and hours are not
     * wrapped at 24, so 90000 gives 25:00:00.
     */
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    private fun handleLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }
}
