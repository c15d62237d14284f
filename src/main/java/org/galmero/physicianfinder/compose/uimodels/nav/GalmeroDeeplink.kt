/*
 * Holds a deeplink split into its URI parts, a query parameter map, a redirect route and a
 * navigation target, and travels as a Parcelable. The route checks compare redirectRoute with
 * NavigationalRoute constants. The accessors read keys from params and, on any exception, log it
 * and return null or false. toBundle hands params to mapToBundle.
 */
package org.galmero.physicianfinder.compose.uimodels.nav

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Parcelize
data class GalmeroDeeplink(
    val providedDeeplink: String,
    val scheme: String,
    val host: String,
    val path: String,
    val lastPathSegment: String,
    val rawQuery: String,
    val query: String,

    val params: Map<String, String>,

    val redirectRoute: NavigationalRoute,

    val navigationType: NavigationType,
    val destinationId: Int
) : Parcelable {

    fun isMyChartSSO() = redirectRoute == NavigationalRoute.MyChartSSO

    fun isShareCareRat() = redirectRoute == NavigationalRoute.ShareCareRAT

    fun isDeeplink() = redirectRoute == NavigationalRoute.Deeplink

    fun getAuthToken(): String? {
        return try {
            // Keys are case-sensitive, so only the exact key authtoken matches.
            if (params.containsKey("authtoken")) params["authtoken"] else null
        } catch (exception: Exception) {
            Timber.e("[getAuthToken] exception: ${exception.message}")
            null
        }
    }

    fun isGozioLink(): Boolean {
        return try {
            // Matches findmyway anywhere in the lowercased path, so /FindMyWay/x gives true.
            path.lowercase().contains("findmyway")
        } catch (exception: Exception) {
            Timber.e("[isGozioLink] exception: ${exception.message}")
            false
        }
    }

    fun getWayfindingId(): String? {
        return try {
            // When both to and from are present, to wins; for example, to=A&from=B yields A.
            when {
                params.containsKey("to") -> params["to"]
                params.containsKey("from") -> params["from"]

                else -> null
            }
        } catch (exception: Exception) {
            Timber.e("[getWayfindingID] exception: ${exception.message}")
            null
        }
    }

    fun getWayfindingPoiId(): String? {
        return try {
            if (params.containsKey("poiId")) params["poiId"] else null
        } catch (exception: Exception) {
            Timber.e("[getWayfindingPoiID] exception: ${exception.message}")
            null
        }
    }

    fun toBundle(): Bundle {
        return params.mapToBundle()
    }
}
