/*
 * Drop-down menu of the magic crystal mall with two rows, each of which dismisses the menu before
 * acting. One row opens the exchange history dialog for logged-in users, and the other opens the
 * activity page in a web dialog. show builds a fresh popup under the anchor view and destroys it
 * once it is dismissed.
 */
package app.sollezo2

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import app.aspect.LoginChecker
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.module_av.mirora.magic_crystal.dialog.SolleZoHistoryDialog
import com.sysavik.showme.av.R
import log.Logger
import razerdp.basepopup.BasePopupWindow
import router.RouterHolder

/**
 * Menu of the magic crystal mall (av_magic_crystal_popup_menu): exchange history and the activity
 * introduction page; built like the divination's MenuPopupWindow.
 */
class SolleZoMenuPopup(private val activity: FragmentActivity) : BasePopupWindow(activity) {

    /**
     * Slides in from the top; onCreateDismissAnimation slides it back out to the top.
     */
    override fun onCreateShowAnimation(): Animation {
        return razerdp.util.animation.AnimationHelper.asAnimation().withTranslation(razerdp.util.animation.TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return razerdp.util.animation.AnimationHelper.asAnimation().withTranslation(razerdp.util.animation.TranslationConfig.TO_TOP).toDismiss()
    }

    init {
        setContentView(createPopupById(R.layout.av_magic_crystal_popup_menu))
        contentView?.findViewById<View>(R.id.btn_award_record)?.setOnClickListener {
            dismiss()
            // A logged-out user only sees the menu close.
            if (LoginChecker.isLoggedIn()) SolleZoHistoryDialog.show(activity.supportFragmentManager)
        }
        contentView?.findViewById<View>(R.id.btn_activity_introduction)?.setOnClickListener {
            dismiss()
            try {
                // With no network nothing opens. The introduction URL is the game base URL with
                // curTab=crystalBall appended.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    val dialogService = RouterHolder.getInstance().build("/common/dialog/webview").navigation() as CommonDialogRouteService
                    dialogService.openDialog(ShowmeConstants.GameUrls.baseUrl + "?curTab=crystalBall", activity)
                }
            } catch (e: Exception) {
                Logger.error("SolleZoMenuPopup", "error", e)
            }
        }
    }

    companion object {
        fun show(view: View, activity: FragmentActivity) {
            val dlg = SolleZoMenuPopup(activity)
            // Placed below the anchor view on a transparent background.
            dlg.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
            dlg.setBackground(R.color.transparent)
            if (!dlg.isShowing) {
                dlg.showPopupWindow(view)
            }
            // Each popup is used once: on dismiss it is destroyed, so the next show builds a new
            // one.
            dlg.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    dlg.onDestroy()
                }
            })
        }
    }
}
