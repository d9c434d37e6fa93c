/*
 * Shows a bottom dialog about an official channel: a header for the channel's user with follow,
 * profile and ID controls, an optional rule link, and two tabbed pages listing programmes and
 * income. The dialog takes its settings from a ProgrammeIncomeListArgs builder, which callers fill
 * in and then show through showDialog. When the content view is created, onContentViewCreated
 * binds the header, asks an activity-scoped view model for the rule URL, and attaches a pager
 * whose pages are built from the same builder. The EventBus registration made there is undone in
 * onDestroyView; while registered, close events dismiss the dialog and relationship changes
 * refresh the follow button.
 */
package com.sysavik.module_av.officialchannel.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.module_av.officialchannel.OfficialChannelActions
import com.sysavik.module_av.officialchannel.audience.viewmodel.ProgrammeIncomeListViewModel
import com.sysavik.module_av.officialchannel.fragment.IncomeListFragment
import com.sysavik.module_av.officialchannel.fragment.ProgrammeListFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogProgrammeIncomeListBinding
import event.CloseResultEvent
import event.FollowEventType
import event.RelationshipChangedEvent
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.profile.RelationType
import app.view.setViewVisible

class ProgrammeIncomeListDialog : OfficialChannelBaseDialog<ProgrammeIncomeListDialog.ProgrammeIncomeListArgs>() {
    /**
     * Kept so the relationship event handler can reach the follow button; it stays null until the
     * content view is bound.
     */
    private var binding: AvDialogProgrammeIncomeListBinding? = null
    private lateinit var viewModel: ProgrammeIncomeListViewModel


    override fun onContentViewCreated(view: View) {
        binding = AvDialogProgrammeIncomeListBinding.bind(view)
        EventBus.getDefault().register(this)
        // Scoped to the activity, so anything asking this activity for the same view model class
        // gets this instance and its rule URL data.
        viewModel = ViewModelProviders.of(requireActivity()).get(ProgrammeIncomeListViewModel::class.java)
        // The whole header is skipped when there is no builder or no channel user, leaving those
        // views as the layout defines them.
        getBuilder()?.let { args ->
            args.officialChannelUserInfo?.let { simpleUser ->
                view.findViewById<ImageView>(R.id.followView).also { followView ->
                    //关注和取关
                    followView.setThrottledClickListener {
                        // A null user id is sent as an empty string rather than skipped.
                        BusRegistry.create(OfficialChannelActions::class.java)
                                .onFollowClick(FollowEventType.STREAMER_FOLLOW_OFFICIAL, simpleUser.userId
                                        ?: "")
                    }
                    val isOwner = UserProfileCache.getInstance().isCurrentUser(simpleUser.userId)
                    // Shown only when the viewer is not the channel user and the relation string
                    // matches NotYet, so an owner viewing their own channel never sees it.
                    followView.visibility = if (!isOwner && simpleUser.relationType.equals(RelationType.NotYet.toString())) {
                        View.VISIBLE
                    } else View.GONE
                }
                view.findViewById<AvatarWithLiving>(R.id.avatar).also { avatar ->
                    avatar.loadAvatar(simpleUser.avatar, "style/2x")
                    avatar.setThrottledClickListener {
                        // Streamers get no navigation; a null or false flag lets the tap open the
                        // user details page.
                        if (getBuilder()?.isStreamer == true){
                            return@setThrottledClickListener
                        }
                        Router("showme://user_details", requireContext())
                                .putParams(mapOf("userid" to simpleUser.userId))
                                .navigate()
                    }
                }
                view.findViewById<TextView>(R.id.tvName).text = simpleUser.nickname
                view.findViewById<TextView>(R.id.tvEleId).text = getString(R.string.x_id_with_desc, simpleUser.showUserId)
                // Special numbers get the fancy badge; otherwise the badge is hidden.
                view.findViewById<ImageView>(R.id.ivFancy).also { view ->
                    if (simpleUser.isSpecialNum) {
                        ImageLoadUtils.loadRes(com.sysavik.lib_showme.R.drawable.icon_user_id_fancy, view)
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }
            }
        }

        //节目单规则
        view.findViewById<TextView>(R.id.btnRule).also { btnRule ->
            viewModel.ruleUrlLiveData.observe(this) {
                // Each emission re-attaches the click listener so it opens the latest URL; a null
                // or empty URL hides the button.
                if (!it.isNullOrEmpty()) {
                    btnRule.setThrottledClickListener {
                        Router("showme://web", requireContext())
                                .putParams(mapOf("url" to it))
                                .navigate()
                    }
                    btnRule.visibility = View.VISIBLE
                } else {
                    btnRule.visibility = View.GONE
                }
            }
            // Throws if no builder is set; the result reaches the observer above, which is bound
            // to this fragment's lifecycle.
            viewModel.getRuleUrl(getBuilder()!!.officialId)
        }
        //节目单和收益明细
        view.findViewById<ViewPager2>(R.id.viewPager).also { viewPager ->
            view.findViewById<DslTabLayout>(R.id.tab).also { dslTab ->
                viewPager.adapter = ProgrammeIncomeListAdapter(this)
                ViewPager2Delegate.bind(viewPager, dslTab, false)
            }

        }

    }

    /**
     * Any CloseResultEvent dismisses the dialog; the state-loss variant lets this run even after
     * the host has saved its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(event: CloseResultEvent) {
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onContentViewCreated, so the bus stops delivering events
        // once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Recomputes follow visibility from the event's relation type: shown only for NotYet when the
     * channel user differs from the current user; does nothing before the binding exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun programmeIncome(event: RelationshipChangedEvent) {
        this@ProgrammeIncomeListDialog.binding?.followView?.let {
            val notYet = RelationType.getInstance(event.relationType) == RelationType.NotYet
                    && (getBuilder()?.officialChannelUserInfo?.userId !=
                    UserProfileCache.getInstance().userId)
            it.setViewVisible(notYet)
        }
    }

    /**
     * officialId and officialLiveCode are lateinit, so both must be assigned before the dialog
     * reads them, or the access throws.
     */
    class ProgrammeIncomeListArgs : BaseDialogFragment.Builder() {

        lateinit var officialId: String

        lateinit var officialLiveCode: String
        var officialChannelUserInfo: SimpleUserEntity? = null
        var performanceId: Long? = null
        var isStreamer: Boolean? = false
        override var windowGravity: Int = Gravity.BOTTOM
        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        /**
         * Height in pixels is the sum of two dimension resources, read when this builder is
         * created.
         */
        override var windowHeight: Int = R.dimen.d_500.getDimenPixelSize() + R.dimen.d_40.getDimenPixelSize()
        override var layoutId: Int = R.layout.av_dialog_programme_income_list

        /**
         * Each call shows a new dialog instance carrying this builder.
         */
        override fun showDialog(activity: FragmentActivity) {
            val dialog = ProgrammeIncomeListDialog()
            dialog.showInActivity(activity, this)
        }
    }

    /**
     * Inner so it can read the dialog's builder; pages are tied to this dialog fragment.
     */
    inner class ProgrammeIncomeListAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            // Fixed at two pages, one per tab.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives the programme list and every other position the income list; both
            // get the same live code, performance id and streamer flag, and building either throws
            // if no builder is set.
            return when (position) {
                0 -> {
                    ProgrammeListFragment.newInstance(getBuilder()!!.officialLiveCode, getBuilder()!!.performanceId, getBuilder()!!.isStreamer)
                }
                else -> {
                    IncomeListFragment.newInstance(getBuilder()!!.officialLiveCode, getBuilder()!!.performanceId, getBuilder()!!.isStreamer)
                }
            }
        }
    }
}
