/*
 * Shows a dialog of PK plunder rules whose texts are filled with ratios and counts loaded by a
 * view model. initData2 creates the VMPlunderPKRules, observes its rules LiveData and then starts
 * the load. Each emitted ResponsePlunderPKRulesInfo goes to bindRules, which puts the values into
 * HTML string resources. Views are found through findViewCached, whose map is emptied by
 * clearViewCache.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.response.plunder.ResponsePlunderPKRulesInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPlunderPKRules
import com.sysavik.showme.av.R

/**
 * Function :PK掠夺规则弹窗
 */
class LiveRoomDialogPkPlunderRules : LiveRoomDialogFragment() {

    override fun getHeight(): Int {
        // Converts the dimension resource to whole pixels for the dialog height.
        return AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    private var viewModel: VMPlunderPKRules? = null

    companion object {

        fun create(): LiveRoomDialogPkPlunderRules {
            return LiveRoomDialogPkPlunderRules()
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.av_fragment_pk_plunder_rules
    }


    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this dialog fragment, so it is shared
        // across lookups made with the same owner.
        viewModel = ViewModelProvider(this).get(VMPlunderPKRules::class.java)
        viewModel?.plunderRulesLiveData?.observe(this, Observer { bindRules(it) })
        viewModel?.loadPlunderPkRules()

    }


    /**
     * Each numeric field must be non-null, or its !! throws. Complementary shares are derived by
     * subtraction: with boxRatio 30, the gifts line shows "70%" and the box line shows "30%". With
     * anchorWinnerRatio 60, des_2 shows "60%" and des_3 shows "40%". The first text takes no
     * argument.
     */
    fun bindRules(data: ResponsePlunderPKRulesInfo) {
        (findViewCached(R.id.tv_plunder_gifts_for_pk_des_1) as TextView).text =
            Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.plunder_gifts_for_pk_des_1))
        (findViewCached(R.id.tv_plunder_gifts_for_pk_des_2) as TextView).text =
            Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.plunder_gifts_for_pk_des_2, "${100 - data.boxRatio!!}%"))


        (findViewCached(R.id.tv_plunder_elecoin_reward_for_treasure_box_des_2) as TextView).text =
            Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.plunder_elecoin_reward_for_treasure_box_des_2, "${data.boxRatio!!}%"))
        (findViewCached(R.id.tv_plunder_elecoin_reward_for_treasure_box_des_3) as TextView).text =
            Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.plunder_elecoin_reward_for_treasure_box_des_3, "${data.officialRatio!!}%"))


        (findViewCached(R.id.tv_plunder_how_to_obtain_the_treasure_box_des_1) as TextView).text =
            Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.plunder_how_to_obtain_the_treasure_box_des_1, data.userAwardNum!!))
        (findViewCached(R.id.tv_plunder_how_to_obtain_the_treasure_box_des_2) as TextView).text =
            Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.plunder_how_to_obtain_the_treasure_box_des_2, "${data.anchorWinnerRatio!!}%"))
        (findViewCached(R.id.tv_plunder_how_to_obtain_the_treasure_box_des_3) as TextView).text =
            Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.plunder_how_to_obtain_the_treasure_box_des_3, data.userAwardNum!!,  "${100- data.anchorWinnerRatio!!}%"))


    }









    /***************util**************************/
    override fun clearViewCache() {
        // Emptying the map makes later lookups search the current view tree again.
        viewCache.clear()
    }

    /**
     * Maps view ids to views already found in the current view tree.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Looks the view up once and keeps it for later calls
    fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        // When the fragment has no view yet, this returns null and caches nothing, so a later call
        // searches again.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

}
