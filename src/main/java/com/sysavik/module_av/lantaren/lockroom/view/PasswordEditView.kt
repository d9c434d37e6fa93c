package com.sysavik.module_av.lantaren.lockroom.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PasswordEditView {
    companion object {
        @Composable
        fun Dialog(
            maxChar: Int,
            modifier: Modifier = Modifier,
            onEvent: (Event) -> Unit = {},
        ) {
            mainPage(maxChar = maxChar, onEvent = onEvent)
        }

        @Composable
        fun mainPage(
            maxChar: Int,
            modifier: Modifier = Modifier,
            onEvent: (Event) -> Unit = {},
        ) {
            val statePW = remember {
                mutableStateOf("")
            }

            Surface {
                Column(
                    modifier = modifier
                        .width(304.dp)
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    TextView(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        text = "设置房间密码",
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Medium,
                        fontSize = 18.sp,
                        color = Color(0xFF333333),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    TextView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        text = "密码可用于限制他人进入房间",
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Medium,
                        fontSize = 11.sp,
                        color = Color(0xFFACAEB0),
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    BasicTextField(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = 4.dp)
                            .align(Alignment.CenterHorizontally),
                        value = statePW.value,
                        onValueChange = {
                            statePW.value = codeCheckAndGet(it, maxChar)
                        },
                        maxLines = 1,
                        singleLine = true,
                        textStyle = TextStyle.Default.copy(
                            fontSize = 0.sp
                        ),
                        cursorBrush = SolidColor(Color.Transparent),
                        // 数字栏，原始输入框不显示
                        decorationBox = {
                            Row(
                                modifier = Modifier
                                    .wrapContentSize(),
                            ) {
                                for (i in 0 until maxChar) {
                                    if (i != 0) {// 不是第一个
                                        Spacer(modifier = Modifier.width(8.dp))
                                    }

                                    oneEditUnit(
                                        isEditing = (statePW.value.length == i),
                                        content = statePW.value.getOrNull(i)
                                    )
                                }
                            }
                        },
                    )

                } // Column

                Spacer(modifier = Modifier.height(26.dp))

                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        modifier = Modifier
                            .wrapContentSize()
                            .weight(1f)
                            .fillMaxHeight()
                            .onClick {
                                onEvent(Event.Click.REMOVE_PASSWORD)
                            },
                        text = "移除密码",
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 18.sp,
                        color = Color(0xFF373737),
                    )

                    Canvas(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(44.dp)
                    ) {
                        val space = Brush.verticalGradient(
                            0f to Color.White,
                            0.42f to Color(0xFFACAEB0).copy(alpha = 0.62f),
                            1f to Color.White,
                        )

                        drawLine(
                            brush = space,
                            start = Offset(x = size.width / 2, y = 0f),
                            end = Offset(x = size.width / 2, y = size.height),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }

                    TextView(
                        modifier = Modifier
                            .wrapContentSize()
                            .weight(1f)
                            .fillMaxHeight()
                            .onClick {
                                onEvent(Event.Click.COMFIRM)
                            },
                        text = "确认",
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 18.sp,
                        color = Color(0xFF39ABF6),
                    )
                }

            } // Surface
        }

        @Composable
        fun oneEditUnit(isEditing: Boolean, content: Char?) {

            val brushColor = if (isEditing) {
                Brush.verticalGradient(
                    0f to Color(0xFF61DABD),
                    1f to Color(0xFF3EFFE7),
                )
            } else {
                Brush.verticalGradient(
                    0f to Color(0xFFC7D0D6),
                    1f to Color(0xFFE9F0F6),
                )
            }

            val color = if (isEditing) Color(0xFF333333) else Color.White

            Column(
                modifier = Modifier
                    .size(44.dp)
                    .drawBehind {
                        drawRoundRect(
                            brush = brushColor,
                            cornerRadius = CornerRadius(x = 8.dp.toPx(), y = 8.dp.toPx()),
                        )
                    }
                    .padding(1.1.dp),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White, shape = RoundedCornerShape(8.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    TextView(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        text = content?.toString() ?: "",
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Medium,
                        fontSize = 30.sp,
                        color = color,
                    )
                }
            }
        }

        private fun codeCheckAndGet(old: String, maxChar: Int): String {
            val textFilter = old.filter {
                it in '0'..'9'
            }

            return if (textFilter.length > maxChar) {
                old
            } else {
                textFilter
            }
        }
    }

    sealed interface Event {
        enum class Click : Event {
            // 移除密码
            REMOVE_PASSWORD,

            // 确认
            COMFIRM,
        }
    }
}
