/*
 * Builds a share sheet as a dialog fragment whose only view is a ComposeView, listing seven share
 * targets in a four-column grid. ShareDialogConfig holds the window settings and shows a new
 * dialog in an activity or fragment. Tapping a cell writes that entry's key into the builder's
 * selectType and closes the dialog, so the choice is kept on the builder, not on the dialog.
 */
package com.sysavik.module_av.lantaren.share.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DataObject3
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment

class LantaRenShareDialog : BaseDialogFragment<LantaRenShareDialog.ShareDialogConfig>() {

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built from requireContext(), so this must run while the fragment is
        // attached. The content is wrapped in composeScreenFit and drawn by invoking a
        // ShareDialogContent made for this dialog.
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit(content = { ShareDialogContent(this@LantaRenShareDialog)() })
            }
        }
    }

    @Composable
    fun mainPage() {
        // Each entry holds a key, a drawable and a label, in that order. A tap stores the key in
        // selectType, so renaming a key changes the value left there. Labels come from the
        // application context, not from the composition's context.
        val mDatas = listOf(
            DataObject3("Wechat", R.drawable.share_wx, AppContext.applicationContext.resources.getString(R.string.wx)),
            DataObject3("Wechat_Moments", R.drawable.share_wx_moments, AppContext.applicationContext.resources.getString(R.string.wx_moments)),
            DataObject3("Facebook", R.drawable.share_facebook, AppContext.applicationContext.resources.getString(R.string.facebook)),
            DataObject3("Twitter", R.drawable.share_twitter, AppContext.applicationContext.resources.getString(R.string.twitter)),
            DataObject3("Line", R.drawable.share_line, AppContext.applicationContext.resources.getString(R.string.line)),
            DataObject3("COPY", R.drawable.share_copy, AppContext.applicationContext.resources.getString(R.string.share_copy)),

            DataObject3("FRIEND", R.drawable.share_elefriend, AppContext.applicationContext.resources.getString(R.string.lantaren_share_elefriend)),
        )
        // The height is fixed at 388dp: the 8dp spacer and the 44dp title leave 336dp for the
        // grid, which fits the two 102dp rows that seven items make in four columns (4 then 3).
        Column(
            modifier = Modifier.background(color = Color.White, shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .height(388.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = LocalContext.current.getString(R.string.share_to),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(44.dp),
                color = Color(0xFF171717),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // With the window at full width, the 8dp side padding and three 5dp gaps take 31dp
            // before the four columns share the rest.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),

                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                content = ShareGridItems(mDatas, this@LantaRenShareDialog)
            )
        }
    }

    /**
     * These settings are read when the dialog is shown: bottom gravity, full width, wrap-content
     * height and a light 0.2 dim.
     */
    class ShareDialogConfig: BaseDialogFragment.Builder() {

        /**
         * Null until a cell is tapped, then that entry's key, such as "COPY".
         */
        var selectType:String? = null

        override var tag: String = "LantaRenShareDialog"

        override var windowGravity: Int = Gravity.BOTTOM

        override var windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT

        override var windowDimAmount: Float = 0.2f

        /**
         * Each call creates a new dialog instance that receives this same config.
         */
        override fun showDialog(activity: FragmentActivity) {
            LantaRenShareDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenShareDialog().showInFragment(fragment, this)
        }
    }
}
