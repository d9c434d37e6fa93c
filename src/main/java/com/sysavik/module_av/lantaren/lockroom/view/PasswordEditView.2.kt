package com.sysavik.module_av.lantaren.lockroom.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_common.util.compose.input.CharFilteredTextInput
import com.sysavik.lib_common.util.compose.input.Input
import kotlinx.coroutines.delay

class PasswordEditView {
    companion object{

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

        @Composable
        fun mainPage(maxChar:Int,statePW: MutableState<String>,enable:Boolean=true,onClickDone:(()->Unit)? = null){
            // The input is created once with the initial statePW value. Later external writes to
            // statePW do not reach it, but the cells still redraw from statePW.
            val inputField = remember {
                val input =
                    CharFilteredTextInput.create(maxChar,statePW.value)
                input
            }
            val inputFieldValue = inputField.textFieldValue

            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
            val actions = KeyboardActions(onDone = {
                onClickDone?.invoke()
            })

            Input(
                inputFieldValue,
                localOnValueChange = { value ->
                    inputField.updateTextFieldValue(value)
                    statePW.value = inputField.text2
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
}
