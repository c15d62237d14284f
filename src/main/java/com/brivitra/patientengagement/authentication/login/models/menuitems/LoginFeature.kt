package com.brivitra.patientengagement.authentication.login.models.menuitems

import com.brivitra.patientengagement.authentication.login.models.configparser.ConfigFeature
import com.google.gson.annotations.SerializedName

/**
 * A feature that an organization's login screen offers before sign-in: its label and the page it
 * opens. Comes from the organization's login information (JSON) or its login configuration file.
 */
open class LoginFeature() {
    @SerializedName("Name")
    var name: String? = null
        private set

    @SerializedName("Url")
    var url: String? = null
        private set

    /** The feature of a login configuration file, in the given language. */
    constructor(feature: ConfigFeature, language: String) : this() {
        name = feature.name?.getString(language)
        url = feature.url?.getString(language)
    }
}
