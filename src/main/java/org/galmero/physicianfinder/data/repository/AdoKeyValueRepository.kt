/*
 * Fetches a value from a remote key-value service by signing each GET request with HMAC-SHA256. It
 * uses the minimum-version entry to decide whether the installed app version is allowed.
 * getKeyValue stamps the current GMT date, hashes the empty body, builds the Authorization header
 * in SignatureHelper, and passes all three headers with the suffixed key to AdoKeyValueApi. The
 * date, hash and key that are sent must equal the ones that were signed, so each is computed once
 * and reused. The response is mapped through DataModel and comes back as an ApiResult, which
 * hasKey inspects.
 */
package org.galmero.physicianfinder.data.repository

import android.util.Base64
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.galmero.networking.api.AdoKeyValueApi
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.apidata.AdoKeyValueResponse
import org.galmero.physicianfinder.data.model.config.AdoKeyValueEnvironmentConfig
import org.galmero.physicianfinder.ui.util.getCleanedAppVersion
import org.galmero.physicianfinder.ui.util.isLocalVersionAtLeast

class AdoKeyValueRepository(
    private val adoKeyValueAPI: AdoKeyValueApi,
    private val responseToApiResultMapper: DataModel,
    private val adoKeyValueEnvironmentConfig: AdoKeyValueEnvironmentConfig
) : AdoKeyValueStore {
    // For GET, content hash is hash of empty string
    companion object SignatureHelper {
        private const val ADO_KEY = "AndroidMinVersion"
        private const val TAG = "getAdoKeyValue"

        private fun buildSignature(
            date: String,
            content: String,
            key: String,
            interimUrl: String,
            secret: String,
            cred: String
        ): String {
            // Fields follow the order named in SignedHeaders in the result: date first, then
            // interimUrl in the host slot, then the body hash. The path is /kv/ plus the suffixed
            // key.
            val stringToSign = "GET\n/kv/$key\n$date;$interimUrl;$content"

            // The secret is stored as Base64 and decoded here to the raw HMAC key bytes; malformed
            // Base64 makes decode throw IllegalArgumentException.
            val keyBytes = Base64.decode(secret, Base64.NO_WRAP)
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(keyBytes, "HmacSHA256"))
            val signatureBytes = mac.doFinal(stringToSign.toByteArray(Charsets.UTF_8))
            // NO_WRAP keeps the encoded signature on one line so it fits inside a single header
            // value.
            val signature = Base64.encodeToString(signatureBytes, Base64.NO_WRAP)

            return "HMAC-SHA256 Credential=${cred}&SignedHeaders=x-ms-date;host;x-ms-content-sha256&Signature=$signature"
        }

        fun emptyBodyHash(): String {
            val digest = "".toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(computeDigest(body = digest), Base64.NO_WRAP)
        }

        private fun computeDigest(type: String = "SHA-256", body: ByteArray): ByteArray {
            val md = MessageDigest.getInstance(type)
            return md.digest(body)
        }
    }

    // A failed lookup does not block; only a fetched minimum version that is missing or not met does
    override suspend fun hasKey(key: String): Boolean {
        val response = getKeyValue(ADO_KEY)
        if (response is ApiResult.Success) {
            val minVersion = response.data.value
            if (minVersion.isNullOrEmpty() || !minVersion.isLocalVersionAtLeast(getCleanedAppVersion())) {
                return false
            }
        }
        return true
    }

    override suspend fun getKeyValue(key: String): ApiResult<AdoKeyValueResponse> =
        ApiCallRunner.execute(TAG) {
            // Locale.US keeps day and month names in English whatever the device locale is; this
            // same string is both signed and sent as x-ms-date.
            val date = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss zz", Locale.US)
                .withZone(ZoneId.of("GMT"))
                .format(Instant.now())

            val contentHash = SignatureHelper.emptyBodyHash()
            val authorization = SignatureHelper.buildSignature(
                date = date,
                content = contentHash,
                key = key + adoKeyValueEnvironmentConfig.keySuffix,
                interimUrl = adoKeyValueEnvironmentConfig.interimUrl,
                secret = adoKeyValueEnvironmentConfig.secret,
                cred = adoKeyValueEnvironmentConfig.cred
            )

            // toApiResult maps the raw response through DataModel, and the lambda rewraps the
            // mapped value as ApiResult.Success.
            ApiCallRunner.flatMap(
                toApiResult(
                    adoKeyValueAPI.fetchAdoKeyValue(
                        key = key + adoKeyValueEnvironmentConfig.keySuffix,
                        xMsDate = date,
                        xMsContentSha256 = contentHash,
                        authorization = authorization
                    ),
                    responseToApiResultMapper
                )
            ) { ApiResult.Success(it) }
        }
}
