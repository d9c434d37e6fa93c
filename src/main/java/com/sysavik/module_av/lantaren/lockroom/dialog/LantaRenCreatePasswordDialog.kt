/*
 * Shows a Compose dialog in which the user types a password, with a title, a subtitle, a password
 * field and Cancel and Confirm buttons. The caller fills a CreatePasswordDialogArgs object and
 * calls showDialog, which creates a fresh dialog and passes that object to it. The page then reads
 * its texts through the builder property. The same object also takes results, since Cancel writes
 * clickOk and the typed password into it before dismissing. The typed text lives in one remembered
 * state that the field, its done action and both buttons share, and Confirm and done hand that
 * state and the dialog to separate action objects.
 */
package com.sysavik.module_av.lantaren.lockroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.lantaren.lockroom.view.PasswordEditView

@Stable
class LantaRenCreatePasswordDialog: BaseDialogFragment<LantaRenCreatePasswordDialog.CreatePasswordDialogArgs>() {

    /**
     * The view is a ComposeView rather than an inflated layout. Its content goes through
     * composeScreenFit, and the result of DialogContent for this dialog is invoked to produce it.
     */
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit(content = { DialogContent(this@LantaRenCreatePasswordDialog)() })
            }
        }
    }

    @Composable
    fun DialogPage() {
        // Seeded from the args' password, or from an empty string when builder is null, so a
        // password saved by an earlier Cancel appears again. The remembered state keeps the text
        // across recompositions of this page.
        val pwdVal = remember { mutableStateOf(builder?.password?:"") }
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = builder?.title?:"",
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = builder?.subTitle?:"",
                color = Color(0xFF171717),
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The field and its done action get the same pwdVal object, so the action reads
            // exactly the text the field edits.
            PasswordEditView.mainPage(
                4,
                pwdVal,
                onClickDone = ConfirmPasswordAction(pwdVal, dialog = this@LantaRenCreatePasswordDialog)
            )
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                Box(
                    modifier = Modifier
                        .width(135.dp)
                        .height(44.dp)
                        .border(1.dp, Color(0xFFDEDEDE), RoundedCornerShape(25.dp))
                        .clickableNoClickEffect {
                            // Cancel keeps the typed password but marks the dialog as not confirmed
                            builder?.clickOk = false
                            // Copying the current text here lets the caller read builder.password
                            // after the dialog closes. dismissAllowingStateLoss closes the dialog
                            // even if the host's state was already saved, where a plain dismiss
                            // would fail.
                            builder?.password = pwdVal.value
                            dismissAllowingStateLoss()
                        },
                ) {
                    Text(
                        text = LocalContext.current.getString(com.sysavik.showme.av.R.string.cancel),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFF171717),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // Unlike Cancel, this button writes nothing to the args itself. All handling goes
                // to ValidatedConfirmPasswordAction, which gets the shared text state and this
                // dialog.
                Box(
                    modifier = Modifier
                        .width(135.dp)
                        .height(44.dp)
                        .background(Color(0xFFFD085E), RoundedCornerShape(25.dp))
                        .clickableNoClickEffect(
                            onClick = ValidatedConfirmPasswordAction(pwdVal, dialog = this@LantaRenCreatePasswordDialog),
                        ),
                ) {
                    Text(
                        text = LocalContext.current.getString(com.sysavik.showme.av.R.string.confirm),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFFF4F4F4),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
        }

    }


    /**
     * Holds both the caller's settings and the dialog's outcome: title, subTitle and an optional
     * starting password go in, and clickOk and password are written back by Cancel.
     */
    class CreatePasswordDialogArgs : BaseDialogFragment.Builder() {
        override var tag = "LantaRenCreatePasswordDialog"
        /**
         * The dialog window spans the full screen width while its height wraps the content.
         */
        override var windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
        override var windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT
        /**
         * Darkens the screen behind the dialog by 0.2 on the window's 0 to 1 dim scale.
         */
        override var windowDimAmount: Float = 0.2f
        var customParam: Any? = null
        /**
         * Cancel always sets this to false, so after a cancel it reads false even if an earlier
         * showing with the same object had set it true.
         */
        var clickOk = false
        var title: String = ""
        var subTitle: String = ""
        var password: String = ""

        /**
         * Every call builds a new dialog instance and passes it this args object, and the fragment
         * overload below does the same for a fragment host.
         */
        override fun showDialog(activity: FragmentActivity) {
            LantaRenCreatePasswordDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenCreatePasswordDialog().showInFragment(fragment, this)
        }
    }

}
