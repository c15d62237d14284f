/*
 * Turns an ISO-8601 UTC timestamp string into a short relative age label such as "3d ago".
 * formatPublishAge parses the string with parseIsoTimestamp and subtracts it from the current
 * clock. It passes the positive elapsed milliseconds to formatElapsedTime, which picks the largest
 * unit that fits and lets formatUnitAgo build the singular or plural label. Unparsed, future or
 * sub-minute ages fall back to "Unknown Publish Date" labels.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.articlesfacet

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun String.formatPublishAge() : String {
    val publishedAt = this.parseIsoTimestamp()
    // A null parse, or an elapsed time of zero or less (a timestamp in the future), gives the
    // plain fallback label.
    return (if (publishedAt != null && System.currentTimeMillis() - publishedAt > 0L) {
        val elapsedTime = System.currentTimeMillis() - publishedAt
        return elapsedTime.formatElapsedTime()
    } else {
        "Unknown Publish Date"
    })
}
fun String.parseIsoTimestamp(): Long? {
    // The pattern expects a literal trailing Z and is read as UTC; text that does not fit it makes
    // SimpleDateFormat.parse throw a ParseException to the caller.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.parse(this)?.time
}

fun Long.formatElapsedTime() : String {
    val days = TimeUnit.MILLISECONDS.toDays(this)
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // Units are checked from largest to smallest. For example, 400 days gives "1yr ago", 45 days
    // gives 45/30.4 = 1 and "1mo ago", 10 days gives "1wk ago", and 3 days gives "3d ago". At the
    // edges, 365 days gives "12mos ago" and 30 days gives "4wks ago".
    return if (days > 0L) {
        if (days  > 365L) {
            (days / 365).formatUnitAgo("year")
        } else if (days > 30L) {
            ((days / 30.4).toLong()).formatUnitAgo("month")
        } else if (days > 6L) {
            (days / 7).formatUnitAgo("week")
        } else  {
            days.toString() + "d ago"
        }
    } else if (hours > 0L) {
        hours.formatUnitAgo("hour")
    } else if (minutes > 0L) {
        minutes.formatUnitAgo("minute")
    } else {
        "Unknown Publish Date *"
        }
    }


/**
 * Counts from formatElapsedTime are always at least 1, so 1 gets the singular label and anything
 * else gets the number plus the plural suffix. For example, 3 with "hour" gives "3hrs ago".
 */
fun Long.formatUnitAgo(timeUnit: String) : String {
    when (timeUnit) {
       "year" -> {
           return (if (this == 1L) {
               "1yr ago"
           } else {
               this.toString() + "yrs ago"
           })
       }
       "month" -> {
           return (if (this == 1L) {
               "1mo ago"
           } else {
               this.toString() + "mos ago"
           })
        }
        "week" -> {
            return (if (this == 1L) {
                "1wk ago"
            } else {
                this.toString() + "wks ago"
            })
        }
        "hour" -> {
            return (if (this == 1L) {
                "1hr ago"
            } else {
                this.toString() + "hrs ago"
            })
        }
        "minute" -> {
            return (if (this == 1L) {
                "1m ago"
            } else {
                this.toString() + "ms ago"
            })
        }
        else -> { return "Unknown Publish Date **"
        }
    }
}
