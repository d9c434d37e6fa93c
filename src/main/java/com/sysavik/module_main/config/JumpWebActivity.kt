/*
 * Debug screen that opens a typed URL in the page registered at /web/activity. It follows the same
 * pattern: skip empty input, save the text under debug_lab_webview_url, then navigate. On start
 * the field is refilled from that key.
 */
package com.sysavik.module_main.config

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainActivityJumpWebBinding
import router.RouterHolder

@Route(path = "/jump/web")
class JumpWebActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityJumpWebBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.main_activity_jump_web)
        binding.btJumpWeb.setOnClickListener {
            // Blank input returns early, so neither the saved URL nor the navigation is touched.
            if (TextUtils.isEmpty(binding.etUrl.text.toString())) return@setOnClickListener
            SpUtil.putString("debug_lab_webview_url", binding.etUrl.text.toString())
            // The URL goes to the target page as the "url" string extra.
            RouterHolder.getInstance().build("/web/activity").withString("url",binding.etUrl.text.toString()).navigation()
        }
        binding.etUrl.setText(SpUtil.getString("debug_lab_webview_url", ""))
    }
}
