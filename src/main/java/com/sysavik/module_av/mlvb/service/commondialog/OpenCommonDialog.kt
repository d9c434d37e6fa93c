/*
 * Shows web dialogs one at a time. The first showDialog creates the queue and opens its dialog at
 * once, and later calls are queued while the queue exists. When a dialog is cancelled,
 * showNextDialog opens the next entry or releases everything once the queue is empty. openDialog
 * drops the queue, resetting each queued entry's stored type value, and shows its URL as a fresh
 * first dialog.
 */
package com.sysavik.module_av.mlvb.service.commondialog

import app.messagequeue.MessageQueue
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.CommonWebDialogMessageQueueEntity
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomCommonDialogWebView
import logging.Logger2
import logging.LoggerFactory

@Route(path = "/common/dialog/webview")
class OpenCommonDialog : CommonDialogRouteService {
    
    private var webView: LiveRoomCommonDialogWebView? = null
    /**
     * When false, the next cancel callback only resets this to true instead of showing the next
     * dialog; release sets it.
     */
    private var needExecute = true

    // 使用 MessageQueue 管理弹窗队列
    private var pendingDialogs: MessageQueue<CommonWebDialogMessageQueueEntity>? = null
    private val logger: Logger2 = LoggerFactory.getLogger("OpenCommonDialog")

    override fun init(context: Context) {

    }

    /**
     * 创建消息队列
     */
    protected fun createMessageQueue(): MessageQueue<CommonWebDialogMessageQueueEntity> {
        return MessageQueue.MessageQueueFactory.createUnbounded<CommonWebDialogMessageQueueEntity>(null, null)
    }

    override fun showDialog(url: String, context: Context, type: String, isNeedDeferShow: Boolean) {
        // 将新弹窗加入队列
        val entity = CommonWebDialogMessageQueueEntity(url, type, isNeedDeferShow)
        enqueueDialog(entity,context)
    }

    /**
     * 将弹窗加入队列
     */
    fun enqueueDialog(event: CommonWebDialogMessageQueueEntity,context: Context) {
        // A null queue means no dialog is showing, so this entry is shown directly; the queue only
        // holds dialogs waiting behind the open one.
        if (pendingDialogs == null) {
            pendingDialogs = createMessageQueue()
            showWebDialog(event.url, context, event.type, event.isNeedDeferShow)
        }else{
            pendingDialogs?.offer(event)
        }
    }

    override fun openDialog(url: String, context: Context?) {
        if (null == context) {
            return
        }
        try {
            pendingDialogs?.iterator()?.apply {
                while (hasNext()){
                        next().let {
                            // Queued entries with a non-empty type that already has a stored value
                            // get it reset to 0 before the queue is dropped.
                            if(!TextUtils.equals(it.type,"") && SpUtil.contains(it.type)){
                                 SpUtil.putLong(it.type,0)
                            }
                        }
                    }
            }
        } catch (e: Exception) {
                logger.error("openDialog: ${e.message}")
        }

        // If dismissing fires the cancel callback, false makes it only reset the flag instead of
        // advancing the queue being dropped; showDialog then sees a null queue and opens the URL
        // at once.
        release(false)
        return showDialog(url, context, "", false)
    }

    private fun showWebDialog(url: String, context: Context, type: String, isNeedDeferShow: Boolean) {
        webView = LiveRoomCommonDialogWebView(context)
        webView!!.setType(type)
        webView?.loadUrl(url, isNeedDeferShow, null)
        webView?.setCancelListener(object : LiveRoomCommonDialogWebView.CancelListener {
            override fun cancel() {
                if (needExecute) {
                    webView = null
                    showNextDialog(context)
                } else { 
                    needExecute = true
                }
            }
        })
    }

    fun showNextDialog(context: Context) {
        if(pendingDialogs == null)return
        // 从队列中获取下一个待显示的弹窗
        val nextDialog = pendingDialogs!!.poll()
        if (nextDialog != null) {
            showWebDialog(nextDialog.url, context, nextDialog.type, nextDialog.isNeedDeferShow)
        } else {
            release(true)
        }
    }

    override fun release(isNeedExecute: Boolean) {

        if(webView != null){
            // Set only while a dialog is open, since only that dialog's cancel callback consumes
            // the flag.
            needExecute = isNeedExecute

        }
        webView?.dismiss()
        webView = null

        // 清理队列资源
        pendingDialogs?.release()
        pendingDialogs = null
    }
}
