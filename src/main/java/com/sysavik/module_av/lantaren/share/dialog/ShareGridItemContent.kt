/*
 * Draws one share cell as a composable function object that the grid calls with a cell index. It
 * stacks a 48dp icon over a grey label inside a fixed 86×102dp box. The whole box is clickable
 * through clickableNoClickEffect, which runs a ShareGridItemClick for this entry and dialog.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_common.util.DataObject3
import com.sysavik.lib_common.util.compose.clickableNoClickEffect

class ShareGridItemContent(private val datas:List<DataObject3<String, Int, String>>, private val dialog: LantaRenShareDialog):
    @Composable (LazyGridItemScope, Int) -> Unit{

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        i: Int
    ) {
        // i must be a valid index into datas; an index past the end throws, so the grid must
        // request no more cells than the list holds.
        val bean = datas[i]
        val modifier = Modifier
            .width(86.dp)
            .height(102.dp)
            .clickableNoClickEffect(onClick = ShareGridItemClick(dialog, bean))
        // The fixed parts take 8 + 48 + 6 + 24 = 86dp, which leaves 16dp of the 102dp box for the
        // label.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Image(
                painter = painterResource(bean.field2),
                contentDescription = null,
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = bean.field3,
                color = Color(0xFF8E8E8E),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
