/*
 * Serves a WebView file-chooser request in three steps. First it requests storage and camera
 * permissions. Then it launches a system chooser that wraps a content picker, adding photo and
 * video capture entries when the accepted types allow them. Finally it answers the WebView
 * callback from the activity result. The host must forward onShowFileChooser and later
 * onActivityResult; between those calls, the pending callback and capture URIs are the shared
 * state, and they are cleared once a result with the request code arrives. A denied permission
 * answers the callback with null straight away.
 */
package com.sysavik.lib_common.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.sysavik.commonlib.R
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_common.util.common.kt.ViewUtils
import ui.toast.ToastUtils2
import java.io.File
import java.io.IOException

/** 处理 WebView 的文件选择，并按接受类型附带拍照与录像入口。 */
class FileChooserHelper {
    /**
     * The WebView's pending callback. It is set before permissions are requested and cleared when
     * it is answered or when a result with another request code arrives.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Output location of the image capture intent; the video one is kept in
     * pendingVideoCaptureUri.
     */
    private var pendingCaptureUri: Uri? = null
    /**
     * Set only when a video output file could be created; null tells pickCaptureUri that no video
     * entry was offered.
     */
    private var pendingVideoCaptureUri: Uri? = null

    /**
     * Adapts PermissionUtil's result to a lambda. On denial it shows a toast and answers the
     * stored callback with null, so the WebView's request is not left open.
     */
    private inner class PermissionCallback2(
        private val onRun: () -> Unit,
    ) : PermissionUtil.Result {
        override fun onSuccess() {
            onRun()
        }

        override fun onFailed() {
            val message = AppContext.applicationContext.resources.getString(R.string.permission_denied)
            ToastUtils2.show(message)
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Returns true once the permission request is issued, before the user answers; if permission
     * is denied the callback is answered with null.
     */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // Without a WebView, or without a FragmentActivity behind it, the method returns false and
        // does not touch the callback.
        if (webView == null) {
            return false
        }
        val activity = ViewUtils.findFragmentActivity(webView) ?: return false
        val acceptTypes = fileChooserParams.acceptTypes
        val allowMultiple = fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        val intent = fileChooserParams.createIntent()
        // Stored before the asynchronous permission request so that the denial path in
        // PermissionCallback2 can answer it.
        this.filePathCallback = filePathCallback
        requestPermissionsThen(
            activity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            ),
        ) {
            // Runs only after the permission is granted, which may be after this method has
            // already returned true.
            startChooser(activity, filePathCallback, intent, acceptTypes, allowMultiple)
        }
        return true
    }

    private fun startChooser(
        activity: FragmentActivity,
        filePathCallback: ValueCallback<Array<Uri>>?,
        contentFallback: Intent?,
        acceptTypes: Array<String>,
        allowMultiple: Boolean,
    ): Boolean {
        this.filePathCallback = filePathCallback
        // Clears capture URIs from any earlier request, so a failed file creation leaves null
        // instead of a stale URI; the null checks below depend on this.
        pendingCaptureUri = null
        pendingVideoCaptureUri = null
        val extras = ArrayList<Intent>()
        // Camera entries are offered as extra initial intents beside the content picker, only when
        // the accept types allow that media and an output file could be created.
        if (acceptsImage(acceptTypes)) {
            val imageIntent = createImageCaptureIntent()
            // createImageCaptureIntent sets pendingCaptureUri as a side effect. The URI is null
            // when no output file could be created, and the entry is then dropped.
            if (pendingCaptureUri != null) {
                extras.add(imageIntent)
            }
        }
        if (acceptsVideo(acceptTypes)) {
            val videoIntent = createVideoCaptureIntent()
            if (pendingVideoCaptureUri != null) {
                extras.add(videoIntent)
            }
        }
        val geContentIntent = createContentIntent(acceptTypes, allowMultiple)
        // The content picker is the chooser's main intent; the capture intents appear beside it as
        // extra initial entries.
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            .putExtra(Intent.EXTRA_INTENT, geContentIntent)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, extras.toTypedArray())
        // When no activity resolves the chooser, nothing is launched and the callback stays
        // stored.
        if (chooserIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(chooserIntent, REQUEST_CHOOSE_FILE)
        }
        return true
    }

    /**
     * Answers the stored callback for REQUEST_CHOOSE_FILE and returns true. It returns false when
     * no callback is pending, in which case the result is left for other handlers.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = filePathCallback ?: return false
        return if (requestCode == REQUEST_CHOOSE_FILE) {
            filePathCallback = null
            if (resultCode != Activity.RESULT_OK) {
                pendingCaptureUri = null
                pendingVideoCaptureUri = null
                callback.onReceiveValue(null)
                return true
            }
            // Picked documents win; only when the result carries no URIs is a camera output file
            // used.
            val results = parseResultUris(data, resultCode)
            // The capture URI must be read here, before the pending URIs are cleared on the next
            // lines.
            val captureUri = if (results == null) pickCaptureUri() else null
            pendingCaptureUri = null
            pendingVideoCaptureUri = null
            if (results != null) {
                callback.onReceiveValue(results)
            } else {
                // For example, after a camera photo, data is null, so results is null and
                // pickCaptureUri returns the image URI; the callback then gets a one-element
                // array. With no capture URI at all, the callback gets null.
                callback.onReceiveValue(captureUri?.let { arrayOf(it) })
            }
            true
        } else {
            // A different request code returns false, meaning this helper did not consume the
            // result.
            filePathCallback = null
            pendingCaptureUri = null
            false
        }
    }

    private fun acceptsImage(acceptTypes: Array<String>): Boolean {
        val types = normalizeMimeTypes(acceptTypes)
        return isEmptyOrAny(types) || containsPattern(types, "image")
    }

    private fun acceptsVideo(acceptTypes: Array<String>): Boolean {
        val types = normalizeMimeTypes(acceptTypes)
        return isEmptyOrAny(types) || containsPattern(types, "video")
    }

    /**
     * Matches the pattern anywhere in the string, not only as a prefix.
     */
    private fun containsPattern(array: Array<String>, pattern: String): Boolean {
        for (element in array) {
            if (element.contains(pattern)) {
                return true
            }
        }
        return false
    }

    /**
     * A single URI is handed to FileChooserParams.parseResult; otherwise every clip item's URI is
     * collected. Null, returned when data has neither, is how onActivityResult recognizes a camera
     * capture.
     */
    private fun parseResultUris(data: Intent?, resultCode: Int): Array<Uri>? {
        if (data == null) {
            return null
        }
        // A single picked item arrives in data; multiple selections arrive in clipData, which is
        // preferred when both are set.
        if (data.data != null && data.clipData == null) {
            return if (resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FileChooserParams.parseResult(resultCode, data)
            } else {
                null
            }
        }
        val clipData = data.clipData
        return if (clipData != null) {
            val uris = ArrayList<Uri>()
            // For example, three selected files give a three-element array in clip order.
            for (i in 0 until clipData.itemCount) {
                val item = clipData.getItemAt(i)
                uris.add(item.uri)
            }
            uris.toTypedArray()
        } else {
            null
        }
    }

    private fun requestPermissionsThen(
        activity: FragmentActivity,
        permissions: Array<String>,
        onRun: () -> Unit,
    ) {
        // The request is bound to this activity, and PermissionCallback2 chooses between running
        // onRun and the denial path.
        PermissionUtil.getInstance(activity)
            .request(*permissions)
            .execute(PermissionCallback2(onRun))
    }

    private fun createContentIntent(
        acceptTypes: Array<String>,
        allowMultiple: Boolean,
    ): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, normalizeMimeTypes(acceptTypes))
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        return intent
    }

    private fun createImageCaptureIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The URI is stored before the intent is returned so that startChooser can tell whether a
        // file was created; EXTRA_OUTPUT may carry null.
        pendingCaptureUri = getCaptureUri(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCaptureUri)
        return intent
    }

    private fun createVideoCaptureIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        pendingVideoCaptureUri = getCaptureUri(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingVideoCaptureUri)
        return intent
    }

    /**
     * Picks the capture file that answers the callback when the result carried no URIs. If only
     * one capture entry was offered, its URI is returned without a content check; with neither,
     * the result is null.
     */
    private fun pickCaptureUri(): Uri? {
        val imageUri = pendingCaptureUri
        // With both camera entries offered, the image file is taken only if the camera wrote to it.
        return if (imageUri != null && (pendingVideoCaptureUri == null || hasContent(imageUri))) {
            imageUri
        } else {
            pendingVideoCaptureUri
        }
    }

    /**
     * Opens the URI read-only and reports whether its size is positive, so an empty file, an
     * unknown size (-1) or an IOException all count as no content.
     */
    private fun hasContent(uri: Uri): Boolean {
        return try {
            AppContext.applicationContext.contentResolver.openFileDescriptor(uri, "r")
                ?.use { it.statSize > 0 } ?: false
        } catch (e: IOException) {
            false
        }
    }

    private fun isEmptyOrAny(arr: Array<String>): Boolean {
        return arr.isEmpty() || arr.size == 1 && arr[0].isEmpty()
    }

    /**
     * A string of a dot followed only by word characters, such as ".png", is mapped through
     * MimeTypeMap; anything else passes through unchanged, so ".tar.gz" stays as written.
     */
    private fun normalizeMimeTypes(types: Array<String>): Array<String> {
        if (isEmptyOrAny(types)) {
            return arrayOf("*/*")
        }
        val mimeTypes = ArrayList<String>()
        for (type in types) {
            if (type.matches(Regex("\\.\\w+"))) {
                // Every dot is removed, leaving the bare extension; for example, ".png" becomes
                // "png" and then "image/png".
                mimeTypes.add(getMimeType(type.replace(".", "")))
            } else {
                mimeTypes.add(type)
            }
        }
        return mimeTypes.toTypedArray()
    }

    /**
     * Creation failures yield null, which drops the matching capture entry. From M on, the file is
     * exposed as a content URI through the package's FileProvider, whose declared paths must cover
     * the file or getUriForFile throws; older versions pass a file URI.
     */
    private fun getCaptureUri(captureType: String): Uri? {
        val captureFile = try {
            createMediaFile(captureType)
        } catch (e: IOException) {
            null
        }
        return if (captureFile != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FileProvider.getUriForFile(
                    AppContext.applicationContext,
                    getFileProviderAuthority(),
                    captureFile,
                )
            } else {
                Uri.fromFile(captureFile)
            }
        } else {
            null
        }
    }

    @Throws(IOException::class)
    private fun createMediaFile(captureType: String): File {
        var directoryType = ""
        var namePrefix = ""
        var fileType = ""
        if (captureType == MediaStore.ACTION_IMAGE_CAPTURE) {
            directoryType = Environment.DIRECTORY_PICTURES
            namePrefix = "image-"
            fileType = ".jpg"
        } else if (captureType == MediaStore.ACTION_VIDEO_CAPTURE) {
            directoryType = Environment.DIRECTORY_MOVIES
            namePrefix = "video-"
            fileType = ".mp4"
        }
        // The name is used as the temp-file prefix with fileType again as the suffix, so an image
        // at timestamp T becomes "image-T.jpg", then a random part, then ".jpg".
        val fileName = namePrefix + System.currentTimeMillis() + fileType
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val storageDir = File(Environment.getExternalStoragePublicDirectory(directoryType), fileName)
            storageDir
        } else {
            File.createTempFile(fileName, fileType, AppContext.application.getExternalFilesDir(
                "system_photos_temp"
            ))
        }
    }

    private fun getFileProviderAuthority(): String {
        return AppContext.applicationContext.packageName + ".provider"
    }

    private fun getMimeType(fileExtension: String): String {
        // Unknown extensions become an empty string, which is then kept in the MIME type list.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: ""
    }

    companion object {
        private const val REQUEST_CHOOSE_FILE = 3678
    }
}
