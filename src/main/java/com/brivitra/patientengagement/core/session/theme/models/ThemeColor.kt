/*
 * Gson-mapped pair naming one theme color, read from the fields Key and Value.
 */
package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemeColor : Serializable {

    @SerializedName("Key")
    var key: String = ""

    @SerializedName("Value")
    var value: String = ""

}
