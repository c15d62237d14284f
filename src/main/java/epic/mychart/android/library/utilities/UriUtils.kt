package epic.mychart.android.library.utilities

import android.net.Uri

object UriUtils {
    /** The address with the query parameter [key] set to [value] (once), its other parameters kept. */
    @JvmStatic
    fun getUrlWithQueryParams(uri: Uri, key: String, value: String): Uri {
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.filter { it != key }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.appendQueryParameter(key, value).build()
    }
}
