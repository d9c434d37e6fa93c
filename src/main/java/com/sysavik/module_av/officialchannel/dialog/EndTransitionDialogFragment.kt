/*
 * Shows a full-screen dialog that offers two choices and closes itself after a countdown.
 * EndTransitionArgs holds the inputs isObsLive and countDownSecond and receives the user's choice
 * in selectAction. showDialog posts a CloseResultEvent and then shows the fragment. Its
 * onContentViewCreated picks the description text, wires both buttons and starts the countdown
 * coroutine.
 */
package com.sysavik.module_av.officialchannel.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogOfficialEndTransitionBinding
import event.CloseResultEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope

class EndTransitionDialogFragment : OfficialChannelBaseDialog<EndTransitionDialogFragment.EndTransitionArgs> () {

    private var binding: AvDialogOfficialEndTransitionBinding? = null

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        binding = AvDialogOfficialEndTransitionBinding.bind(view)

        // The check is != false, so a null builder is treated like an OBS session and gets the
        // stay text.
        if (builder?.isObsLive != false){
            binding?.tvDescribeOfficialStartTransition?.text = StringUtils.getString(R.string.no_select_stay)
        }else{
            binding?.tvDescribeOfficialStartTransition?.text = StringUtils.getString(R.string.no_select_return)
        }

        //留在此处
        binding?.tvStayOfficialStartTransition?.clickWithTrigger {
            // The choice is recorded on the builder before dismissing: 0 for stay, 1 for live. A
            // dismissal by the countdown leaves the initial -1.
            builder?.selectAction = 0
            dismissAllowingStateLoss()
        }

        binding?.tvLiveOfficialStartTransition?.clickWithTrigger {
            builder?.selectAction = 1
            dismissAllowingStateLoss()
        }

        lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
            // With the default of 5, the label reads 4s, 3s, 2s, 1s and 0s, one second apart. The
            // pass with 0 then dismisses the dialog about five seconds after start. The shown
            // number is always one less than the loop value.
            for (countDownNumber in (builder?.countDownSecond ?: 5) downTo 0) {
                //最后一秒了，直接结束对话框
                if(countDownNumber == 0){
                    dismissAllowingStateLoss()
                    break
                }
                binding?.tvLiveOfficialStartTransition?.text = StringUtils.getString(R.string.continue_start_live) + " (${countDownNumber - 1}s)"
                delay(1000)
            }
        }
    }

    open class EndTransitionArgs : BaseDialogFragment.Builder() {

        var isObsLive = false

        //倒计时时间
        var countDownSecond = 5

        //自己选择的操作
        var selectAction = -1

        override fun showDialog(activity: FragmentActivity) {

            //先发送事件，再显示对话框
            EventBus.getDefault().post(CloseResultEvent())

            EndTransitionDialogFragment().showInActivity(activity, this)
        }
        override var layoutId: Int
            get() {
                return R.layout.av_dialog_official_end_transition
            }
            set(value) {}

        override var windowWidth: Int
            get() {
                return ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            set(value) {}

        override var windowHeight: Int
            get() {
                return ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            set(value) {}
    }
}
