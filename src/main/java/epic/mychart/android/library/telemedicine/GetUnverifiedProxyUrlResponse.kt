package epic.mychart.android.library.telemedicine

import com.google.gson.annotations.SerializedName

/**
 * Top level response wrapping a [RemoteUnverifiedProxyValidation].
 */
data class GetUnverifiedProxyUrlResponse(
        /**
         * The validation result of the request.
         */
        @SerializedName("RemoteUnverifiedProxyValidation")
        var remoteUnverifiedProxyValidation: RemoteUnverifiedProxyValidation
)
