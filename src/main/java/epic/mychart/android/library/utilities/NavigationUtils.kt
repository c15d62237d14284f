package epic.mychart.android.library.utilities

import android.content.Context
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager
import com.brivitra.patientengagement.core.mychartweb.cache.WebViewDeepCache
import com.brivitra.patientengagement.core.webservice.annotation.TokenType
import epic.mychart.android.library.general.AuditLogEntry
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.springboard.BaseFeatureType
import java.io.IOException
import java.util.concurrent.Executors

/**
 * What the SDK does around moving between people and pages: the audit trail of it on the server,
 * and clearing what belongs to the person left.
 */
object NavigationUtils {
    private val auditQueue = Executors.newSingleThreadExecutor()

    /**
     * Records the entry in the server's audit trail for the signed-in session, in the order logged,
     * off the calling thread; [forUser] entries are dropped when no one is signed in.
     */
    @JvmStatic
    fun logAudit(entry: AuditLogEntry, forUser: Boolean) {
        val token = WPUser.currentUser?.getToken(TokenType.MyChart)
        if (forUser && token == null) {
            return
        }
        auditQueue.execute {
            try {
                WebServer.currentServer.post("api/audit", mapOf("token" to token, "type" to entry.logType.name,
                    "action" to entry.actionType.name, "info" to entry.info, "identifiesPatient" to entry.identifiesPatient.toString()))
            } catch (e: IOException) {
                // The trail misses an entry the server could not be told.
            }
        }
    }

    /** Pages cached for one patient are not shown for the next. */
    @JvmStatic
    fun prepareForContextSwitch() = WebViewDeepCache.clearRAMResources()

    /** Opens the portal page that confirms the account's contact details, for the session's patient. */
    @JvmStatic
    fun launchWebVerification(context: Context, emailOnly: Boolean, mobileOnly: Boolean) {
        val feature = when {
            emailOnly -> BaseFeatureType.EMAIL_VERIFICATION
            mobileOnly -> BaseFeatureType.MOBILE_VERIFICATION
            else -> BaseFeatureType.CONTACT_VERIFICATION
        }
        context.startActivity(feature.getComponentIntent(context, WebSessionManager.getSessionPatientContext()))
    }
}
