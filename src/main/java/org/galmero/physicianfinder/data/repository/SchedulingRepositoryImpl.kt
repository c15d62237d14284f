/*
 * Fetches provider schedules and insurance data, posts patient info and appointments through the
 * injected scheduling API, and builds a scheduling web URL. Each network call first asks
 * buildBasicAuthHeader for a header based on the selected environment. A non-empty header sends
 * the request to the authenticated endpoint variant; an empty one sends it to the plain variant.
 * Schedule and appointment calls use the newer endpoints only when the caller asks for them and a
 * feature flag is on. Results run inside ApiCallRunner and are converted by toApiResult with the
 * injected DataModel.
 */
package org.galmero.physicianfinder.data.repository

import android.net.Uri
import android.util.Base64
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.networking.api.SchedulingApi
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.schedulingapi.InsuranceCarrier
import org.galmero.physicianfinder.data.model.schedulingapi.InsurancePlan
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleResponse
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientappointment.PatientAppointmentRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoResponse
import retrofit2.Response
import timber.log.Timber

/**
 * Implementation of SchedulingRepository with dual API support (v1.0 and v1.1).
 *
 * Requests use Basic Auth when credentials exist for the selected environment.
 */
class SchedulingRepositoryImpl : SchedulingRepository, KoinComponent {
  private val apiService: SchedulingApi by inject()
  private val responseHandler: DataModel by inject()
  private val environment: EnvironmentProvider by inject()
  private val urlConfig: ProviderRepository by inject()

  /**
   * Returns an empty string only when both credentials are null or blank; callers turn that into
   * null with takeIf to pick the plain endpoint. Otherwise it Base64-encodes "username:password"
   * as UTF-8, and NO_WRAP keeps the header value on one line.
   */
  private suspend fun buildBasicAuthHeader(): String {
    val (username, password) = getCredentials()
    if (username.isNullOrBlank() && password.isNullOrBlank()) return ""
    val raw = "$username:$password"
    val encoded = Base64.encodeToString(raw.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    return "Basic $encoded"
  }

  /**
   * Uses the older endpoints, which take no patient type. This path serves both direct v1.0
   * requests and the fallback from fetchSchedulesV1_1.
   */
  private suspend fun fetchSchedulesV1(providerId: String, startDate: String, endDate: String): Response<ScheduleResponse> {
    val basicAuth = buildBasicAuthHeader().takeIf { it.isNotEmpty() }
    return basicAuth?.let { authHeader ->
      apiService.getProviderSchedulesList(authHeader, providerId, startDate, endDate)
    } ?: apiService.getProviderSchedulesSlash(
      providerId,
      startDate,
      endDate
    )
  }

  private suspend fun fetchSchedulesV1_1(
    providerId: String,
    startDate: String,
    endDate: String,
    patientType: PatientType
  ): Response<ScheduleResponse> {
    // If the v1.1 call throws or returns a non-successful status, the code logs the failure and
    // makes a second request through fetchSchedulesV1. A failed v1.1 attempt therefore costs two
    // round trips, and the caller only sees the v1.0 result.
    try {
      val basicAuth = buildBasicAuthHeader().takeIf { it.isNotEmpty() }
      val response = basicAuth?.let {
        apiService.getProviderSchedulesAuth(it, providerId, startDate, endDate, patientType.value)
      } ?: apiService.getProviderSchedules(providerId, startDate, endDate, patientType.value)
      if (response.isSuccessful) return response
    } catch (e: Exception) {
      Timber.e("Get schedules for v1.1 failed, falling back to v1.0: ${e.message}")
    }
    return fetchSchedulesV1(providerId, startDate, endDate)
  }

  private suspend fun fetchAppointmentV1(request: PatientAppointmentRequest): Response<Any> {
    val basicAuth = buildBasicAuthHeader().takeIf { it.isNotEmpty() }
    return basicAuth?.let { apiService.createAppointmentAuth(it, request) } ?: apiService.createAppointment(request)
  }

  private suspend fun fetchAppointmentV1_1(request: PatientAppointmentRequest): Response<Any> {
    val basicAuth = buildBasicAuthHeader().takeIf { it.isNotEmpty() }
    return basicAuth?.let { apiService.createAppointmentV11Auth(it, request) } ?: apiService.createAppointmentV11(request)
  }

  override suspend fun postPatientInfo(request: PatientInfoRequest): ApiResult<PatientInfoResponse> {
    // Building the header inside the runner block lets any failure there be handled the same way
    // as a failing request.
    return ApiCallRunner.execute("postPatientInfo") {
      val basicAuth = buildBasicAuthHeader().takeIf { it.isNotEmpty() }
      val response = basicAuth?.let {
        apiService.createPatientAuth(it, request)
      } ?: apiService.createPatient(request)
      toApiResult(response, responseHandler)
    }
  }

  override suspend fun getInsurancePlans(payerId: String): ApiResult<List<InsurancePlan>> {
    return ApiCallRunner.execute("getInsurancePlans") {
      val basicAuth = buildBasicAuthHeader().takeIf { it.isNotEmpty() }
      val response = basicAuth?.let {
        apiService.getInsurancePlansAuth(it, payerId)
      } ?: apiService.getInsurancePlans(payerId)
      toApiResult(response, responseHandler)
    }
  }

  override suspend fun getInsuranceCarriers(): ApiResult<List<InsuranceCarrier>> {
    return ApiCallRunner.execute("getInsuranceCarriers") {
      val basicAuth = buildBasicAuthHeader().takeIf { it.isNotEmpty() }
      val response = basicAuth?.let {
        apiService.getInsuranceCarriersAuth(it)
      } ?: apiService.getInsuranceCarriers()
      toApiResult(response, responseHandler)
    }
  }

  override suspend fun getSchedules(
    providerId: String,
    startDate: LocalDate,
    endDate: LocalDate,
    patientType: PatientType?,
    useV1_1: Boolean
  ): ApiResult<ScheduleResponse> {
    return ApiCallRunner.execute("getSchedules") {
      // ISO_LOCAL_DATE writes year-month-day with a zero-padded month and day, so the fifth day of
      // March becomes "...-03-05".
      val formatter = DateTimeFormatter.ISO_LOCAL_DATE
      val start = startDate.format(formatter)
      val end = endDate.format(formatter)

      // Both conditions must hold: with useV1_1 true but the flag off, the older endpoint is used.
      // A null patientType defaults to NEW.
      val response = if (useV1_1 && FeatureFlags.BookingNewVsEstablished.isActive) {
        fetchSchedulesV1_1(providerId, start, end, patientType ?: PatientType.NEW)
      } else {
        fetchSchedulesV1(providerId, start, end)
      }

      toApiResult(response, responseHandler)
    }
  }

  override suspend fun getMyChartSchedulingUrl(
    npid: String?,
    visitTypes: List<Int>?,
    schedulingUrl: String?
  ): String {
    val baseUrl = urlConfig.getSchedulingBaseUrl()
    // clearQuery drops any query already on the base URL, so only the parameters added below
    // appear in the result.
    val builder = Uri.parse(baseUrl).buildUpon().clearQuery()

    if (!schedulingUrl.isNullOrBlank()) {
      Timber.d("GetSchedulingURL | using provided url params...")
      // Use provided scheduling URL parameters
      val parsed = schedulingUrl.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
      // Copies every query parameter from schedulingUrl onto the base URL and keeps repeated keys
      // as separate entries. The scheme, host and path of schedulingUrl are not used; only the
      // base URL's are kept.
      parsed
        ?.let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameters(it) } }
        .orEmpty()
        .forEach { (key, values) -> values.forEach { value -> builder.appendQueryParameter(key, value) } }
    } else {
      Timber.d("GetSchedulingURL | generating url params...")
      // Generate new scheduling URL with parameters
      if (!visitTypes.isNullOrEmpty()) {
        // For visitTypes [1, 4], the value passed in is "1,4". Empty or null lists add no vt
        // parameter, and a blank npid adds no id.
        builder.appendQueryParameter("vt", visitTypes.joinToString(","))
      }
      if (!npid.isNullOrBlank()) {
        builder.appendQueryParameter("id", npid)
      }
    }

    val urlWithParams = builder.build().toString()
    Timber.d("GetSchedulingURL | MyChart Scheduling URL: $urlWithParams")
    return urlWithParams
  }

  override suspend fun postPatientAppointment(
    request: PatientAppointmentRequest,
    useV1_1: Boolean
  ): ApiResult<Any> {
    return ApiCallRunner.execute("postPatientAppointment") {
      // Gated the same way as getSchedules, but with no fallback: a failing v1.1 appointment post
      // is returned as is.
      val response = if (useV1_1 && FeatureFlags.BookingNewVsEstablished.isActive) {
        fetchAppointmentV1_1(request)
      } else {
        fetchAppointmentV1(request)
      }
      toApiResult(response, responseHandler)
    }
  }

  /**
   * JvmName gives this getter a different name in the JVM bytecode. It always returns the injected
   * provider.
   */
  @JvmName("selectedEnvironment")
  private fun getEnvironment(): EnvironmentProvider {
    return environment
  }

  /**
   * Returns credentials only for QA6 and QA7. Every other environment type gets a pair of nulls,
   * which makes buildBasicAuthHeader return an empty string, so those requests go out without an
   * Authorization header.
   */
  private fun getCredentials(): Pair<String?, String?> {
    val environmentInfo = getEnvironment().selectedConfig

    return when (environmentInfo.environmentType) {
      EnvironmentType.QA6, EnvironmentType.QA7 -> {
        val basicAuthUsername = "mobile"
        val basicAuthPassword = "YOUR_BASIC_AUTH_PASSWORD"
        return Pair(basicAuthUsername, basicAuthPassword)
      }
      else -> {
        return Pair(null, null)
      }
    }
  }
}
