/*
 * Turns a password-entry dialog into a suspending call that reports whether the viewer may enter
 * an anchor's paid room. showAndAwait stores the tag, anchor id and continuation, shows the
 * dialog, then suspends. Bus events for the dialog arrive on this adapter. submitPassword sends
 * the password to the server and, on the UI thread, sets entered or rejected, clears the field, or
 * dismisses the dialog. onDialogDismissed resumes the caller with the adapter itself so it can
 * read the flags. Call register before showAndAwait so events arrive, and call release afterwards.
 */
package com.sysavik.module_av.payroom.dialog

import androidx.fragment.app.FragmentActivity
import com.sysavik.commonlib.R
import com.sysavik.lib_common.http.ext.handleResponse
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.payroom.http.PayRoomApi
import com.sysavik.module_av.payroom.http.data.AudienceInputPasswordEnterRoomReq
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.telrira.lib.getLifecycleScope
import log.Logger
import ui.toast.ToastUtils2
import kotlin.coroutines.resume

class PassWordDialogAdapter(private val activity :FragmentActivity) : PasswordEditDialogFragment.PasswordSubmitListener{
    private var builder: PasswordEditDialogFragment.PasswordEditDialogFragmentArgs? = null
    private var tag:String=""
    /**
     * Holds the pending showAndAwait coroutine until dismissal. It is nulled after resuming, so a
     * later dismiss event with the same tag cannot resume it a second time, which would throw.
     */
    private var continuation: CancellableContinuation<PassWordDialogAdapter>? = null
    private var anchorId:String=""
    private var entered:Boolean=false
    /**
     * rejected is set only when the server returns pass == -1, and entered only when it returns
     * pass == 1. Both are reset by every showAndAwait.
     */
    private var rejected:Boolean=false

    companion object


    fun getIsRejected():Boolean{
        return rejected
    }
    fun getIsEntered():Boolean{
        return entered
    }

    /**
     * 注册事件总线订阅
     * 必须调用，用于监听对话框关闭和密码提交事件
     */
    fun register(){
        BusRegistry.register(this)
    }

    /**
     * 释放资源
     * 取消事件总线订阅，取消未完成的协程，清空引用
     */
    fun release(){
        BusRegistry.unregister(this)
        // Cancelling makes a showAndAwait that is still suspended throw CancellationException in
        // its caller.
        continuation?.cancel()
        continuation = null
    }

    /**
     * 显示密码输入对话框并等待用户操作结果
     *
     * @param builder 对话框配置参数
     * @param anchorId 主播ID，用于验证密码
     * @return PassWordDialogAdapter 包含用户操作结果（是否已进入/被拒绝）
     */
    suspend fun showAndAwait(builder: PasswordEditDialogFragment.PasswordEditDialogFragmentArgs,anchorId:String ): PassWordDialogAdapter =
        suspendCancellableCoroutine { cont ->
            //每次使用时都要重置entered
            entered = false
            // The tag is the only link between bus events and this instance. Events carrying any
            // other tag are ignored, so adapters with distinct tags can share the bus.
            tag = builder.tag
            this@PassWordDialogAdapter.anchorId = anchorId
            continuation =cont
            rejected = false
            // The suspension ends only through onDialogDismissed or cancellation. If the dialog is
            // never dismissed, the caller keeps waiting.
            builder.showDialog(activity)
        }

    /**
     * 对话框关闭事件处理
     * 在主线程执行，当密码输入对话框被关闭时调用
     * 返回适配器对象，供调用者判断用户是否成功进入/被拒绝
     *
     * @param dialog 对话框实例
     * @param tag 对话框标签，用于匹配对应的调用
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String
    ) {
        if (this.tag!=tag){
            //只处理此实例产生的对话框
            return
        }
        builder =dialog.builder as? PasswordEditDialogFragment.PasswordEditDialogFragmentArgs
        //返回此实例供调用者处理
        continuation?.resume(this)
        continuation =null
        Logger.d("PassWordDialogAdapter","onDismiss")
    }

    /**
     * 密码提交处理
     * 在异步线程执行，接收用户输入的密码并提交到服务器验证
     * 通过或被拒绝时关闭对话框；验证失败且仍有剩余次数时提示次数并清空密码，否则提示后关闭对话框
     *
     * @param dialog 对话框实例
     * @param tag 对话框标签，用于匹配对应的调用
     * @param pw 用户输入的密码
     */
    @Subscribe(subscribeMode = ThreadMode2.Async)
    override fun submitPassword(dialog: PasswordEditDialogFragment, tag: String, pw: String) {
        if (this.tag!=tag){
            //只处理此实例产生的对话框事件
            return
        }
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO){
            PayRoomApi.api.audienceInputPasswordEnterRoom(AudienceInputPasswordEnterRoomReq(anchorId,pw)).handleResponse(
                onFailedBlock = { resp -> 
                    sureCallInUI {
                                // Falls back to the generic network-error text when the server
                                // message is null or empty.
                                ToastUtils2.showFiltered(resp.msg?.takeIf { it.isNotEmpty() }?:  AppContext.applicationContext.resources.getString(R.string.network_error_tip), true)
                    }
                                                                                        },
                onRequestExceptionBlock = { _, _->
                    sureCallInUI {
                        ToastUtils2.showResourceFlagged(R.string.network_error_tip,true)
                    }
                }
            )?.let { resp ->
                sureCallInUI {
                    val pass = resp.data?.pass
                    val num = resp.data?.num
                    // Any pass value other than 1 or -1, including missing data, is treated as a
                    // wrong password.
                    if (pass==1){
                        entered=true
                        dialog.dismissAllowingStateLoss()
                    }else if (pass==-1){
                        rejected=true
                        dialog.dismissAllowingStateLoss()
                    }else{
                        // num is the number of attempts left. For example, num = 2 shows the tip
                        // with 2, clears the field and keeps the dialog open. A num of 0 or null
                        // shows the no-chance tip and dismisses, leaving both flags false.
                        if ((num?:0)>0){
                            ToastUtils2.showFiltered(AppContext.applicationContext.resources.getString(R.string.payroom_audience_input_password_error_tip,num), true)
                            dialog.clearPassword()
                        }else{
                            ToastUtils2.showResourceFlagged(R.string.payroom_audience_input_password_error_nochance_tip,true)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

}
