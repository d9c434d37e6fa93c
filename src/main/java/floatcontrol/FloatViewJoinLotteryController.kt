/*
 * Parses web init JSON into a JoinLotterySourceBean with a Kotlin-aware Moshi adapter. For a
 * source in state 3 it shows the join-lottery float view, flagging whether the lottery belongs to
 * the logged-in user.
 */
package floatcontrol

import android.text.TextUtils
import com.squareup.moshi.Moshi
import com.sysavik.module_av.bean.JoinLotterySourceBean
import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewJoinLottery
import app.aspect.LoginChecker
import logging.LoggerFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class FloatViewJoinLotteryController(floatView: FloatViewJoinLottery?) :
    FloatViewController<FloatViewJoinLottery>(floatView) {
    private val logger = LoggerFactory.getLogger("FloatViewJoinLotteryController")
    override fun init() {
    }

    override fun clearQueue() {

    }

    fun showJoinLottery(webInitData: String?) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter = moshi.adapter(JoinLotterySourceBean::class.java)
        // A null payload, or a parsed bean, resource or source that is null, ends the call with
        // nothing shown.
        if (webInitData == null) return
        try {
            val lotteryBean = jsonAdapter.fromJson(webInitData)
            if (lotteryBean == null) return
            val resource = lotteryBean.resource ?: return
            val source = resource.source ?: return
            if (source.state != null && source.state == 3) {
                // isMyself needs a non-empty logged-in id equal to the source user's id as text.
                // With no login it is false.
                val isMyself = TextUtils.isEmpty(LoginChecker.getUserId())
                    .not() && TextUtils.equals(
                    LoginChecker.getUserId(),
                    source.userinfo?.userId.toString()
                )
                view?.showJoinLottery(source, resource.url, isMyself)
            }

        } catch (e: Exception) {
            // Malformed JSON or any other exception is logged and swallowed, so callers see no
            // error.
            logger.error("showJoinLottery error!", e)
        }
    }


}
