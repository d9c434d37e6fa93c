package com.sysavik.lib_common.service.log

import android.content.Context
import androidx.annotation.WorkerThread
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.FileWalker
import net.renvetro.composor.i_2
import net.renvetro.composor.l_2
import net.renvetro.file.a_2
import net.renvetro.file.c_2
import logging.secure.b_2
import java.io.File
import java.util.regex.Pattern

object LogManager {
    /**
     * Both dispatchers are lateinit. getDispatcher and getDispatcherFiles throw
     * UninitializedPropertyAccessException until init has run, and getMimoDispatcherFiles throws
     * until createMimoLogger has run.
     */
    private lateinit var dispatcher: b_2
    private lateinit var  mimoDispatcher: b_2
    //Liteav日志正则matcher
    private val liteAvLogPattern = "^LiteAV_C_.+\\..*log\$"

    fun getDispatcher(): c_2 = dispatcher

    /**
     * 获取主日志文件
     */
    fun getDispatcherFiles() = dispatcher.g()

    /**
     * 获取 Mimo 日志文件
     */
    fun getMimoDispatcherFiles() = mimoDispatcher.g()

    /**
     * 获取 LiteAV 日志并压缩
     */
    @WorkerThread
    fun zipLiteAvLogs(maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        // The pattern needs the LiteAV_C_ prefix and a name ending in "log" after a dot, e.g.
        // LiteAV_C_1.xlog or LiteAV_C_1.log.
        val pattern = Pattern.compile(liteAvLogPattern)
        FileWalker.walk(lk.a_2.d.a(AppContext.context).d("log/liteav"),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val liteAvLogFiles = fileList.toTypedArray()
        val orderedLiteAvLog=a_2.l(liteAvLogFiles,true)
        // Every zip method writes to the same feedback/temp.zip. Concurrent calls share one output
        // file, and each call replaces the previous archive.
        return a_2.p(orderedLiteAvLog, File(AppStorage.dir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 获取某时间点后的LiteAV日志，并压缩
     */
    @WorkerThread
    fun zipLiteAvLogsSince(timePoint:Long,maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        val pattern = Pattern.compile(liteAvLogPattern)
        FileWalker.walk(lk.a_2.d.a(AppContext.context).d("log/liteav"),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val liteAvLogFiles = fileList.toTypedArray()
        // This differs from zipLiteAvLogs only here: timePoint is passed in place of the ordering
        // flag, so the selected files depend on it.
        val orderedLiteAvLog=a_2.m(liteAvLogFiles,timePoint)
        return a_2.p(orderedLiteAvLog, File(AppStorage.dir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 获取 Zego 日志并压缩
     */
    @WorkerThread
    fun zipZegoLogs(maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        //Zego日志正则
        val pattern = Pattern.compile("^zegoavlog\\d+\\.txt$")
        // Zego logs are searched under the directory that d(null) returns, not under a named
        // subdirectory as LiteAV logs are.
        FileWalker.walk(lk.a_2.d.a(AppContext.context).d(null),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val zegologFiles = fileList.toTypedArray()
        val orderedStreamSdkLogs = a_2.l(zegologFiles,true)
        return a_2.p(orderedStreamSdkLogs, File(AppStorage.dir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 获取某时间点后的 Zego 日志，并压缩
     */
    @WorkerThread
    fun zipZegoLogsSince(timePoint:Long,maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        //Zego日志正则
        val pattern = Pattern.compile("^zegoavlog\\d+\\.txt$")
        FileWalker.walk(lk.a_2.d.a(AppContext.context).d(null),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val zegologFiles = fileList.toTypedArray()
        val orderedLiteAvLog = a_2.m(zegologFiles,timePoint)
        return a_2.p(orderedLiteAvLog, File(AppStorage.dir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 初始化日志
     */
    fun init(context: Context) {
        i_2.f.let { net.renvetro.composor.c_2.b.b(it.c()) }
        val appDirectory = lk.a_2.d.a(context)
        val logDir = appDirectory.d("logs")
        val level = if (!DebugUtil.isDebugBuild()) l_2.Debug else l_2.Info
        // 2097152 bytes is 2 MiB, the size limit per log file.
        dispatcher = b_2(logDir, maxFileSize = 2097152L, level = level)
        val builder = net.renvetro.composor.b_2()
        if (!DebugUtil.isDebugBuild()) builder.a(tk.b_2())
        val b2 = builder.a(dispatcher)
        val b3 = if (!DebugUtil.isDebugBuild()) b2.c(l_2.Verbose) else b2.c(l_2.Info)
        sk.e.c(b3.b())
    }

    /**
     * 创建 Mimo 日志记录器
     */
    fun createMimoLogger(): sk.c_2 {
        val appDirectory = lk.a_2.d.a(AppContext.context)
        val logDir = appDirectory.d("logs")
        val level = if (!DebugUtil.isDebugBuild()) l_2.Debug else l_2.Info
        // Each call builds a new dispatcher and replaces the previous reference, so
        // getMimoDispatcherFiles follows the latest logger. Its files go in the same logs
        // directory as the main log and are kept apart by the "mimo_" prefix.
        mimoDispatcher= b_2(logDir,"mimo_", maxFileSize = 2097152L, level = level)
        val builder = net.renvetro.composor.b_2()
        if (!DebugUtil.isDebugBuild()) builder.a(tk.b_2())
        val b2 = builder.a(mimoDispatcher)
        val b3 = if (!DebugUtil.isDebugBuild()) b2.c(l_2.Verbose) else b2.c(l_2.Info)
        return b3.b()
    }
}
