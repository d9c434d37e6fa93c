/*
 * Shows the detail page for one topic tag: its title from the "TagContent" extra, its moment and
 * view counts from VMTopicTag, and an embedded post list filtered to that topic. The activity
 * registers on BusRegistry from initWithBundle until onDestroy, so attachScrollListener can be
 * called as a subscriber and hook the embedded list's scrolling. A compose entry for creating a
 * topic is added once, and only if the white-list LiveData emits true. The scroll listener then
 * shows it while the list is idle and hides it while it moves.
 */
package com.sysavik.module_av.square.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.compose.setContentScreenFit
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.module_av.AVModuleServiceImplKt
import com.sysavik.module_av.square.ui.fragment.SquarePostTypeFragment
import com.sysavik.module_av.square.vm.VMTopicTag
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.activity_topic_tag_detail.*
import event.TagDetailHost

class TopicTagDetailActivity : EmptyPresenterBaseActivity(), TagDetailHost {
    private lateinit var vmVMTopicTag: VMTopicTag
    companion object Launcher {
        fun start(context: android.content.Context, tagContent: String) {
            val intent = android.content.Intent(context, TopicTagDetailActivity::class.java)
            intent.putExtra("TagContent", tagContent)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_topic_tag_detail

    override fun initData3() {
        // Reads the lateinit view model and the title set in initWithBundle, so it needs that
        // method to have run first.
        vmVMTopicTag.loadHotTopicTag(tvTitle.text.toString())
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, balancing the register in initWithBundle.
        BusRegistry.unregister(this)
        super.onDestroy()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        BusRegistry.register(this)
        setContentBackgroundColor(R.color.transparent)
        btnBack.setThrottledClickListener { finish() }
        // If the extra is missing, the title becomes empty, and that empty text is then used as
        // the topic for the stats request and the post list.
        val content = intent.getStringExtra("TagContent")
        tvTitle.text = content
        setupViewModel()
        // Must come after the title is set, because the fragment takes its topic from tvTitle.
        addPostListFragment()
        initCreateTopicStatus()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun attachScrollListener(fragment: Fragment) {
        // Looks up the list by the id recyclerView inside the fragment's view; if the view or list
        // is missing, no listener is attached.
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The create-topic entry is shown only while the list is idle.
                createTopicVisible?.let {
                    // Before the white list has emitted true, the state is null and scroll changes
                    // are ignored; dragging or settling hides the entry.
                    it.value = newState == RecyclerView.SCROLL_STATE_IDLE
                }
            }
        })
    }

    override fun isTransparentStatusBar(): Boolean = true

    override fun useCustomLayout(): Boolean = true

    private var createTopicVisible: MutableState<Boolean>? = null
    fun initCreateTopicStatus() {
        AVModuleServiceImplKt.getService().createTopicWhiteList().observe(this) {
            // The latest white-list result is stored under "create_topic_white_list" on every
            // emission.
            PrefUtils.put("create_topic_white_list", it)
            if (it) {
                // The null check keeps the ComposeView from being added twice on repeated true
                // emissions; a later false does not remove it.
                if (createTopicVisible == null) {
                    createTopicVisible = mutableStateOf(true)
                    guide_level_container.addView(
                        ComposeView(this).apply {
                            setContentScreenFit {
                                // The compose content reads the state created just above, which is
                                // the same object the scroll listener updates.
                                SquarePostEnterView(createTopicVisible!!).Home()
                            }
                        },
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
    }

    private fun addPostListFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val postListFragment = SquarePostTypeFragment.newInstance(
            type = 6, entryPoint = "话题列表", topic = tvTitle.text.toString()
        )
        transaction.add(R.id.fcv_container, postListFragment)
        transaction.commit()
    }

    private fun setupViewModel() {
        val vmTopicTag = ViewModelProvider(this).get(VMTopicTag::class.java)
        vmTopicTag.topicTagLiveData.observe(this) {
            // Citations and views are each turned into a string and placed into their own
            // formatted resource.
            tv_num_topic.text = getString(R.string.tag_moments, it.citations.toString())
            tv_num_look.text = getString(R.string.tag_views, it.views.toString())
        }
        vmVMTopicTag = vmTopicTag
    }
}
