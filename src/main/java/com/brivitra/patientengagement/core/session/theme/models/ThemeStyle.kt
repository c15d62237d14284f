/*
 * A named style with key/value attributes. getAttributeValue returns the value of the first
 * attribute whose key matches ignoring case, else null.
 */
package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemeStyle : Serializable {

    @SerializedName("Name")
    var name: String = ""

    @SerializedName("Attributes")
    var attributes: List<ThemeStyleAttribute> = emptyList()

    fun getAttributeValue(key: String): String? {
        return attributes.firstOrNull { it.key.equals(key, true) }?.value
    }

}
