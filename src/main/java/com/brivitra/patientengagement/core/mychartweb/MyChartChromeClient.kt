package com.brivitra.patientengagement.core.mychartweb

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.utilities.file.FileChooserType
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import java.io.File

/**
 * The chrome client of the SDK's web views. A page's file upload asks the user for a photo or a file:
 * the choice goes to the fragment ([FileUtil.FileChooserTypeSelectionListener]), which launches
 * [getUploadIntent]'s activity and hands its result to [onFileUploadActivityFinished], and the files
 * chosen go to the page.
 */
open class MyChartChromeClient<T>(private val fragment: T) : WebChromeClient()
    where T : Fragment, T : FileUtil.FileChooserTypeSelectionListener {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: FileChooserParams? = null
    private var photoUri: Uri? = null

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        val context = fragment.context ?: return false
        cancelUpload()
        this.filePathCallback = filePathCallback
        this.fileChooserParams = fileChooserParams
        val types = FileChooserType.entries
        AlertDialog.Builder(context)
            .setItems(types.map { context.getString(it.titleResId) }.toTypedArray()) { _, which -> fragment.onUserChoseType(types[which]) }
            .setOnCancelListener { fragment.onUserCanceledTypeSelection() }
            .show()
        return true
    }

    /** Tells the waiting page that no file was chosen. */
    fun cancelUpload() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * The activity that gets a file of [type] for the waiting upload; null when no upload waits, or when
     * the camera permission is asked first (its answer comes to the fragment with the type's value as
     * request code).
     */
    fun getUploadIntent(type: FileChooserType): Intent? {
        val params = fileChooserParams?.takeIf { filePathCallback != null } ?: return null
        val context = fragment.requireContext()
        return when (type) {
            FileChooserType.CAMERA -> {
                if (needsCameraPermission(context)) {
                    @Suppress("DEPRECATION")
                    fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), type.value)
                    return null
                }
                val directory = FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE_SHARED)
                val uri = FileProvider.getUriForFile(context, FileUtil.getMyChartAuthority(context), File(directory, "upload_${System.currentTimeMillis()}.jpg"))
                photoUri = uri
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            FileChooserType.FILE -> params.createIntent().apply {
                if (params.mode == FileChooserParams.MODE_OPEN_MULTIPLE) putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
    }

    /** Hands the files that the upload activity of [type] returned to the waiting page (none when it was canceled). */
    fun onFileUploadActivityFinished(result: ActivityResult, type: FileChooserType?) {
        val files = if (result.resultCode != Activity.RESULT_OK) null else when (type) {
            FileChooserType.CAMERA -> photoUri?.let { arrayOf(it) }
            FileChooserType.FILE -> result.data?.clipData?.let { clip -> Array(clip.itemCount) { clip.getItemAt(it).uri } }
                ?: result.data?.data?.let { arrayOf(it) }
            null -> null
        }
        filePathCallback?.onReceiveValue(files)
        filePathCallback = null
        photoUri = null
    }

    /** The camera app may take the photo only for an app that holds the camera permission, once the app declares it. */
    private fun needsCameraPermission(context: Context): Boolean =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            .contains(Manifest.permission.CAMERA) &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
}
