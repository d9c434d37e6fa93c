/*
 * A debug screen that lists each API from MockApiRegistry with a switch that turns its mock on or
 * off. The API list is loaded once into the companion object. Each row reads and writes its mock
 * flag in the registry by the API's path.
 */
package com.sysavik.module_main.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.mock.MockApiRegistry
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainActivityDebugMockApiBinding

/**
 * url请求mock配置
 */
@Route(path = "/config/mock")
class AppMockApiConfigActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityDebugMockApiBinding

    /**
     * An inner class, so rows can reach the activity's companion list and the registry.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.MyHolder>() {
        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            var itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.main_item_debug_mock_api_item, parent, false
            )
            return MyHolder(itemView)
        }


        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tv_mock_api).text =
                "@${getMockApis()[position].requestMethod}:\n${getMockApis()[position].path}"
            holder.itemView.findViewById<Switch>(R.id.sw_mock_api).apply {
                // The old listener is cleared and the checked state set before the new listener is
                // attached. Otherwise a recycled holder's old listener would fire and write the
                // wrong API's state.
                setOnCheckedChangeListener(null)
                isChecked = MockApiRegistry.instance
                    .isMockEnabled(getMockApis()[position].path)
                // The bound position is captured in the lambda, so a toggle writes to the API at
                // that row's index in the cached list.
                setOnCheckedChangeListener { button, isChecked ->
                    setMockEnabled(position, button, isChecked)
                }
            }
        }

        override fun getItemCount(): Int {
            return getMockApis().size
        }

        private fun setMockEnabled(
            position: Int, button: CompoundButton?, isChecked: Boolean
        ) {
            // The registry stores the flag by path, so the next bind of that row reads back the
            // same state.
            MockApiRegistry.instance
                .setMockEnabled(getMockApis()[position].path, isChecked)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_debug_mock_api)

        binding.rvMock.apply {
            adapter = MyAdapter()
            layoutManager = LinearLayoutManager(this@AppMockApiConfigActivity)
        }
    }

    companion object {
        /**
         * Loaded when the companion is first used and kept for the life of the process. APIs added
         * to the registry later do not appear here.
         */
        private val mockApis = MockApiRegistry.instance.loadMockApis()
        fun getMockApis() = mockApis
    }
}
