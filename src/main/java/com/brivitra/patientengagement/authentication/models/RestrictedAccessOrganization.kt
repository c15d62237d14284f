/*
 * Presents a MyChartUser and its IPEPhonebookEntry as an IPEOrganization. Naming and identity come
 * from the phonebook entry, allowed hosts and feature flags come from the user, and the theme
 * comes from the session-wide AuthSessionManager. Both constructor properties are var, so every
 * getter reads whichever user and entry are assigned when it is called. Branding images, the
 * Acordex license, custom strings and onboarding suppression call
 * ErrorUtil.throwInternalAppNotImplementedError; where those methods must return a value, they
 * give a placeholder of null, false or an empty string.
 */
package com.brivitra.patientengagement.authentication.models

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2020
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2021
import com.brivitra.patientengagement.authentication.login.models.MyChartUser
import com.brivitra.patientengagement.authentication.utilities.AuthSessionManager
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.ErrorUtil

/**
 * Class which implements the [IPEOrganization] interface from a [MyChartUser] and its
 * [IPEPhonebookEntry]. Methods on this class which have not been implemented will throw
 * an app not implemented error.
 *
 * @property user The [MyChartUser] whose features and allowed hosts are used.
 * @property phonebookEntry The [IPEPhonebookEntry] that is associated with the [user].
 */
class RestrictedAccessOrganization(var user : MyChartUser, var phonebookEntry : IPEPhonebookEntry) : IPEOrganization {
    /**
     * A missing organization name becomes an empty string, so callers always get a non-null
     * String.
     */
    override fun getOrganizationName(): String = phonebookEntry.organizationName ?: ""

    override fun getIdentifier(): String = phonebookEntry.orgId

    /**
     * Copies the user's hosts into a new list, so a caller that edits the result leaves
     * user.allowedHosts unchanged.
     */
    override fun getOrganizationAllowedHosts(): ArrayList<String> = ArrayList(user.allowedHosts)

    override fun getWebsiteName(): String? = phonebookEntry.websiteName

    override fun getBaseImageUrlPath(): String? { ErrorUtil.throwInternalAppNotImplementedError(); return null }

    override fun getMyChartBrandName(): String = phonebookEntry.myChartBrandName

    override fun getHasAcordexLicense(): Boolean { ErrorUtil.throwInternalAppNotImplementedError(); return false }

    /**
     * Looks the feature up in the user's yearly service sets. Any SupportedFeature not listed
     * below falls to the else branch and reports false.
     */
    override fun isFeatureAvailable(supportedFeature: SupportedFeature): Boolean {
        var featureAvailable = false

        when (supportedFeature) {
            SupportedFeature.HAPPY_TOGETHER -> {
                featureAvailable = user.available2017Features.contains(EpicServicesAvailable2017.HAPPY_TOGETHER)
            }
            SupportedFeature.COVID_STATUS -> {
                featureAvailable = user.available2020Features.contains(EpicServicesAvailable2020.COVID_STATUS)
            }
            // All four of these features give the same answer: whether the 2021 set holds
            // PRELOGIN_COVID_STATUS. For example, a user with that service gets true for
            // COVID_TEST_RESULTS as well.
            SupportedFeature.PRELOGIN_COVID_STATUS, SupportedFeature.COVID_VACCINE_RECONCILIATION, SupportedFeature.COVID_STATUS_ALWAYS_ON, SupportedFeature.COVID_TEST_RESULTS -> {
                featureAvailable = user.available2021Features.contains(EpicServicesAvailable2021.PRELOGIN_COVID_STATUS)
            }
            else -> {}
        }

        return featureAvailable
    }

    override fun getBrandHeader(context: Context, listener: IImageLoaderListener) = ErrorUtil.throwInternalAppNotImplementedError()

    override fun getBrandLogo(context: Context, listener: IImageLoaderListener, useDarkLogo: Boolean) = ErrorUtil.throwInternalAppNotImplementedError()

    /**
     * The theme is held for the whole session rather than per organization, and it is null when
     * none has been loaded.
     */
    override fun getTheme(): IPETheme? {
        return AuthSessionManager.theme
    }

    override fun shouldSuppressHomepageOnboarding(context: Context): Boolean { ErrorUtil.throwInternalAppNotImplementedError(); return false }

    override fun getCustomString(context: Context, customString: IPEOrganization.OrganizationCustomString): String { ErrorUtil.throwInternalAppNotImplementedError(); return "" }

    override fun getCustomString(context: Context, customString: IPEOrganization.OrganizationCustomString, parameters: Map<String, String>): String { ErrorUtil.throwInternalAppNotImplementedError(); return "" }
}
