/*
 * Shows a Compose dialog for a room password, with an unlock button and a close icon under the
 * card. DialogArgs holds the window settings and the starting password, and the caller shows the
 * dialog through it. The composable seeds its own password state from those args once. Unlock sets
 * clickOk on the args before dismissing. The close icon dismisses without touching clickOk, so
 * anyone reading the args after dismissal can tell which way the dialog was closed.
 */
package com.sysavik.module_av.lantaren.lockroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.lantaren.lockroom.view.PasswordEditView
import com.sysavik.showme.av.R

class LantaRenCloseLockDialog : BaseDialogFragment<LantaRenCloseLockDialog.DialogArgs>() {

    /**
     * Window settings plus the values passed between caller and dialog. clickOk starts false, and
     * in this dialog only the unlock button sets it to true.
     */
    class DialogArgs : BaseDialogFragment.Builder() {
        override var tag: String = "LantaRenCloseLockDialog"
        override var windowDimAmount = 0.2f
        override var windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        /**
         * Only seeds the input field. Typed digits stay in the composable's own state and are not
         * written back here.
         */
        var password: String = ""
        var clickOk: Boolean = false

        /**
         * Each call builds a new dialog instance and passes this builder to the base show helper.
         */
        override fun showDialog(activity: FragmentActivity) {
            val dialog = LantaRenCloseLockDialog()
            dialog.showInActivity(activity, this as DialogArgs)
        }

        override fun showDialog(fragment: Fragment) {
            val autographDialog = LantaRenCloseLockDialog()
            autographDialog.showInFragment(fragment= fragment, builder = this)
        }

    }

    /**
     * Uses requireContext, so this must run while the fragment is attached.
     */
    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit {
                    mainPage()
                }
            }
        }
    }

    @Composable
    fun mainPage(){
        // remember reads the builder only on first composition, so recomposition keeps what the
        // user typed. A null builder or a null password falls back to an empty field.
        val password  = remember { mutableStateOf(getBuilder()?.password?:"") }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Column(
            modifier = Modifier
                .background(Color.White, shape = RoundedCornerShape(16.dp))
                .wrapContentSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = LocalContext.current.getString(R.string.lantaren_room_password),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Receives the same MutableState, so its edits land in the password state above.
            PasswordEditView.mainPage(4, password, false)

            Spacer(modifier = Modifier.height(16.dp))

            Box(modifier = Modifier
                .width(280.dp)
                .height(44.dp)
                .background(
                    color = Color(0xFFFD085E),
                    shape = RoundedCornerShape(25.dp)
                )
                .clickableNoClickEffect {
                    // Marks the unlock as confirmed before closing
                    getBuilder()?.clickOk = true
                    // Allows state loss, so the dialog still closes after the host has saved its
                    // state.
                    dismissAllowingStateLoss()
                }) {
                Text(
                    text = LocalContext.current.getString(R.string.lantaren_room_unlock),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }

            // Sits in the outer column, outside the white card, so the close icon shows 24dp below
            // the card.
            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painterResource(R.drawable.lantaren_reward_record_dialog_close),
                modifier = Modifier.width(32.dp).height(32.dp).clickableNoClickEffect {
                    // Closes without setting clickOk, which stays false unless unlock set it.
                    dismissAllowingStateLoss()
                },
                contentDescription = null)
    }
    }
}
