package epic.mychart.android.library.utilities

import android.os.Handler
import android.os.Looper
import epic.mychart.android.library.customobjects.ServerErrorInfo
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Downloads a text document off the main thread and hands it to the listener on the main thread.
 */
class CustomAsyncTask(private val listener: AsyncTaskListener<String>) {
    /** Gets [url] with the given connect and read timeout in milliseconds. */
    fun execute(url: String, timeoutMillis: Int) {
        val mainThread = Handler(Looper.getMainLooper())
        thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                val text = try {
                    connection.connectTimeout = timeoutMillis
                    connection.readTimeout = timeoutMillis
                    if (connection.responseCode >= 400) throw IOException("HTTP ${connection.responseCode} from $url")
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                mainThread.post { listener.onTaskComplete(text) }
            } catch (e: IOException) {
                mainThread.post { listener.onTaskError(ServerErrorInfo(e)) }
            }
        }
    }
}
