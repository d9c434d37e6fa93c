/*
 * A centered, fixed-width dialog where the user types a route string and opens it through Router.
 * The last route entered is kept in preferences under one key. It is filled into the field when
 * the dialog starts and overwritten on each successful jump.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.showme.av.R
import net.weltevo.runtime.Router

class AppEnvConfigDialog : EmptyPresenterCommonDialogFragment() {

    companion object {
        fun show(activity: FragmentActivity) {
            AppEnvConfigDialog().showInActivity(activity, true)
        }
    }

    override fun getWidth(): Int {
        return AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_300)
    }

    override fun getLayoutId(): Int {
        return R.layout.av_dialog_app_env_config
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData2(savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.btnJumpRoute).setOnClickListener(::onJumpClick)
        requireView().findViewById<EditText>(R.id.etRoute)
            .setText(PrefUtils.getString("LAST_ROUTE_URL", ""))
    }

    private fun onJumpClick(view: View) {
        // An empty field does nothing: the dialog stays open, no navigation happens and the stored
        // route keeps its old value.
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etRoute).text.toString())) {
            return
        }
        // The route is saved before the dialog closes, so the next opening shows it prefilled.
        PrefUtils.putString(
            "LAST_ROUTE_URL",
            requireView().findViewById<EditText>(R.id.etRoute).text.toString()
        )
        dismiss()
        Router(
            requireView().findViewById<EditText>(R.id.etRoute).text.toString(),
            requireActivity()
        ).navigate()
    }
}
