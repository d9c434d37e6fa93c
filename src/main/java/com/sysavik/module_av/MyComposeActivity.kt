/*
 * An activity opened through the ARouter path "/live_show/mycompose" whose whole screen is the
 * shared ComposeSingletons lambda, showing green "Hello Compose!" text.
 */
package com.sysavik.module_av

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/live_show/mycompose")
class MyComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(content = ComposeSingletons.helloComposeLambda)
    }
}
