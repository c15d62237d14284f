/*
 * Lets Moshi map ISO-8601 date-time strings to ZonedDateTime and back through the annotated
 * methods.
 */
package org.galmero.physicianfinder.data.repository

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import timber.log.Timber

class DateTimeAdapter {

  @FromJson
  fun fromJson(zonedDateTime: String): ZonedDateTime {
    // An unparseable string is logged and replaced by the current time instead of failing
    // deserialization.
    return try {
      ZonedDateTime.parse(zonedDateTime)
    } catch (e: Exception) {
      Timber.d(e, "Failed to parse zonedDateTime")
      ZonedDateTime.now()
    }
  }

  @ToJson
  fun toJson(zonedDateTime: ZonedDateTime): String = zonedDateTime.toString()
}
