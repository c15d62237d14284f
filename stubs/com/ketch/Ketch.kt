/*
 * Stand-in for the Ketch download library (com.ketch), which no Maven registry serves. Only the
 * members that com.evvera's map data download calls: a builder, download(url, path, fileName) and
 * observeDownloadById. Each download runs over HTTP on the IO dispatcher into "<fileName>.temp" in
 * the given folder, renamed to fileName when complete; its state is a DownloadModel flow.
 */
package com.ketch

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

enum class Status { QUEUED, STARTED, PROGRESS, SUCCESS, FAILED }

data class DownloadModel(
    val url: String,
    val path: String,
    val fileName: String,
    val id: Int,
    val status: Status,
    val failureReason: String = "",
)

class Ketch private constructor(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val ids = AtomicInteger()
    private val downloads = ConcurrentHashMap<Int, MutableStateFlow<DownloadModel>>()

    fun download(url: String, path: String, fileName: String): Int {
        val id = ids.incrementAndGet()
        val state = MutableStateFlow(DownloadModel(url, path, fileName, id, Status.QUEUED))
        downloads[id] = state
        scope.launch {
            val temp = File(path, "$fileName.temp")
            state.value = state.value.copy(status = Status.STARTED)
            state.value = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) error("HTTP ${connection.responseCode}")
                    temp.parentFile?.mkdirs()
                    connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                if (!temp.renameTo(File(path, fileName))) error("cannot rename ${temp.name}")
                state.value.copy(status = Status.SUCCESS)
            } catch (e: Exception) {
                state.value.copy(status = Status.FAILED, failureReason = e.message ?: e.toString())
            }
        }
        return id
    }

    fun observeDownloadById(id: Int): Flow<DownloadModel> =
        downloads[id] ?: MutableStateFlow(DownloadModel("", "", "", id, Status.FAILED, "unknown download"))

    class Builder {
        fun build(context: Context): Ketch = Ketch(context.applicationContext ?: context)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
