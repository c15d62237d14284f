package epic.mychart.android.library.telemedicine

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by their SerializedName keys. jumpUrl is the only nullable field, so it
 * may be absent, for example when access is denied.
 */
data class RemoteUnverifiedProxyValidation(
        /**
         * Whether the request was successful.
         */
        @SerializedName("Success")
        val success: Boolean,

        /**
         * Does the user have access to the web video visit.
         */
        @SerializedName("HasAccess")
        val hasAccess: Boolean,

        /**
         * The URL to the joining screen of the web video visit
         */
        @SerializedName("JumpUrl")
        val jumpUrl: String?,

        /**
         * Is the token no longer valid
         */
        @SerializedName("TokenExpired")
        val tokenExpired: Boolean
)
