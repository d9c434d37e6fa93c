/*
 * Lists the files returned by LogManager and lets the user share one by tapping its row. onCreate
 * inflates the layout, attaches the inner adapter and a linear layout manager, then calls loadDir.
 * loadDir fetches the files in a coroutine, replaces the contents of logFiles and tells the
 * adapter to redraw. The adapter reads logFiles by position, so that list is shared state: it
 * should change only on the main thread, followed by a notify call.
 */
package com.sysavik.module_main.config

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.service.log.LogManager
import com.sysavik.lib_common.util.FileCopier
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainActivitySlogBinding
import com.sysavik.module_main.databinding.MainItemSlogBinding
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.telrira.lib.awaitSafely

@Route(path = "/config/slog")
class SLogOutputActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Main-thread scope, so the list and the adapter are only touched on the UI thread; it is
     * cancelled when the activity is destroyed.
     */
    private val scope = MainScope()
    /**
     * Because this delegates to scope, the bare launch in loadDir runs on the main thread and is
     * cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Backing data for the adapter: getItemCount returns its size and onBindViewHolder indexes
     * into it.
     */
    private val logFiles = mutableListOf<File>()

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
    private val sizeFormat = DecimalFormat("0.00")
    private lateinit var binding: MainActivitySlogBinding
    private fun loadDir() {
        launch {
            // list the log files in a child coroutine and wait for the result
            var res = async { LogManager.getDispatcherFiles() }.awaitSafely() ?: return@launch
            // Clearing first makes each load a replacement, so reloading never duplicates rows.
            logFiles.clear()
            logFiles.addAll(res)
            binding.rvSlog.adapter?.notifyDataSetChanged()
        }
    }

    inner class SLogAdapter : RecyclerView.Adapter<SLogAdapter.MyHolder>() {
        inner class MyHolder(view: View, val binding: MainItemSlogBinding) : RecyclerView.ViewHolder(view)

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            holder.binding.tvName.text = logFiles[position].name
            /**
             * lastModified gives epoch milliseconds, which SimpleDateFormat.format accepts as a
             * Number.
             */
            holder.binding.tvDate.text = dateFormat.format(logFiles[position].lastModified())
            holder.binding.tvSize.text = "文件大小:" + FileCopier.formatFileSize(logFiles[position].length())
            holder.itemView.setOnClickListener {
                // Tapping a row passes that row's file and this activity to FileCopier for
                // sharing.
                FileCopier.shareFile(this@SLogOutputActivity, logFiles[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            var binding = DataBindingUtil.inflate<MainItemSlogBinding>(
                LayoutInflater.from(this@SLogOutputActivity), R.layout.main_item_slog, parent, false
            )
            // These params make each row span the list's width and wrap its content's height.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return MyHolder(binding.root, binding)
        }

        override fun getItemCount(): Int {
            return logFiles.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MainActivitySlogBinding>(this, R.layout.main_activity_slog)
        // The adapter is set before loadDir runs, so the later notifyDataSetChanged call has an
        // adapter to refresh.
        binding.rvSlog.adapter = SLogAdapter()
        binding.rvSlog.layoutManager = LinearLayoutManager(this)
        loadDir()
    }

    override fun onDestroy() {
        // Cancelling first stops a pending load from touching binding after the activity is gone.
        scope.cancel()
        super.onDestroy()
    }
}
