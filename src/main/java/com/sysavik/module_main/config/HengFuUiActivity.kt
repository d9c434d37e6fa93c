/*
 * Shows a vertical list in which each row renders one XML document read from the app's assets.
 * onCreate first attaches the layout manager and an adapter that has RichTextHolder registered for
 * String items. It then launches a lifecycle-scoped coroutine that reads every path in xmlPaths
 * into a string and hands the collected list to the adapter on the main dispatcher.
 */
package com.sysavik.module_main.config

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.lib_common.util.AssetUtil
import com.sysavik.lib_common.util.readToString
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.module_main.R
import com.sysavik.module_main.config.holder.RichTextHolder
import com.sysavik.module_main.databinding.ActivityHengFuUiBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.getLifecycleScope

class HengFuUiActivity : FragmentActivity() {
    private lateinit var binding: ActivityHengFuUiBinding
    private var adapter: BaseRecycleViewAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_heng_fu_ui)
        binding.list.layoutManager = LinearLayoutManagerWrapper(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        adapter = BaseRecycleViewAdapter(binding.list, null).apply {
            // Items are plain Strings, so each XML text collected below becomes one row bound by
            // RichTextHolder.
            registerItemType(RichTextHolder::class.java, String::class.java, String::class.java)
        }
        binding.list.adapter = adapter
        // No dispatcher is given to launch here, so the switch to Dispatchers.Main before setItems
        // is what keeps the adapter update on the UI thread.
        lifecycle.getLifecycleScope().launch {
            val allXml = arrayListOf<String>()
            xmlPaths.forEach {
                // A path whose stream or string comes back null is skipped, so the list can hold
                // fewer entries than xmlPaths.
                AssetUtil.openAsset(it)?.let { stream ->
                    stream.readToString()
                }?.let { string ->
                    allXml.add(string)
                }
            }
            withContext(Dispatchers.Main) {
                // setItems is called once, with the whole list, after every path has been read.
                adapter?.setItems(allXml)
            }
        }
    }
}
