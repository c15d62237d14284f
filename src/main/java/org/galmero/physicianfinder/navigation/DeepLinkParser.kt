/*
 * Turns a deep-link URL string into a GalmeroDeeplink: parse reads scheme, host and path via Uri
 * and query parameters via UrlQuerySanitizer, base64-decodes the q parameter and merges its
 * key/value pairs over the raw ones. Scheme plus host choose the NavigationalRoute, and only the
 * Deeplink route maps the last path segment to a type and destination id.
 */
package org.galmero.physicianfinder.navigation

import android.net.Uri
import android.net.UrlQuerySanitizer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.nav.NavigationType
import org.galmero.physicianfinder.compose.uimodels.nav.NavigationalRoute
import org.galmero.physicianfinder.compose.uimodels.nav.GalmeroDeeplink
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.ui.util.base64Decode

internal object DeepLinkParser : KoinComponent {
    /**
     * Injected lazily through Koin, so Koin must be started before buildFindMyWayUrl first reads
     * it.
     */
    private val environment: EnvironmentProvider by inject()

    private const val VIEW_ALL_CLASSES = "viewAllClasses"
    /**
     * Unknown paths give -1, the same value parse uses when the route is not Deeplink.
     */
    private fun resourceIdFor(deeplinkPath: String): Int {
        val resourceId: Int = when (deeplinkPath) {
            VIEW_ALL_CLASSES -> R.id.prenatalClassesFragment
            else -> -1
        }

        return resourceId
    }
    /**
     * Scheme and host must match exactly; e.g. scheme MyChart or a different host gives Unknown.
     */
    private fun routeFor(scheme: String, host: String): NavigationalRoute {
        return when {
            scheme == "mychart" && host == "org.galmero.physicianfinder" -> NavigationalRoute.MyChartSSO
            scheme == "sharecare" && host == "org.galmero.physicianfinder" -> NavigationalRoute.ShareCareRAT
            scheme == "deeplink" && host == "org.galmero.physicianfinder" -> NavigationalRoute.Deeplink
            else -> NavigationalRoute.Unknown
        }
    }
    private fun typeFor(deeplinkPath: String): NavigationType {
        return when (deeplinkPath) {
            VIEW_ALL_CLASSES -> NavigationType.ViewAllClasses
            else -> NavigationType.Unknown
        }
    }

    /**
     * Example: base URL B, itemId 12 and shouldNavigate true give
     * B/findmyway?poiId=12&navigate=true; false leaves off the navigate flag.
     */
    fun buildFindMyWayUrl(itemId: Int, shouldNavigate: Boolean = false): String {
        var findMyWayUrlBuilder = "${environment.selectedConfig.baseUrl}/findmyway?poiId=$itemId"
        if (shouldNavigate) {
            findMyWayUrlBuilder += "&navigate=true"
        }

        return findMyWayUrlBuilder
    }
    private fun onParsed(deeplink: GalmeroDeeplink, callingProcess: String) {
    }

    /**
     * Splits [query] on '&' and each part on '='; parts that split into exactly a key and a value
     * become entries of the returned map.
     */
    private fun parseQuery(query: String): Map<String, String> {
        val customMutableDeeplinkMap = mutableMapOf<String, String>()

        // Example: a=1&b&c=2=3 yields only a=1, as b has no value and c has three parts; a
        // repeated key keeps its last value.
        query.split("&").forEach { property ->
            property.split("=").apply {
                // if a value (second string) exists map values to parameters like a key/value pair in a HashMap
                if (size == 2) {
                    customMutableDeeplinkMap[get(0)] = get(1)
                }
            }
        }
        return customMutableDeeplinkMap.toMap()
    }

    /**
     * allowUnregisteredParamaters must be set before parseUrl; no parameters are registered, so
     * otherwise every one would be ignored.
     */
    private fun createSanitizer(providedUrl: String): UrlQuerySanitizer {
        return UrlQuerySanitizer().apply {
            allowUnregisteredParamaters = true
            parseUrl(providedUrl)
        }
    }

    /**
     * Returns null only for null or blank input; any other string yields a GalmeroDeeplink, with
     * Unknown route and empty fields where the URL lacks parts.
     */
    fun parse(deeplinkUrl: String?): GalmeroDeeplink? {
        if (deeplinkUrl.isNullOrBlank()) return null

        val parsedUrl = createSanitizer(deeplinkUrl)
        val uri = Uri.parse(deeplinkUrl)

        val b64UrlEncodedString: String = parsedUrl.getValue("q") ?: ""
        val decodedB64urlString: String = b64UrlEncodedString.base64Decode()

        val scheme: String = uri?.scheme ?: "" // mychart
        val host: String = uri?.host ?: "" // org.galmero.physicianfinder
        val deeplinkPath: String = uri?.lastPathSegment ?: ""

        val rawQueryParams = parsedUrl
            .parameterList
            .associate { it.mParameter to it.mValue }
            .toMutableMap()
        val suburi = uri?.path

        val navigationRoute = routeFor(scheme, host)
        // MyChartSSO and ShareCareRAT links never read the path: they get NavigationType.Unknown
        // and destination -1.
        val hasDeeplinkRoute = navigationRoute == NavigationalRoute.Deeplink

        val galmeroDeeplink = GalmeroDeeplink(
            providedDeeplink = deeplinkUrl,
            scheme = uri?.scheme ?: "",
            host = uri?.host ?: "",
            path = suburi?: "",
            lastPathSegment = deeplinkPath,
            rawQuery = b64UrlEncodedString,
            query = decodedB64urlString,
            params = rawQueryParams.apply {
                // Added after the raw parameters, so decoded pairs win a name clash; e.g. raw
                // page=1 with decoded page=2 stores page=2.
                putAll(parseQuery(decodedB64urlString))
            }.toMap(),
            redirectRoute = navigationRoute,
            navigationType = if (hasDeeplinkRoute) typeFor(deeplinkPath) else NavigationType.Unknown,
            destinationId = if (hasDeeplinkRoute) resourceIdFor(deeplinkPath) else -1
        )

        onParsed(galmeroDeeplink, "DeepLinkParser.parse()")
        return galmeroDeeplink


    }
}
