/*
 * Shows a small menu that slides down below an anchor view and has two actions. Award record opens
 * the award history dialog for logged-in users. Activity introduction opens a web dialog on the
 * crystalBall tab when the network is available. Both actions dismiss the menu first and do
 * nothing if the fragment is null or has no activity. The companion show() builds a new instance
 * each time and destroys it when it is dismissed.
 */
package com.sysavik.module_av.mirora.dialog

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.aspect.LoginChecker
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.showme.av.R
import router.RouterHolder
import razerdp.basepopup.BasePopupWindow
import log.Logger

/**
 * The fragment may be null. The click handlers reach the activity through it and skip their action
 * when it is missing.
 */
class MenuPopupWindow(private val fragment: Fragment?) : BasePopupWindow(fragment) {

    override fun onCreateShowAnimation(): Animation {
        return razerdp.util.animation.AnimationHelper.asAnimation().withTranslation(razerdp.util.animation.TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return razerdp.util.animation.AnimationHelper.asAnimation().withTranslation(razerdp.util.animation.TranslationConfig.TO_TOP).toDismiss()
    }

    init {
        // The content view is set in init before the buttons are looked up. The safe calls mean a
        // missing button simply gets no listener.
        setContentView(createPopupById(R.layout.av_magic_divine_popup_menu))
        contentView?.findViewById<View>(R.id.btn_award_record)?.setOnClickListener {
            dismiss()
            fragment?.activity?.let {
                // A user who is not logged in gets no dialog, but the menu has already been
                // dismissed.
                if (!LoginChecker.isLoggedIn()) return@let
                MiroRaAwardHistoryDialog.show(it)
            }
        }
        contentView?.findViewById<View>(R.id.btn_activity_introduction)?.setOnClickListener {
            dismiss()
            fragment?.activity?.let {
                // Router lookup, the cast to CommonDialogRouteService, and opening the dialog all
                // sit inside the try, so any failure is logged and no web dialog opens.
                try {
                    if (NetworkUtils.isNetworkAvailable(it)) {
                        val webDialogService = RouterHolder.getInstance().build("/common/dialog/webview").navigation() as CommonDialogRouteService
                        // The URL is the game base URL plus "?curTab=crystalBall".
                        webDialogService.openDialog(ShowmeConstants.GameUrls.baseUrl + "?curTab=crystalBall", it)
                    }
                } catch (e: Exception) {
                    Logger.error("MenuPopupWindow", "error", e)
                }
            }
        }
    }

    companion object {

        fun show(
            view: View, fragment: Fragment?) {
            val dlg = MenuPopupWindow(fragment)
            dlg.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
            dlg.setBackground(R.color.transparent)
            // The instance was just created, so the check always passes here.
            if (!dlg.isShowing) {
                dlg.showPopupWindow(view)
            }
            // On dismiss the popup is destroyed, so each call to show() works with a fresh
            // instance.
            dlg.setOnDismissListener(object : BasePopupWindow.OnDismissListener () {
                override fun onDismiss() {
                    dlg.onDestroy()
                }
            })
        }
    }
}
