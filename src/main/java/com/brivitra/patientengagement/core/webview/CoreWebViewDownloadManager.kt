/*
 * Handles files that a WebView asks to download. onDownloadStart launches a coroutine in the
 * lifecycle owner's scope. That coroutine waits for the storage permission answer, then passes the
 * URL to handleDownload, which picks an HTTP download on the IO dispatcher or a blob conversion
 * done by injected JavaScript. Each outcome reaches onDownloadComplete as a Result holding the
 * file Uri and the reported MIME type. Blob conversion links the page and Kotlin through the
 * JavaScript interface added in init: every request parks a continuation in a concurrent map under
 * a random key, and the interface callbacks remove and resume it. Every download gets its own
 * random subfolder of downloadDirectory, and the permission launcher is registered during
 * construction, so the manager has to be built before the caller is started.
 */
package com.brivitra.patientengagement.core.webview

import android.content.Context
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.permissions.PermissionUtil
import com.brivitra.patientengagement.core.utilities.WebUtil
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import com.fullstory.FS
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.io.deleteRecursively
import kotlin.io.encoding.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Attaches to a WebView and manages downloads triggered from the underlying WebView.
 */
class CoreWebViewDownloadManager(
    private val webView: WebView,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val activityResultCaller: ActivityResultCaller,
    private val onDownloadComplete: (Result<DownloadResult>) -> Unit,
    downloadDirectory: Uri? = null
) : DownloadListener, DefaultLifecycleObserver {

    /**
     * Reported when the permission request does not come back fully granted.
     */
    class MissingPermissionsException : Exception("The application does not have the necessary permissions to download files")

    /**
     * The cause carries the MalformedURLException from Uri.toURL when there is one; a null url
     * means onDownloadStart got no URL.
     */
    class MalformedUrlException(val url: String?, cause: Throwable? = null) : Exception("The provided URL '$url' is malformed", cause)

    /**
     * Used for schemes other than http, https and blob, and for connections that are not
     * HttpURLConnection.
     */
    class UnsupportedUriSchemeException(val scheme: String?) : Exception("The provided URI scheme '$scheme' is not supported")

    /**
     * The message embeds the status, e.g. a 404 gives "Unhandled HTTP code: 404".
     */
    class UnhandledHttpResponseCodeException(result: HttpDownloadResult.UnhandledHttpResponseCode) :
        Exception("Unhandled HTTP code: ${result.code}")

    /**
     * Raised when a redirect response has no Location header.
     */
    class BadRedirectException: Exception("Failed to get the redirect URL")

    /**
     * For blob failures the message is the JSON that the injected script builds from the
     * JavaScript error's own properties.
     */
    class JavaScriptException(message: String) : Exception(message)

    data class DownloadResult(val uri: Uri, val mimeType: String)

    /**
     * Outcome of one HTTP request inside download: Redirect makes download call itself again, and
     * the other cases become a Result.
     */
    sealed class HttpDownloadResult {
        data object Success : HttpDownloadResult()
        data object Redirect: HttpDownloadResult()
        data class UnhandledHttpResponseCode(val code: Int) : HttpDownloadResult()
    }

    /**
     * A supplied Uri goes through toFile, which accepts only file-scheme Uris. Without one, a
     * uniquely named folder in the internal cache is used, so separate managers never share a
     * root.
     */
    val downloadDirectory: File = downloadDirectory?.toFile()
        ?: FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE)
            .resolve("DownloadManager+${UUID.randomUUID()}/")
    private val storagePermissionManager = StoragePermissionManager()
    /**
     * Only a root this class made itself is deleted on destroy; a caller's directory is left in
     * place.
     */
    private val deleteDirectoryOnDestroy = downloadDirectory == null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // The interface name must match the object the generated script calls back into.
        webView.addJavascriptInterface(this, "CoreWebViewDownloadManager")
    }

    /**
     * Pending blob conversions keyed by download key; concurrent because JavascriptInterface
     * methods run on a WebView background thread while entries are added on Main.
     */
    private val blobConversionContinuations = ConcurrentHashMap<String, Continuation<String>>()

    override fun onDestroy(owner: LifecycleOwner) {
        if (deleteDirectoryOnDestroy) {
            // Deletes every downloaded file, so Uris already handed to onDownloadComplete stop
            // resolving after destroy.
            downloadDirectory.deleteRecursively()
        }
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // lifecycleScope is cancelled on destroy, so a download that is still running is abandoned
        // along with the owner.
        lifecycleOwner.lifecycleScope.launch {
            // Suspends until the user answers the permission request.
            if (!checkPermissions()) {
                onDownloadComplete(Result.failure(MissingPermissionsException()))
                return@launch
            }

            val uri = url?.let(Uri::parse)

            // A null url fails here; other malformed URLs fail later inside toURL.
            if (url == null || uri == null) {
                onDownloadComplete(Result.failure(MalformedUrlException(url)))
                return@launch
            }

            // The name comes from Content-Disposition, the URL path or the MIME type; blob
            // downloads keep only its extension.
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val downloadResult = handleDownload(
                uri = uri,
                preferredFileName = fileName,
                userAgent = userAgent,
                mimeType = mimetype
            )

            // The MIME type is the one the WebView reported, or "" when null, and is not checked
            // against the downloaded bytes.
            onDownloadComplete(
                downloadResult.map { uri -> DownloadResult(uri = uri, mimeType = mimetype ?: "")}
            )
        }
    }

    /**
     * Checks the requested permissions have been granted.
     *
     * @return Boolean indicating whether all permissions have been granted
     */
    private suspend fun checkPermissions(): Boolean {
        return storagePermissionManager.isStoragePermissionGranted().await()
    }

    /**
     * Creates a randomized temporary directory in which to store downloaded files.
     *
     * @return The [File] that represents the temporary download directory
     */
    private fun createTemporaryDownloadDirectory(): File {
        // A random subfolder per download keeps two downloads with the same guessed name from
        // overwriting each other; the mkdirs result is not checked.
        val downloadDirectory = downloadDirectory.resolve("${UUID.randomUUID()}")
        downloadDirectory.mkdirs()
        return downloadDirectory
    }

    /**
     * Downloads a file from the supplied [Uri].
     *
     * Redirects (301, 302 and 303) are followed until a non-redirect response code has been received.
     *
     * @property uri The [Uri] containing the file location
     * @property userAgent The user agent to use for networking requests
     * @property mimetype The desired MIME type of the file
     * @property file The desired output file location
     *
     * @return A [Result] containing the [Uri] of the downloaded file if successful
     */
    private suspend fun download(uri: Uri, userAgent: String?, mimetype: String?, file: File): Result<Uri> = withContext(
        Dispatchers.IO) {
            // toURL wraps MalformedURLException in MalformedUrlException, which returns here as a
            // failure.
            val url = uri.toURL().getOrElse { return@withContext Result.failure(it) }

            // A connection that is not HTTP, such as one reached through a redirect, is reported as
            // an unsupported scheme.
            val httpUrlConnection = runCatching { FS.urlconnection_wrapInstance(url.openConnection()) }
                .getOrElse { return@withContext Result.failure(it) } as? HttpURLConnection
                ?: return@withContext Result.failure(UnsupportedUriSchemeException(uri.scheme))

            with(httpUrlConnection) {
                requestMethod = "GET"
                setRequestProperty("User-Agent", userAgent)
                setRequestProperty(
                    "Cookie",
                    WebUtil
                        .getCookiesForDomain(WebUtil.getDomainFromUrl(uri.toString()))
                )
                setRequestProperty("Accept", if (mimetype.isNullOrBlank()) "*/*" else mimetype)
            }

            try {
                // The file-level use extension connects first and disconnects in finally, even
                // when reading fails.
                val result = httpUrlConnection.use {
                    when {
                        // Redirects are checked before HTTP_OK; any other non-200 code, such as
                        // 307, becomes UnhandledHttpResponseCode.
                        isRedirect(httpUrlConnection) -> HttpDownloadResult.Redirect

                        httpUrlConnection.responseCode != HttpURLConnection.HTTP_OK ->
                            HttpDownloadResult.UnhandledHttpResponseCode(httpUrlConnection.responseCode)

                        else -> {
                            // Copies the body in 1024-byte chunks and overwrites any existing file
                            // of that name.
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(1024) // Define a buffer for reading data

                                var bytesRead = 0

                                while (httpUrlConnection.inputStream.read(buffer).also { bytesRead = it } > 0) {
                                    output.write(buffer, 0, bytesRead)
                                }
                            }

                            HttpDownloadResult.Success
                        }
                    }
                }
                when (result) {
                    // Every hop reenters download with the Location target and the same file; a
                    // hop to a non-HTTP scheme fails as unsupported.
                    HttpDownloadResult.Redirect -> download(
                        getRedirectUri(httpUrlConnection) ?: return@withContext Result.failure(BadRedirectException()),
                        userAgent,
                        mimetype,
                        file
                    )

                    is HttpDownloadResult.UnhandledHttpResponseCode -> Result.failure(UnhandledHttpResponseCodeException(result))

                    HttpDownloadResult.Success -> Result.success(file.toUri())
                }
            } catch (e: IOException) {
                Result.failure(e)
            }
        }

    /**
     * Downloads a file from the supplied Blob html URI reference.
     *
     * @property file The desired output file location
     * @property uri The [Uri] containing the file location
     *
     * @return A [Result] containing the [Uri] of the downloaded file if successful
     */
    private suspend fun downloadFromBlob(file: File, uri: Uri): Result<Uri> = withContext(
        Dispatchers.Main) {
        // Runs on Main because evaluateJavascript has to be called on the WebView's UI thread.
        try {
            // Suspends until one of the two interface callbacks resumes the continuation stored
            // under this key.
            val base64String = suspendCoroutine<String> { continuation ->
                val downloadKey: String = UUID.randomUUID().toString()
                blobConversionContinuations[downloadKey] = continuation
                webView.evaluateJavascript(
                    generateConvertBlobURLStringToBase64Js(blobUri = uri, downloadKey = downloadKey),
                    null
                )
            }

            // Invalid Base64 throws IllegalArgumentException, which is caught below as a failure.
            val decoded = Base64.decode(base64String)
            file.writeBytes(decoded)
            Result.success(file.toUri())
        } catch (e: JavaScriptException) {
            Result.failure(e)
        } catch (e: IllegalArgumentException) {
            Result.failure(e)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    /**
     * The Location header is used only for 301, 302 or 303; a missing header gives null, which
     * becomes BadRedirectException.
     */
    private fun getRedirectUri(connection: HttpURLConnection) = connection.getHeaderField("Location").takeIf {
        isRedirect(connection)
    }?.let(Uri::parse)

    private suspend fun handleDownload(
        uri: Uri,
        preferredFileName: String,
        userAgent: String?,
        mimeType: String?
    ) = withContext(Dispatchers.IO) {
        val downloadDirectory = createTemporaryDownloadDirectory()

        when (uri.scheme) {
            "http", "https" -> download(
                uri = uri,
                userAgent = userAgent,
                mimetype = mimeType,
                file = downloadDirectory.resolve(preferredFileName)
            )

            "blob" -> {
                // A blob file is renamed but keeps its extension: "report.pdf" becomes
                // "download.pdf", and "report" becomes "download".
                val extension = preferredFileName.substringAfterLast(".", "")
                val fileName = if (extension.isEmpty()) {
                    "download"
                } else {
                    "download.$extension"
                }
                val file = downloadDirectory.resolve(fileName)
                downloadFromBlob(file, uri)
            }

            else -> Result.failure(UnsupportedUriSchemeException(uri.scheme))
        }
    }

    /**
     * Only 301, 302 and 303 count as redirects.
     */
    private fun isRedirect(connection: HttpURLConnection) = when (connection.responseCode) {
        HttpURLConnection.HTTP_MOVED_PERM,
        HttpURLConnection.HTTP_MOVED_TEMP,
        HttpURLConnection.HTTP_SEE_OTHER -> true
        else -> false
    }

    /**
     * The page fetches the blob itself, reads it as a data URL and returns it under the embedded
     * key. Error properties are copied by descriptor because JSON.stringify skips an Error's
     * non-enumerable fields.
     */
    private fun generateConvertBlobURLStringToBase64Js(blobUri: Uri, downloadKey: String) = """
        fetch('$blobUri')
            .then(response => response.blob())
            .then(blob => {
                const reader = new FileReader();
                reader.readAsDataURL(blob);
                reader.onloadend = function() {
                    CoreWebViewDownloadManager.onReceiveBase64DataURL('$downloadKey', reader.result);
                }
            })
            .catch(error => {
                let errorData = {};
                const propertyNames = Object.getOwnPropertyNames(error);
                
                for (let i = 0; i < propertyNames.length; i++) {
                    const propertyName = propertyNames[i];
                    errorData[propertyName] = Object.getOwnPropertyDescriptor(error, propertyName);
                }
                
                CoreWebViewDownloadManager.onFailedToConvertBlobURLToBase64('$downloadKey', JSON.stringify(errorData));
            });
    """.trimIndent()

    /**
     * Removing the entry means each continuation is resumed at most once; unknown or repeated keys
     * are ignored.
     */
    @JavascriptInterface
    fun onFailedToConvertBlobURLToBase64(downloadKey: String, error: String) {
        val continuation = blobConversionContinuations.remove(downloadKey)
        continuation?.resumeWithException(JavaScriptException(error))
    }

    @JavascriptInterface
    fun onReceiveBase64DataURL(downloadKey: String, base64DataURL: String) {
        // For "data:application/pdf;base64,JVBE", only "JVBE" is kept; with no marker the whole
        // string is passed on.
        val base64String = base64DataURL.substringAfter("base64,")
        blobConversionContinuations.remove(downloadKey)?.resume(base64String)
    }

    /**
     * Inner so it can use the outer lifecycleOwner, activityResultCaller and context.
     */
    private inner class StoragePermissionManager {

        /**
         * Made a child of the lifecycle scope's Job so that a pending wait is cancelled with that
         * scope.
         */
        private var completableDeferred: CompletableDeferred<Boolean> =
            CompletableDeferred(lifecycleOwner.lifecycleScope.coroutineContext[Job])

        private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
            activityResultCaller.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                completableDeferred.complete(result.values.all { it })
            }

        fun isStoragePermissionGranted(): Deferred<Boolean> {
            // A completed deferred is replaced so every call waits for a fresh answer, while a
            // pending one is reused.
            if (completableDeferred.isCompleted) {
                completableDeferred = CompletableDeferred(lifecycleOwner.lifecycleScope.coroutineContext[Job])
            }
            // The launcher's callback completes the deferred that is returned below.
            PermissionUtil.requestPermission(
                context,
                PermissionGroup.STORAGE,
                storagePermissionLauncher
            )

            return completableDeferred
        }
    }
}

/** Creates a [URL] object from the [Uri], with caller handling [Throwable] exceptions */
private fun Uri.toURL(): Result<URL> {
    // Returns the exception as a value so download can return it as a failure without throwing.
    return try {
        Result.success(URL(this.toString()))
    } catch (ex: MalformedURLException) {
        return Result.failure(CoreWebViewDownloadManager.MalformedUrlException(this.toString(), ex))
    }
}

/** Sets up a [use] block for [HttpURLConnection] to call [HttpURLConnection.connect] first and [HttpURLConnection.disconnect] on completion */
private fun<R> HttpURLConnection.use(block: URLConnection.() -> R): R {
    // Unlike Closeable.use, this makes sure disconnect runs after the block.
    try {
        connect()
        return block(this)
    } finally {
        disconnect()
    }
}
