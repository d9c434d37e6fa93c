package net.renvetro.composor

import android.os.Handler
import android.os.Looper

/** Handler of the background "LogComposor" thread: every dispatcher writes on it. */
class LogThread(looper: Looper) : Handler(looper)
