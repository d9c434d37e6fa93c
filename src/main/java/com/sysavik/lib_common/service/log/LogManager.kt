/*
 * Sets up the app's logging and gathers SDK log files for feedback uploads. init builds the main
 * EncryptedLogFile under "logs", adds a LogcatLogger when isDebugBuild() is false, and binds the
 * result to LoggerFactory. createMimoLogger builds a second file logger in the same directory and
 * returns it instead of binding it. Each lateinit dispatcher, and the getters that read it, throws
 * until its setup function has run. The zip functions collect LiteAV or Zego files by file-name
 * regex, order them by modification time and pack them into feedback/temp.zip within a byte limit.
 */
package com.sysavik.lib_common.service.log

import android.content.Context
import androidx.annotation.WorkerThread
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.AppStorage
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.FileWalker
import app.logging.LogcatLogger
import app.storage.AppStorage as AppDirectory
import logging.LoggerFactory
import net.renvetro.composor.ComposorBuilder
import net.renvetro.composor.ComposorGlobals
import net.renvetro.composor.ComposorSettings
import net.renvetro.composor.LogLevel
import net.renvetro.file.OkLogFileDispatcher
import net.renvetro.file.sortByLastModified
import net.renvetro.file.sortByLastModifiedTimePoint
import net.renvetro.file.toZipFileByMaxSize
import logging.secure.EncryptedLogFile
import sk.LoggerBinder
import java.io.File
import java.util.regex.Pattern

object LogManager {
    /**
     * Assigned only by init; getDispatcher and getDispatcherFiles throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var dispatcher: EncryptedLogFile
    /**
     * Assigned only by createMimoLogger; each further call replaces it with a new instance.
     */
    private lateinit var  mimoDispatcher: EncryptedLogFile
    //Liteav日志正则matcher
    private val liteAvLogPattern = "^LiteAV_C_.+\\..*log\$"

    fun getDispatcher(): OkLogFileDispatcher = dispatcher

    /**
     * 获取主日志文件
     */
    fun getDispatcherFiles() = dispatcher.getLogFiles()

    /**
     * 获取 Mimo 日志文件
     */
    fun getMimoDispatcherFiles() = mimoDispatcher.getLogFiles()

    /**
     * 获取 LiteAV 日志并压缩
     */
    @WorkerThread
    fun zipLiteAvLogs(maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        // The pattern needs the LiteAV_C_ prefix, at least one character, a dot and a name ending
        // in log: "LiteAV_C_a.log" matches, "LiteAV_C_.log" does not.
        val pattern = Pattern.compile(liteAvLogPattern)
        // The callback returns true for every file it sees and keeps only the files whose names
        // match.
        FileWalker.walk(AppDirectory.getInstance(AppContext.context).getDirectory("log/liteav"),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val liteAvLogFiles = fileList.toTypedArray()
        val orderedLiteAvLog=liteAvLogFiles.sortByLastModified(true)
        // Every zip function here writes to the same feedback/temp.zip path, so concurrent calls
        // share one output file.
        return orderedLiteAvLog.toZipFileByMaxSize(File(AppStorage.getSubDir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 获取某时间点后的LiteAV日志，并压缩
     */
    @WorkerThread
    fun zipLiteAvLogsSince(timePoint:Long,maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        val pattern = Pattern.compile(liteAvLogPattern)
        FileWalker.walk(AppDirectory.getInstance(AppContext.context).getDirectory("log/liteav"),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val liteAvLogFiles = fileList.toTypedArray()
        // Collection works as in zipLiteAvLogs; only the ordering step differs, taking timePoint
        // instead of a fixed flag.
        val orderedLiteAvLog=liteAvLogFiles.sortByLastModifiedTimePoint(timePoint)
        return orderedLiteAvLog.toZipFileByMaxSize(File(AppStorage.getSubDir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 获取 Zego 日志并压缩
     */
    @WorkerThread
    fun zipZegoLogs(maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        //Zego日志正则
        val pattern = Pattern.compile("^zegoavlog\\d+\\.txt$")
        // The pattern needs at least one digit: "zegoavlog1.txt" matches, "zegoavlog.txt" does
        // not. The search starts from getDirectory(null) rather than a named log folder.
        FileWalker.walk(AppDirectory.getInstance(AppContext.context).getDirectory(null),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val zegologFiles = fileList.toTypedArray()
        val orderedStreamSdkLogs = zegologFiles.sortByLastModified(true)
        return orderedStreamSdkLogs.toZipFileByMaxSize(File(AppStorage.getSubDir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 获取某时间点后的 Zego 日志，并压缩
     */
    @WorkerThread
    fun zipZegoLogsSince(timePoint:Long,maxZipByte: Long): List<File> {
        val fileList = mutableListOf<File>()
        //Zego日志正则
        val pattern = Pattern.compile("^zegoavlog\\d+\\.txt$")
        FileWalker.walk(AppDirectory.getInstance(AppContext.context).getDirectory(null),false){ f, _ ->
            if (pattern.matcher(f.name).matches()) fileList.add(f)
            true
        }
        val zegologFiles = fileList.toTypedArray()
        val orderedLiteAvLog = zegologFiles.sortByLastModifiedTimePoint(timePoint)
        return orderedLiteAvLog.toZipFileByMaxSize(File(AppStorage.getSubDir("feedback"),"temp.zip"),maxZipByte, emptyList())
    }

    /**
     * 初始化日志
     */
    fun init(context: Context) {
        ComposorGlobals.let { ComposorSettings.attachScope(it.scope) }
        val appDirectory = AppDirectory.getInstance(context)
        val logDir = appDirectory.getDirectory("logs")
        // When isDebugBuild() is false, the file keeps Debug and above and the builder is set to
        // Verbose; a debug build uses Info for both.
        val level = if (!DebugUtil.isDebugBuild()) LogLevel.Debug else LogLevel.Info
        dispatcher = EncryptedLogFile(logDir, fileMaxSize = 2097152L, logFileLevel = level)
        val builder = ComposorBuilder()
        if (!DebugUtil.isDebugBuild()) builder.addDispatch(LogcatLogger())
        val b2 = builder.addDispatch(dispatcher)
        val b3 = if (!DebugUtil.isDebugBuild()) b2.setLevel(LogLevel.Verbose) else b2.setLevel(LogLevel.Info)
        // After binding, LoggerFactory hands out this configuration, including the logger
        // JsWhiteListChecker uses.
        LoggerFactory.bind(b3.build())
    }

    /**
     * 创建 Mimo 日志记录器
     */
    fun createMimoLogger(): LoggerBinder {
        val appDirectory = AppDirectory.getInstance(AppContext.context)
        val logDir = appDirectory.getDirectory("logs")
        val level = if (!DebugUtil.isDebugBuild()) LogLevel.Debug else LogLevel.Info
        // Differs from the main dispatcher only by the "mimo_" argument; the directory, size limit
        // and level rule are the same.
        mimoDispatcher= EncryptedLogFile(logDir,"mimo_", fileMaxSize = 2097152L, logFileLevel = level)
        val builder = ComposorBuilder()
        if (!DebugUtil.isDebugBuild()) builder.addDispatch(LogcatLogger())
        val b2 = builder.addDispatch(mimoDispatcher)
        val b3 = if (!DebugUtil.isDebugBuild()) b2.setLevel(LogLevel.Verbose) else b2.setLevel(LogLevel.Info)
        // The built logger is returned rather than bound, so LoggerFactory keeps the configuration
        // from init.
        return b3.build()
    }
}
