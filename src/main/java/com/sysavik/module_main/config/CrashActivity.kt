/*
 * Test screen with two buttons: one throws and catches a RuntimeException and hands it to
 * Crashlytics as a non-fatal report, the other calls the native getMd5 with a fixed string.
 */
package com.sysavik.module_main.config

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sysavik.lib_jni.JNIUtil
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainActivityCrashBinding

@Route(path = "/upload/crash")
class CrashActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityCrashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.main_activity_crash)
        binding.btCrashlytics.setOnClickListener {
            val crashlytics = FirebaseCrashlytics.getInstance()

            try {
                //存在开发者自定义的异常
                throw RuntimeException("Test Crash")
            } catch (e: Exception) {
                // Recording the caught exception reports it without ending the app.
                crashlytics.recordException(e)
            }
        }

        binding.btCrashlyticsNative.setOnClickListener {
            // The returned value is not used.
            JNIUtil.getMd5("dff")

        }

    }
}
