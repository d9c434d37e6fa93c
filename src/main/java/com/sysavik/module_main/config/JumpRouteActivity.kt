/*
 * Debug screen that navigates to any route typed into a text field. The click handler ignores
 * empty input, stores the text under LAST_ROUTE_URL and passes it to Router. On start the field is
 * refilled from that key, so the last route is offered again.
 */
package com.sysavik.module_main.config

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.module_main.R
import net.weltevo.runtime.Router

@Route(path = "/jump/route")
class JumpRouteActivity : EmptyPresenterBaseActivity() {
    override fun getLayoutId(): Int = R.layout.main_activity_jump_route

    override fun initWithBundle(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.btnJumpRoute).setOnClickListener {
            // The empty check comes before the save, so a blank entry never overwrites the stored
            // route.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etRoute).text.toString())) return@setOnClickListener
            SpUtil.putString("LAST_ROUTE_URL", findViewById<EditText>(R.id.etRoute).text.toString())
            Router(findViewById<EditText>(R.id.etRoute).text.toString(), this).navigate()
        }
        // When nothing has been stored yet, the field starts blank.
        findViewById<EditText>(R.id.etRoute).setText(SpUtil.getString("LAST_ROUTE_URL", ""))
    }
}
