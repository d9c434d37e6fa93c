package com.sysavik.lib_common.view.dialog

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CommonDialogHelper {

    companion object {

        /**
         * 显示通讯对话框
         * @param context 上下文
         * @param title 标题
         * @param content 内容
         * @param onClickOk 确定按钮回调
         * @param onClickCancel 取消按钮回调
         * @param okBntTitle 确定按钮标题
         * @param cancelBntTitle 取消按钮标题
         * @param immersive 是否沉浸式
         */
        fun showCommonDialog(
            context: Context,
            title: String? = null,
            content: String? = null,
            onClickOk: (() -> Unit)? = null,
            onClickCancel: (() -> Unit)? = null,
            okBntTitle: String? = null,
            cancelBntTitle: String? = null,
            immersive: Boolean = true,
        ) {
            // 创建MessageDialog
            val messageDialog = MessageDialog(context)

            // 设置基本信息
            if (!title.isNullOrEmpty()) {
                // Null or empty values are skipped so the dialog keeps its default title and
                // message.
                messageDialog.setTitle(title)
            }
            if (!content.isNullOrEmpty()) {
                messageDialog.setMessage(content)
            }

            // 设置按钮点击事件
            messageDialog.setOnConfirmClickListener {
                // The callback runs before dismiss, so it still sees the dialog as showing.
                onClickOk?.invoke()
                messageDialog.dismiss()
            }
            messageDialog.setOnCancelClickListener {
                onClickCancel?.invoke()
                messageDialog.dismiss()
            }

            // 设置按钮标题
            if (!okBntTitle.isNullOrEmpty()) {
                // Empty button titles fall back to the dialog's default labels.
                messageDialog.setConfirmText(okBntTitle)
            }
            if (!cancelBntTitle.isNullOrEmpty()) {
                messageDialog.setCancelText(cancelBntTitle)
            }

            // 设置沉浸式效果
            if (immersive) {
                // The dialog is shown fullscreen when immersive is true, otherwise normally.
                messageDialog.showFullscreen()
            } else {
                messageDialog.show()
            }


        }
    }

}
