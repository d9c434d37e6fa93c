/*
 * Shows one ranked list of user consumption whose variant is chosen by showType, which newInstance
 * stores in the arguments and initWithBundle reads back. initWithBundle binds the view, builds the
 * adapter with a row click handler, then gets a fragment-scoped view model, observes its rank list
 * and loading flag, and asks it to load. The adapter must exist before the observers deliver
 * items.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.aspect.LoginChecker
import com.sysavik.lib_common.bean.response.UserConsumeRankResponseInfo
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.databinding.FragmentPartyUserConsumeRankBinding
import com.sysavik.user.mine.record.binder.UserConsumeRankBinder
import com.sysavik.user.mine.record.vm.PartyAnchorCenterRecordViewModel
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router

class PartyUserConsumeRankFragment : EmptyPresenterBaseFragment() {
    private var binding: FragmentPartyUserConsumeRankBinding? = null
    private var viewModel: PartyAnchorCenterRecordViewModel? = null
    private lateinit var adapter: MultipleViewTypeAdapter
    /**
     * Stays 1 when there are no arguments or no "show_type" entry.
     */
    private var showType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_party_user_consume_rank
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.let {
            binding = FragmentPartyUserConsumeRankBinding.bind(it.findViewById<View>(R.id.cl_container))
        }
        arguments?.let {
            showType = it.getInt("show_type", 1)
        }
        initAdapter()
        observeViewModel()
    }

    private fun initAdapter() {
        val binder = UserConsumeRankBinder()
        // slient true opens the user's detail page. Otherwise, isFriend 0 opens an add-friend
        // dialog only for logged-in users and does nothing when logged out, and any other isFriend
        // value opens a chat.
        binder.setClickListener { pos: Int, data: UserConsumeRankResponseInfo, slient: Boolean ->
            if (slient) {
                Router("showme://user_details", requireContext())
                    .withParams(
                        mapOf("userid" to data.userId)
                    )
                    .open()
            } else {
                if (data.isFriend == 0) {
                    if (LoginChecker.isLoggedIn()) {
                        val params = HashMap<String, String>().apply {
                            put("peerUid", data.userId)
                        }
                        Router("showme://add_friend_request_dialog", requireContext())
                            .withParams(params)
                            .open()
                    }
                } else {
                    val params = HashMap<String, String>().apply {
                        put("peerUid", data.userId)
                    }
                    Router("showme://chat_ui", requireContext())
                        .withParams(params)
                        .open()
                }
            }
        }
        // Built with this fragment and the single rank binder that renders the delivered items.
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(binder)
            .build()
        binding?.rvList?.layoutManager = LinearLayoutManager(context)
        binding?.rvList?.adapter = adapter
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so each of the three tab instances keeps its own view model and
        // data.
        viewModel = ViewModelProvider(this).get(PartyAnchorCenterRecordViewModel::class.java)
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        viewModel?.userConsumeRanks?.observe(this) { items ->
            updateList(items)
        }
        viewModel?.loading?.observe(this) { loading ->
            updateLoading(loading)
        }
        viewModel?.loadUserConsumeRank(showType)
    }

    private fun updateList(items: List<Any>) {
        // Replaces the whole list; it relies on initAdapter having set the lateinit adapter first.
        adapter.replaceItems(items)
    }

    private fun updateLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    companion object {
        /**
         * Uses the same "show_type" key that initWithBundle reads.
         */
        fun newInstance(showType: Int): PartyUserConsumeRankFragment {
            return PartyUserConsumeRankFragment().apply {
                arguments = Bundle().apply {
                    putInt("show_type", showType)
                }
            }
        }
    }
}
