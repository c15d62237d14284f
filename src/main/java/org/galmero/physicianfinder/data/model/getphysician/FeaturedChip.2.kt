package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any key may be absent from the JSON.
 */
@JsonClass(generateAdapter=true)
public data class FeaturedChip (
    @Json(name = "abstract")public val abstractText:String? = null,
    @Json(name = "color")public val color:String? = null,
    @Json(name = "icon")public val icon: Icon? = null,
    @Json(name = "title")public val title: String? = null,
    
)
