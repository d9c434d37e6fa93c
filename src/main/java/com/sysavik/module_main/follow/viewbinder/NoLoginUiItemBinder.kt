/*
 * Draws the follow-page prompt for a signed-out user. It is a fixed 238dp column, centred both
 * ways, that stacks spacing, an illustration, a themed message and a gradient pill button. The
 * message colour is read from the current theme's color_text_routine attribute during composition.
 * Tapping the button asks RouterHolder to open the "/login/activity" route. The composable takes
 * no parameters and keeps no state.
 */
package com.sysavik.module_main.follow.viewbinder

import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.module_main.R
import router.RouterHolder

@Composable
internal fun noLoginUi() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(238.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 10dp gap, 140dp image, message line, 16dp gap and 34dp button are centred as one
        // group within the 238dp height.
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.no_login_icon),
            contentDescription = null,
            modifier = Modifier
                .width(140.dp)
                .height(140.dp)
        )
        Text(
            text = LocalContext.current.getString(R.string.myfollowpage_see_follow_after_login),
            // text colour resolved from the theme attribute
            color = Color(
                LocalContext.current.theme.let {
                    val ta: TypedValue = TypedValue()
                    // With resolveRefs set to true, a reference is followed to its final value, so
                    // ta.data holds the ARGB integer that Color(Int) reads.
                    it.resolveAttribute(R.attr.color_text_routine, ta, true)
                    ta.data
                }
            ),
            fontSize = 14.sp
        )
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        // A 17dp corner radius is half of the 34dp height, so both short ends of the button are
        // full semicircles.
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(34.dp)
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xffff2790),
                            Color(0xffaf27fe)
                        )
                    ),
                    shape = RoundedCornerShape(17.dp)
                )
                .clickable {
                    // The click handler covers the whole 80 by 34dp box, not only the label,
                    // because clickable is applied to the Box modifier.
                    RouterHolder.getInstance().build("/login/activity").navigation()
                },
            contentAlignment = Alignment.Center
        ) {
            // softWrap false and maxLines 1 keep the label on a single line inside the 80dp width,
            // even when the localized string is longer.
            Text(
                text = LocalContext.current.getString(R.string.myfollowpage_login),
                color = Color.White,
                fontSize = 12.sp,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
