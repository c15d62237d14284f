/*
 * Builds, on first use, a set of Retrofit instances that each point at a different base URL read
 * from ApiConfig but share one OkHttpClient and one Moshi. Every instance runs the same
 * interceptor chain, the FS interceptors and then logging, and uses the same converter list.
 * Because every value is lazy, ApiConfig is read only when a Retrofit is first requested, so its
 * settings must be in place by then.
 */
package org.galmero.networking.di

import com.fullstory.FS
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.galmero.networking.ApiConfig
import org.galmero.physicianfinder.data.repository.DateTimeAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkModule {

    /**
     * Shared by every Moshi converter, so DateTimeAdapter handles date fields the same way for all
     * services.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(DateTimeAdapter())
            .build()
    }

    private val loggingInterceptor: Interceptor by lazy {
        HttpLoggingInterceptor().apply {
            // Chosen once, on first use. BODY logs headers and full bodies, and NONE logs nothing,
            // so a later change to isDebug has no effect.
            level =
                if (ApiConfig.getInstance().isDebug)
                    HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
        }
    }
    /**
     * One client serves every Retrofit, so all of them share its connection pool and interceptors.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                // These are added before logging, so they sit outside it in the chain and see each
                // request first.
                FS.okhttp_addInterceptors(this)
            }
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Scalars comes first because Retrofit tries converters in order. String and primitive bodies
     * are handled as plain text, and only other types fall through to Moshi. Retrofit rejects a
     * base URL without a trailing slash, so the first access throws if apiUrl lacks one.
     */
    val apiRetrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().apiUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Set up the same way as apiRetrofit; only the base URL differs.
     */
    val userApiRetrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().userApiUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val userDataApiRetrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().userDataApiUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val tmssoRetrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().tmssoApiUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val pingRetrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().pingConfig.authUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val omniRetrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().omniConfig.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Uses the graph URL of msEntraConfig, while msEntraRetrofit below uses its auth URL.
     */
    val msEntraSecondaryRetrofit by lazy {
        Retrofit.Builder().client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().msEntraConfig.graphUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val msEntraRetrofit by lazy {
        Retrofit.Builder().client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().msEntraConfig.authUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }


    val wayfindingRetrofit by lazy {
        Retrofit.Builder().client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().wayfindingConfig.gozioDataUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    val adoKeyValueRetrofit by lazy {
        Retrofit.Builder().client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().adoKeyValueConfig.apiUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * The base URL is read only on first access; the cached instance never sees a later change to
     * shareCareConfig.
     */
    val shareCareRetrofit by lazy {
        Retrofit.Builder().client(okHttpClient)
            .baseUrl(ApiConfig.getInstance().shareCareConfig.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
