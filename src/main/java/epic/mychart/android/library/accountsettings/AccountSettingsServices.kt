package epic.mychart.android.library.accountsettings

import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.webservice.annotation.TokenType
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Account settings' requests that change the account on the portal's server.
 */
class AccountSettingsServices private constructor() {
    /** The server's answer to a change: whether it was made. */
    class Response(private val successful: Boolean) {
        fun isSuccessful(): Boolean = successful
    }

    /** One request: its listeners are set, then [run] sends it; they hear back on the main thread. */
    class Request internal constructor(private val path: String, private val form: Map<String, String>) {
        private var completeListener: (Response?) -> Unit = {}
        private var errorListener: () -> Unit = {}

        fun setCompleteListener(listener: (Response?) -> Unit) { completeListener = listener }
        fun setErrorListener(listener: () -> Unit) { errorListener = listener }

        fun run() {
            val main = Handler(Looper.getMainLooper())
            thread {
                val answer = try {
                    WebServer.currentServer.post(path, form)
                } catch (e: IOException) {
                    null
                }
                main.post {
                    if (answer == null) errorListener() else completeListener(Response(answer.get("Saved")?.asBoolean == true))
                }
            }
        }
    }

    /** Turns preview features on or off for the user of [userContext]; null without a session. */
    fun setPreviewFeatures(userContext: UserContext, enable: Boolean): Request? {
        val token = WPUser.currentUser?.getToken(TokenType.MyChart) ?: return null
        return Request("api/setPreviewFeatures", mapOf("token" to token, "enabled" to enable.toString()))
    }

    companion object {
        private val instance = AccountSettingsServices()

        @JvmStatic
        fun getInstance(): AccountSettingsServices = instance
    }
}
