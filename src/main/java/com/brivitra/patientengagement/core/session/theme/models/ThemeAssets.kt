package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a theme's images are: the image folder, the header background and the website.
 */
class ThemeAssets : Serializable {
    @SerializedName("BaseImageDirectory")
    var baseImageDirectory: String? = null

    @SerializedName("HeaderBackgroundImage")
    var headerBackgroundImage: String? = null

    @SerializedName("WebsiteUrl")
    var websiteUrl: String? = null

    @SerializedName("HasAcordexLicense")
    var hasAcordexLicense: Boolean = false
}
