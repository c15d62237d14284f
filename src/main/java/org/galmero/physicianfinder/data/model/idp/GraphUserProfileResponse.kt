/*
 * Holds one user profile read from a JSON object, mapping each wire key in its Json annotation to
 * a Kotlin property. The adapter in the next file reads and writes it. Every field is nullable
 * except businessPhones, which falls back to an empty list.
 */
package org.galmero.physicianfinder.data.model.idp

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinkers from removing or renaming the class, which the adapter reaches through
 * a reflective constructor lookup. Only businessPhones and the seven extension fields have
 * defaults; the others must always be passed, even as null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class GraphUserProfileResponse(
    @param:Json(name = "@odata.context") val odataContext: String?,
    @param:Json(name = "businessPhones") val businessPhones: List<String> = emptyList(),
    @param:Json(name = "displayName") val displayName: String?,
    @param:Json(name = "givenName") val firstName: String?,
    @param:Json(name = "jobTitle") val jobTitle: String?,
    @param:Json(name = "mail") val email: String?,
    @param:Json(name = "mobilePhone") val mobilePhone: String?,
    @param:Json(name = "officeLocation") val officeLocation: String?,
    @param:Json(name = "preferredLanguage") val preferredLanguage: String?,
    @param:Json(name = "surname") val lastName: String?,
    @param:Json(name = "userPrincipalName") val userPrincipalName: String?,
    @param:Json(name = "id") val id: String?,

    // === Custom extension attributes ===

    @param:Json(name = "extension_B2C_EXTENSIONS_APP_ID_DateofBirth")
    val dateOfBirth: String? = null,

    @param:Json(name = "extension_B2C_EXTENSIONS_APP_ID_Gender")
    val gender: String? = null,

    @param:Json(name = "extension_B2C_EXTENSIONS_APP_ID_Zipcode")
    val zipCode: String? = null,

    @param:Json(name = "extension_B2C_EXTENSIONS_APP_ID_Primaryphone")
    val primaryPhone: String? = null,

    @param:Json(name = "extension_B2C_EXTENSIONS_APP_ID_persistentId")
    val persistentId: String? = null,

    @param:Json(name = "extension_B2C_EXTENSIONS_APP_ID_MyChartID")
    val myChartID: String? = null,

    @param:Json(name = "extension_B2C_EXTENSIONS_APP_ID_GalmeroEmail")
    val galmeroEmail: String? = null
)
