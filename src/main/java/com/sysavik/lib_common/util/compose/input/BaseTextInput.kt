/*
 * Keeps the text field value in a Compose MutableState and routes every external update through
 * filter, which gets the proposed and current values and returns the one to store. The base filter
 * throws NullPointerException, so updates work only in a subclass that overrides it.
 */
package com.sysavik.lib_common.util.compose.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/**
 * 输入框基类
 * */
open class BaseTextInput {
    private var textState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

    /**
     * Subclasses can write the state directly through this, which skips filter.
     */
    protected fun getTextState(): MutableState<TextFieldValue> = textState

    /**
     * 输入框文字
     */
    fun getText(): String {
        return textState.value.text
    }

    /**
     * 输入框文字+光标数据
     * */
    fun getTextFieldValue(): TextFieldValue {
        return textState.value
    }

    /**
     * 外部修改输入框内容接口，内容会先经过 [filter] 处理
     */
    fun updateTextFieldValue(newField: TextFieldValue) {
        textState.value = filter(newField, textState.value)
    }

    /**
     * 更新输入框前会调用此方法，在内部进行一些过滤，由子类实现
     */
    protected open fun filter(
        newField: TextFieldValue,
        oldField: TextFieldValue
    ): TextFieldValue {
        throw NullPointerException()
    }
}
