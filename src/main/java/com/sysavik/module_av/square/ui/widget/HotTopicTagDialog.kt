/*
 * Shows hot topic tags as a vertical list in a bottom-anchored dialog fragment and hands the
 * tapped tag string back to the host. The tags travel through the fragment arguments: create
 * stores them under "hotData", and setupViews reads them back into the adapter. Taps flow from
 * HotTopicTagBinder's tagClickListener to onTagClick.
 */
package com.sysavik.module_av.square.ui.widget

import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.response.ResponseTopicHotTagsInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.module_av.square.ui.binder.HotTopicTagBinder
import com.sysavik.showme.av.R
import net.fennerel.lib.MultipleViewTypeAdapter

class HotTopicTagDialog :
    EmptyPresenterCommonDialogFragment() {

    override fun getLayoutId(): Int = R.layout.dialog_hot_topic_tag
    private lateinit var hotTagAdapter: MultipleViewTypeAdapter
    var onTagClick: ((String) -> Unit)? = null
    override fun initData2(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        hotTagAdapter = MultipleViewTypeAdapter
            .Builder()
            .setFragment(this)
            .addBinder(HotTopicTagBinder().apply {
                // onTagClick is read at tap time, so the host may assign it after creating the
                // dialog; while it is null, taps do nothing.
                tagClickListener = {
                    onTagClick?.let { clickListener -> clickListener(it) }
                }
            })
            .build()
        // requireView throws unless the fragment's view exists, so setupViews must run after the
        // layout is inflated.
        requireView().findViewById<RecyclerView>(R.id.rv_hot_topic_tag).apply {
            layoutManager = LinearLayoutManager(this@HotTopicTagDialog.context)
            adapter = hotTagAdapter
        }

        // Missing arguments or a missing "hotData" entry leave the list empty instead of failing.
        arguments?.getParcelableArrayList<ResponseTopicHotTagsInfo>("hotData")?.let { dynamicProfileList ->
            hotTagAdapter.setList(dynamicProfileList)
        }

    }

    override fun getHeight() = ScreenUtils.getDimenPixelSize(com.sysavik.commonlib.R.dimen.d_390)

    override fun getAnimationStyle(): Int = Gravity.BOTTOM

    companion object Factory {
        fun create(
            hotData: List<ResponseTopicHotTagsInfo>
        ): HotTopicTagDialog = HotTopicTagDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("hotData", ArrayList(hotData))
            }
        }
    }
}
