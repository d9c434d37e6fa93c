/*
 * Builds a room-password entry screen in Compose, where an input holds the typed text and a row of
 * maxChar cells draws one character each. The cell whose index equals the current text length is
 * marked as the next slot to fill. The first mainPage keeps its own digits-only state and reports
 * its two buttons to onEvent as Event.Click values. The second mainPage writes into a caller-owned
 * MutableState through the library Input and runs onClickDone on the keyboard's Done key. Dialog
 * only forwards to the first mainPage.
 */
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
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.sysavik.lib_common.util.compose.input.CharFilteredTextInput
import com.sysavik.lib_common.util.compose.input.Input
import androidx.compose.foundation.clickable
import kotlinx.coroutines.delay

/**
 * Has no state or members of its own outside the companion, so callers use PasswordEditView.Dialog
 * or mainPage without an instance.
 */
class PasswordEditView {
    companion object {
        @Composable
        fun Dialog(
            maxChar: Int,
            modifier: Modifier = Modifier,
            onEvent: (Event) -> Unit = {},
        ) {
            // Dialog adds no behaviour of its own: it renders the self-contained mainPage overload
            // and passes through only maxChar and onEvent.
            mainPage(maxChar = maxChar, onEvent = onEvent)
        }

        /**
         * Self-contained variant. The typed digits stay in local state and are never handed out,
         * and only the two button taps reach onEvent.
         */
        @Composable
        fun mainPage(
            maxChar: Int,
            modifier: Modifier = Modifier,
            onEvent: (Event) -> Unit = {},
        ) {
            // remember keeps the digits across recompositions. The state starts empty each time
            // this page enters composition and is dropped when it leaves.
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

                    Text(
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

                    Text(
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

                    // The 0 sp text and transparent cursor keep the raw text and caret from
                    // showing, so only decorationBox's cells are visible. Every change goes
                    // through codeCheckAndGet before it is stored, so the state holds at most
                    // maxChar characters from '0' to '9'. For example, with maxChar 4, pasting
                    // "12a345" stores "1234".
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
                                // Always draws maxChar cells, whatever the text length. If maxChar
                                // is 0 or less, the range is empty and the row is empty.
                                for (i in 0 until maxChar) {
                                    if (i != 0) {// 不是第一个
                                        Spacer(modifier = Modifier.width(8.dp))
                                    }

                                    // Cell i is marked when exactly i digits have been typed, and
                                    // getOrNull gives null for cells past the text. With "12" and
                                    // maxChar 4, cell 2 is marked and cells 2 and 3 are blank.
                                    // Once all maxChar digits are in, no cell is marked.
                                    oneEditUnit(
                                        isEditing = (statePW.value.length == i),
                                        content = statePW.value.getOrNull(i)
                                    )
                                }
                            }
                        },
                    )

                Spacer(modifier = Modifier.height(26.dp))

                // Splits the 44 dp bar into two equal-weight halves with the Canvas divider
                // between them. The clickable area of each button is its whole half, because of
                // weight and fillMaxHeight.
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                // Sends only the enum value and leaves the entered digits in
                                // statePW untouched.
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
                        // Fades from white at both ends to a translucent grey at 42% of the
                        // height. The 1 dp divider drawn at half the canvas width is therefore
                        // darkest a little above its middle and fades out at the top and bottom.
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

                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                // Like REMOVE_PASSWORD, this carries no value, so the digits typed
                                // on this page are not part of the event.
                                onEvent(Event.Click.COMFIRM)
                            },
                        text = "确认",
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 18.sp,
                        color = Color(0xFF39ABF6),
                    )
                }

                } // Column
            } // Surface
        }

        /**
         * Cell for the self-contained page. A 44 dp gradient rounded rectangle is drawn behind,
         * with a white rounded rectangle inset by 1.1 dp on top, so the gradient shows only as a
         * thin border. The teal gradient marks the cell being typed into, and the grey one marks
         * every other cell.
         */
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

            val color = Color(0xFF333333)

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
                    // A null content, meaning a cell past the typed text, shows an empty string,
                    // so the cell keeps its size but stays blank.
                    Text(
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

        /**
         * Keeps the characters from '0' to '9' in their order and drops the rest, including other
         * scripts' digits, then cuts the result to the first maxChar. For example, "9a8-765" with
         * maxChar 4 filters to "98765" and returns "9876". A negative maxChar makes take throw
         * IllegalArgumentException.
         */
        private fun codeCheckAndGet(old: String, maxChar: Int): String {
            val textFilter = old.filter {
                it in '0'..'9'
            }

            return if (textFilter.length > maxChar) {
                textFilter.take(maxChar)
            } else {
                textFilter
            }
        }


        /**
         * Cell for the caller-state page: a 36 dp light-grey rounded square. It shows either the
         * blinking caret when focus is true or the given character in bold 24 sp, never both.
         */
        @Composable
        private fun OneEditUnit(
            focus:Boolean,
            character: Char?
        ){
            // 焦点闪烁定时器
            val stateFlashShow = remember { mutableStateOf(false) }
            // Keyed on focus, so the blink loop is cancelled and restarted whenever this cell
            // gains or loses focus; the infinite loop ends only through that cancellation or when
            // the cell leaves composition.
            LaunchedEffect(focus) {
                if (!focus) {
                    // Resetting to false whenever focus is lost means a cell that regains focus
                    // starts from a hidden caret. Without it, a loop cancelled mid-blink could
                    // leave the flag true, and the caret would begin visible.
                    stateFlashShow.value = false
                    return@LaunchedEffect
                }
                // The first toggle comes after 500 ms, so the caret starts hidden and then blinks
                // with a 1 s period (500 ms on, 500 ms off).
                delay(500)
                while (true) {
                    stateFlashShow.value = !stateFlashShow.value
                    delay(500)
                }
            }

            var modifier =
                Modifier
                    .background(
                        color = Color(0xFFF7F7F7),
                        shape = RoundedCornerShape(8.dp)
                    )

            // The border is added only while focused, and before the size is set, so it is drawn
            // inside the 36×36 dp cell.
            if (focus) {
                modifier = modifier.border(
                    width = 1.dp,
                    color = Color(0xFFFFE239),
                    shape = RoundedCornerShape(8.dp)
                )
            }

            modifier =modifier
                .width(36.dp)
                .height(36.dp)

            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                // The focused cell shows only the caret, never a character. Because focus sits at
                // index == length, this cell is always the next empty slot.
                if (focus) {
                    Box(
                        modifier = Modifier
                            .width(2.dp)
                            .height(18.dp)
                            .background(
                                color = if (stateFlashShow.value) Color(0xFFFFE239) else Color.Transparent,
                                shape = RoundedCornerShape(1.dp)
                            )
                    )
                }else{
                    // Cells past the entered text get null from getOrNull and stay blank.
                    character?.apply {
                        Text(
                            text = character.toString(),
                            fontSize = 24.sp,
                            color = Color(0xFF171717),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }

        /**
         * Variant for a caller-owned password. The library Input handles keyboard and focus, the
         * object from CharFilteredTextInput.create holds the edit value, and each change is copied
         * into statePW. enable is passed both as the enabled flag and as autoClearFocusWhenFinish.
         */
        @Composable
        fun mainPage(maxChar:Int,statePW: MutableState<String>,enable:Boolean=true,onClickDone:(()->Unit)? = null){
            // The input is created once with the initial statePW value. Later external writes to
            // statePW do not reach it, but the cells still redraw from statePW.
            val inputField = remember {
                val input =
                    CharFilteredTextInput.create(maxChar,statePW.value)
                input
            }
            // Read again on every recomposition, so Input is always given the input object's
            // latest value rather than a copy rebuilt from statePW.
            val inputFieldValue = inputField.getTextFieldValue()

            // Decimal asks the keyboard for a numeric layout, and ImeAction.Done shows a Done key
            // whose press runs onClickDone. When onClickDone is null, the press does nothing here.
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
            val actions = KeyboardActions(onDone = {
                onClickDone?.invoke()
            })

            // The input object is updated first, and statePW then receives its getText() result.
            // The cells therefore show what the input object keeps, not the raw edit passed in.
            Input(
                inputFieldValue,
                localOnValueChange = { value ->
                    inputField.updateTextFieldValue(value)
                    statePW.value = inputField.getText()
                },
                localEnabled = enable,
                localKeyboardOptions = keyboardOptions,
                localKeyboardActions = actions,
                autoNextWhenFinish = true,
                localMaxLines = 1,
                autoClearFocusWhenFinish = enable
            ){
                // 每一位密码一个输入格，光标停在下一个待输入的位置
                Row {
                    // When the password is full (length == maxChar), no index matches, so no cell
                    // shows the caret.
                    for (index in 0 until maxChar) {
                        OneEditUnit(
                            focus = index == statePW.value.length,
                            character = statePW.value.getOrNull(index)
                        )
                    }
                }
            }
        }

    }

    /**
     * Sealed, so a when over Event can be exhaustive. Click is its only kind, and its two values
     * are the button taps sent by the self-contained page.
     */
    sealed interface Event {
        enum class Click : Event {
            // 移除密码
            REMOVE_PASSWORD,

            // 确认
            COMFIRM,
        }
    }
}
