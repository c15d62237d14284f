package epic.mychart.android.library.general

import android.content.Context
import android.graphics.Bitmap

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.FeatureLoadStatus
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.images.ImageLoader
import com.brivitra.patientengagement.core.images.PersonPhotoDataSource
import com.brivitra.patientengagement.core.alerts.IPEAlert
import com.brivitra.patientengagement.core.session.IPEPatient
import com.brivitra.patientengagement.core.utilities.DateUtil
import com.brivitra.patientengagement.core.utilities.guard

import epic.mychart.android.library.alerts.AlertsManager
import epic.mychart.android.library.api.interfaces.IWPPatient
import epic.mychart.android.library.api.interfaces.IWPPersonPhotoListener

import kotlin.math.max

/**
 * WPPatient exposes important information about a subject or member of a user's proxy list.
 *
 */
class WPPatient : MyChartPatient(), IWPPatient {
    /**
     * A patient is always its own patient view and never a user view.
     */
    override fun asPatient(): WPPatient = this
    override fun asUser(): Nothing? = null

    override fun getPhoto(context: Context?, forceReload: Boolean, callback: IWPPersonPhotoListener?): Bitmap? {
        return PersonAvatarHelper.loadPersonPhoto(context, this, forceReload, callback)
    }

    override fun getPhoto(context: Context?, useFallback: Boolean, callback: IImageLoaderListener?): Bitmap? {
       return PersonAvatarHelper.loadPersonPhoto(context, this, useFallback, callback)
    }

    /**
     * Returns the feature load status of the given patient.
     *
     * @param considerSnapshot True to return the status stored on this patient; false to look it
     * up through the current user's patient list.
     * @return The feature load status
     */
    internal fun getLoadStatus(considerSnapshot: Boolean): FeatureLoadStatus? {
        // The snapshot branch must read the inherited property. The overridden featureLoadStatus
        // below goes through WPUser.getFeatureLoadStatusFor, which calls back into
        // getLoadStatus(true), so reading the override here would recurse without end.
        return if (considerSnapshot) {
            super.featureLoadStatus
        }
        else {
            // Gives UNKNOWN when no user is signed in or no patient in the current list has this
            // accountId.
            WPUser.getFeatureLoadStatusFor(accountId)
        }
    }

    /**
     * Get the expiration date of the granted access as a formatted String.
     * @return The expiration date of the grant access, formatted as a long month date year
     */
    fun getFormattedAccessExpirationDate(): String {
        return DateUtil.getDateString(
            accessExpirationDate,
            DateUtil.DateFormatStyle.LONG_MONTH_DATE_YEAR
        )
    }

    val hasServiceAreas: Boolean
        /**
         * Checks if the patient has any service areas
         * @return True if the patient has one or more service area. False otherwise.
         */
        get() = allowedServiceAreas.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        // Matches any IPEPatient with the same identifier, not only WPPatient instances. List
        // lookups such as indexOf in this file rely on this comparison.
        return other is IPEPatient && identifier == other.identifier
    }

    override fun getAccountId(): String = accountId

    companion object {
        /**
         * @return The list of patients of the current user. Returns an empty list if
         * the current user is not authenticated.
         */
        @JvmStatic
        internal val patients: List<WPPatient>
            get() {
                val currentUser = WPUser.currentUser
                // With no signed-in user this is empty, so callers see no patients rather than
                // null.
                return currentUser?.patientList ?: emptyList()
            }

        /**
         * Gets the index of the given patient in the list of proxies. Never returns -1. If the patient
         * is not in the list, then the index 0 will be returned.
         *
         * @param patient The given patient
         * @return The index of the patient; or 0 as a default if the patient was not found
         */
        @JvmStatic
        internal fun indexOfPatient(patient: IPEPatient): Int {
            // indexOf gives -1 when the patient is absent, and this clamps it to 0. A missing
            // patient and the first entry therefore return the same index.
            return max(0, patients.indexOf(patient))
        }
    }

    override fun getAlerts(): List<IPEAlert>
        = AlertsManager.getInstance().getCachedAlertsForPatient(this)

    override val patientIndex: Int
        get() {
            val currentUser = WPUser.currentUser
            return if (currentUser != null) {
                val patientData = currentUser.patientData
                // Unlike indexOfPatient, this is not clamped. A null list gives 0, but a list that
                // lacks this patient gives -1.
                patientData?.indexOf(this) ?: 0
            } else {
                0
            }
        }

    override fun getFeatureLoadStatus(): FeatureLoadStatus {
            return WPUser.getFeatureLoadStatusFor(accountId)
        }

    override val isProxySubject: Boolean
        get() {
            val tenant: MyChartPerson? = WPUser.currentUser
            // Also true when no user is signed in, because a null accountId never equals this
            // patient's accountId.
            return tenant?.accountId != accountId
        }

    override fun getColor(context: Context): Int {
        return PersonAvatarHelper.getThemeColor(context, this)
    }

    override fun getTextColor(context: Context): Int {
        return PersonAvatarHelper.getThemeTextColor(context, this)
    }

    override fun updateNickname(nickname: String?) {
        if (guard(nickname != this.nickname) != null) {
            return
        }
        super.updateNickname(nickname)
        // A patient that is not a proxy subject is the signed-in user's own record. The nickname
        // is copied to the user so both copies stay in step.
        if (!isProxySubject) {
            WPUser.currentUser?.updateNickname(nickname)
        }
    }

    override fun updatePhoto(photo: Bitmap?) {
        super.updatePhoto(photo)
        // Cached images are keyed by this person's photo data source. Invalidating the key keeps
        // later getPhoto calls from serving the previous bitmap.
        val dataSource = PersonPhotoDataSource(this, null, null)
        ImageLoader.invalidateCache(dataSource)
    }

    override fun updateColorIndex(colorIndex: Int) {
        if (guard(colorIndex != this.colorIndex) != null) {
            return
        }
        super.updateColorIndex(colorIndex)
        // Same mirroring as updateNickname: the user's own record passes the new color index to
        // the user object.
        if (!isProxySubject) {
            WPUser.currentUser?.updateColorIndex(colorIndex)
        }
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }
}
