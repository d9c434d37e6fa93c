/*
 * Test screen that compresses one image from app storage at a falling series of quality levels and
 * logs each result. The button handler builds the input path from the text field, then calls
 * compressImage once for each quality. Each request writes into filesDir under a name from
 * buildOutputName and reports its start, the output size on success, or the error to the logger.
 */
package com.sysavik.module_main.config

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.FileCopier
import com.sysavik.lib_common.util.luban.CompressListener
import com.sysavik.lib_common.util.luban.CompressRequestBuilder
import com.sysavik.module_main.R
import java.io.File
import kotlinx.coroutines.launch
import net.telrira.lib.mainScope
import logging.LoggerFactory

@Route(path = "/compress/image")
class CompressImageActivity : AppCompatActivity() {
    private val logger = LoggerFactory.getLogger("CompressImageActivity")
    /**
     * Appended to the typed name for both the input file and each output file, so the field takes
     * a bare name.
     */
    private val fileSuffix = ".jpg"

    private fun initView() {
        findViewById<Button>(R.id.btn_compress).setOnClickListener {
            mainScope.launch {
                // 指定要访问的图片文件
                val file = File("${filesDir.absolutePath}${File.separator}${
                    findViewById<AppCompatEditText>(R.id.et_compress_img).text.toString()}${fileSuffix}")
                // Quality runs 100, 95, ... 5, giving 20 requests; 0 is never sent.
                var quality = 100
                while (quality > 0) {
                    compressImage(file, quality)
                    quality -= 5
                }
            }
        }
    }

    private fun compressImage(imageFile: File, quality: Int) {
        CompressRequestBuilder.with(this)
            .load(imageFile)
            .setTargetDir(filesDir.absolutePath)
            .setRenameListener {
                // With input "a" and quality 85, the output is a_85.jpg beside the source in
                // filesDir.
                buildOutputName(quality)
            }
            .setCompressListener(object : CompressListener {

                override fun onSuccess(file: File?) {
                    // 压缩成功的回调方法
                    val totalSize = FileCopier.formatFileSize(FileCopier.getFileSize(file?.path))
                    // quality is captured per call, so each log line names the level that produced
                    // that file.
                    logger.info("onSuccess: quality=$quality imageSize=$totalSize")
                }

                override fun onError(e: Throwable?) {
                    // 压缩失败的回调方法
                    logger.error("onError: ${e?.message}")
                }

                override fun onStart() {
                    // 压缩开始前调用此方法
                    logger.info("onStart: quality=$quality")
                }
            })
            .setQuality(quality)
            .launch()
    }

    /**
     *根据压缩率动态追加文件保存名称
     */
    private fun buildOutputName(quality: Int): String {
        val fileName =  findViewById<AppCompatEditText>(R.id.et_compress_img).text.toString() + "_${quality}" + fileSuffix
        return fileName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_image)
        initView()
    }
}
