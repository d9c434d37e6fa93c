/*
 * Opens a customer-service chat screen from whichever activity is on top of the stack. openPage
 * starts a main-dispatcher coroutine in that activity's lifecycle scope. The coroutine runs
 * initChatClient, sets up the UI provider and installs a profile provider that fills in agent
 * names and avatars. If the chat client reports an earlier login it opens the chat at once.
 * Otherwise it fetches chat credentials from the server under a loading dialog and hands them to
 * loginChat, whose success callback opens the chat; client setup always precedes the login check
 * and any login.
 */
package com.sysavik.lib_showme.utils.customerService

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import activity.ActivityStack
import activity.AppContext
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.easeui.UIProvider
import com.hyphenate.helpdesk.model.MessageHelper
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.dialog.LoadingDialog
import com.sysavik.lib_showme.R
import com.bumptech.glide.Glide
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import app.video.ApiClient

class CustomerServiceUtil {
    companion object {
        @JvmStatic
        fun openPage() {
            // With no top activity the call does nothing.
            val activity = ActivityStack.getInstance().getTopActivity() ?: return
            // Activities that are not a LifecycleOwner are skipped without any feedback, because
            // the coroutine needs their lifecycle for its scope.
            if (activity is LifecycleOwner) {
                val lifecycleOwner = activity as LifecycleOwner
                getLifecycleScope(lifecycleOwner.lifecycle).launch(Dispatchers.Main) {
                    initChatClient()
                    UIProvider.getInstance().init(AppContext.getContext())

                    // Each message view gets the sender id from message.from() as its name,
                    // replaced by the agent nickname when that is non-empty. The head image first
                    // shows the launcher icon, then a Glide-loaded avatar that uses the same icon
                    // as its placeholder.
                    UIProvider.getInstance().setUserProfileProvider { context, message, headImageView, nickNameView ->
                        val info = MessageHelper.getAgentInfo(message)
                        if (nickNameView != null) {
                            nickNameView.text = message.from()
                            if (info != null && !TextUtils.isEmpty(info.nickname)) {
                                nickNameView.text = info.nickname
                            }
                        }
                        headImageView?.apply {
                            ImageLoadUtils.loadRes(R.mipmap.ic_launcher, this)
                            if (info != null && !TextUtils.isEmpty(info.avatar)) {
                                var avatar = info.avatar
                                if (!TextUtils.isEmpty(avatar)) {
                                    // Avatar URLs without a scheme get "http:" prepended
                                    avatar = if (!avatar.startsWith("http")) "http:$avatar" else avatar
                                    Glide.with(headImageView.context)
                                        .load(avatar)
                                        .placeholder(R.mipmap.ic_launcher)
                                        .into(headImageView)
                                }
                            }
                        }
                    }

                    // An existing login skips the credential request and the dialog entirely.
                    if (ChatClient.getInstance().isLoggedInBefore) {
                        openChatPage()
                        return@launch
                    }
                    val dialog = LoadingDialog.showLoading(null)
                    // Any failure other than cancellation is logged and turned into null, so the
                    // chat simply does not open.
                    val response = try {
                        ApiClient.getCoroutinesService().getCSLoginInfo()
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the coroutine stops instead of treating it
                        // as a failed request.
                        if (e is CancellationException) throw e
                        Logger.e("CustomerServiceUtil", "kefu login info request failed $e")
                        null
                    } finally {
                        // Running in finally dismisses the dialog on success, on failure and on
                        // cancellation.
                        LoadingDialog.dismissSafely(dialog)
                    }
                    // A null or unsuccessful response ends the flow silently, with only the log
                    // entry for exceptions.
                    if (response != null && response.isSuccessful) {
                        // A missing body, detail, username or password is passed on as an empty
                        // string rather than stopping the login.
                        loginChat(response.body()?.detail?.username ?: "", response.body()?.detail?.password ?: "")
                    }
                }
            }
        }
    
        /** Sets the kefu SDK up with the app key and tenant id settings (strings kefu_app_key, kefu_tenant_id). */
        private fun initChatClient() {
            val context = AppContext.getContext()
            val options = ChatClient.Options()
                .setAppkey(context.getString(R.string.kefu_app_key))
                .setTenantId(context.getString(R.string.kefu_tenant_id))
            ChatClient.getInstance().init(context, options)
        }

        /** Logs in to kefu with the account the server handed out, then opens the chat. */
        private fun loginChat(username: String, password: String) {
            // Login is asynchronous, so the chat opens only from onSuccess. Errors are just logged
            // and progress updates are ignored.
            ChatClient.getInstance().login(username, password, object : Callback {
                override fun onSuccess() {
                    openChatPage()
                }

                override fun onError(code: Int, error: String?) {
                    Logger.e("CustomerServiceUtil", "kefu login failed $code $error")
                }

                override fun onProgress(progress: Int, status: String?) {
                }
            })
        }

        /** Opens the kefu chat with the service IM number setting (string kefu_im_number). */
        private fun openChatPage() {
            // The top activity is read again here because, after an asynchronous login, it may no
            // longer be the one openPage started from.
            val activity = ActivityStack.getInstance().getTopActivity() ?: return
            activity.startActivity(
                IntentBuilder(activity).setServiceIMNumber(activity.getString(R.string.kefu_im_number)).build()
            )
        }
}
}
