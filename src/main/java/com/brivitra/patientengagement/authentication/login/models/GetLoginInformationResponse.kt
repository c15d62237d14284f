/*
 * Holds the login-information reply that Gson fills from JSON keys such as Banner and Methods, and
 * picks a theme from its ThemeSettings list by name.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings
import com.google.gson.annotations.SerializedName

class GetLoginInformationResponse {
    @SerializedName("Banner")
    var banner: Banner? = null
        /**
         * The setters are private, so once Gson has set the fields by reflection other code can
         * only read them; a key missing from the JSON leaves its field null.
         */
        private set

    /**
     * getThemeSettings searches this list by name, ignoring case: asking for "Dark" when the
     * entries are Default and Blue returns Default, and a null list gives null.
     */
    @SerializedName("ThemeSettings")
    var themeSettings: List<ThemeSettings>? = null
        private set

    @SerializedName("Features")
    var features: List<LoginFeature>? = null
        private set

    @SerializedName("SupportFeatures")
    var supportFeatures: List<LoginFeature>? = null
        private set

    @SerializedName("Methods")
    var methods: List<LoginMethod>? = null
        private set

    /**
     * Returns ThemeSettings that matches themeName, or "Default" if no match found, or null if no
     * field "Default".
     */
    fun getThemeSettings(themeName: String = "default"): ThemeSettings? =
        themeSettings?.firstOrNull { it.name.equals(themeName, ignoreCase = true) }
            ?: themeSettings?.firstOrNull { it.name.equals("default", ignoreCase = true) }

    /**
     * orEmpty treats a missing ThemeSettings list as empty, so this is false both when the key is
     * absent and when the list has no items.
     */
    fun hasThemeData(): Boolean = themeSettings.orEmpty().isNotEmpty()
}
