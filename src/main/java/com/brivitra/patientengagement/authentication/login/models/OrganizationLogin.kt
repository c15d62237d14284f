package com.brivitra.patientengagement.authentication.login.models

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry

/**
 * An organization of the phonebook as its login screen shows it: its theme and background image,
 * its info banner, and the features, login methods and support features it offers before sign-in.
 * OrganizationLoginLoader fills it from the cache and the organization's server.
 */
class OrganizationLogin(val phonebookEntry: IPEPhonebookEntry, var isFavorite: Boolean) {
    val orgId: String
        get() = phonebookEntry.orgId

    val orgName: String?
        get() = phonebookEntry.organizationName

    var hasConfigData = false
    var hasBrandingData = false

    var loginTheme: LoginTheme? = null
    var backgroundImageUrl: String? = null

    var infoBannerShortText: String? = null
    var infoBannerLongText: String? = null
        private set
    /** Whether [infoBannerLongText] is HTML (from the login information) or plain text (from a configuration file). */
    var isInfoBannerLongTextHtml = false
        private set
    var infoBannerFeature: LoginFeature? = null
    internal var bannerType = BannerType.UNKNOWN

    val loginFeatures = ArrayList<LoginFeature>()
    val loginMethods = ArrayList<LoginMethod>()
    val supportFeatures = ArrayList<LoginFeature>()

    /** The theme of the login screen: the loaded one, else one from the phonebook entry's login colors. */
    fun getLoginTheme(context: Context?): LoginTheme =
        loginTheme ?: LoginTheme(requireNotNull(context) { "A context is needed for the phonebook's login colors" }, phonebookEntry)

    fun setInfoBannerLongText(text: String, isHtml: Boolean) {
        infoBannerLongText = text
        isInfoBannerLongTextHtml = isHtml
    }

    fun addLoginFeature(feature: LoginFeature) {
        loginFeatures.add(feature)
    }

    fun addLoginMethod(method: LoginMethod) {
        loginMethods.add(method)
    }

    fun addSupportFeature(feature: LoginFeature) {
        supportFeatures.add(feature)
    }

    fun clearOutAllInfo() {
        infoBannerShortText = null
        infoBannerLongText = null
        isInfoBannerLongTextHtml = false
        infoBannerFeature = null
        bannerType = BannerType.UNKNOWN
        loginFeatures.clear()
        loginMethods.clear()
        supportFeatures.clear()
    }
}
