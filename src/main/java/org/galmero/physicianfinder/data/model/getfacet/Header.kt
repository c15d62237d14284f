/*
 * A name with its list of string values, parsed by a Moshi adapter and parcelable.
 */
package org.galmero.physicianfinder.data.model.getfacet

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Header(
    val name: String,
    val values: List<String>
) : Parcelable
