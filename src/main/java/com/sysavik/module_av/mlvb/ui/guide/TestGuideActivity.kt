/*
 * Activity that only inflates av_activity_test_guide, with a start helper that launches it from
 * any Context.
 */
package com.sysavik.module_av.mlvb.ui.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.showme.av.R

class TestGuideActivity : EmptyPresenterBaseActivity() {

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, TestGuideActivity::class.java)
            // Starting an activity from a non-Activity context such as an application context
            // needs FLAG_ACTIVITY_NEW_TASK. An Activity context starts it in its own task.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.av_activity_test_guide
    }

    /**
     * Nothing is read from the intent or the saved state.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
    }
}
