/*
 * Retrofit calls for scheduling: creating patients, listing insurance carriers and their plans,
 * reading provider schedules and booking appointments. Most operations come in pairs: one sends no
 * Authorization header of its own, and an Auth variant takes it as an explicit argument. Provider
 * schedules can be read through three paths (v1.1, unversioned, trailing slash), and only the v1.1
 * forms send patientType. Dates are plain strings, so their format is whatever the caller builds.
 * Appointment responses are typed as Any, so the configured converter decides what untyped
 * structure the body becomes.
 */
package org.galmero.networking.api

import org.galmero.physicianfinder.data.model.schedulingapi.InsuranceCarrier
import org.galmero.physicianfinder.data.model.schedulingapi.InsurancePlan
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleResponse
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientappointment.PatientAppointmentRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each Auth method repeats the path and query names of its header-less twin by hand. Editing one
 * path or query name therefore leaves the other unchanged unless both are edited.
 */
interface SchedulingApi {

    // POST /scheduling/patients
    @POST("scheduling/patients")
    suspend fun createPatient(@Body request: PatientInfoRequest): Response<PatientInfoResponse>

    // GET /scheduling/insuranceplans?id=<carrierId>
    @GET("scheduling/insuranceplans")
    suspend fun getInsurancePlans(@retrofit2.http.Query("id") id: String): Response<List<InsurancePlan>>

    // GET /scheduling/insurancecarriers
    @GET("scheduling/insurancecarriers")
    suspend fun getInsuranceCarriers(): Response<List<InsuranceCarrier>>

    // POST /scheduling/appointments/v1.1
    @POST("scheduling/appointments/v1.1")
    suspend fun createAppointmentV11(@Body request: PatientAppointmentRequest): Response<Any>

    // GET /scheduling/providers/schedules/v1.1?providerId=<ProviderId>&startDate=<date>&endDate=<date>&patientType=<PatientType>
    @GET("scheduling/providers/schedules/v1.1")
    suspend fun getProviderSchedules(
        @retrofit2.http.Query("providerId") providerId: String,
        @retrofit2.http.Query("startDate") startDate: String,
        @retrofit2.http.Query("endDate") endDate: String,
        @retrofit2.http.Query("patientType") patientType: String
    ): Response<ScheduleResponse>

    // Versions with explicit Authorization header
    @GET("scheduling/insurancecarriers")
    suspend fun getInsuranceCarriersAuth(
        @Header("Authorization") authorization: String
    ): Response<List<org.galmero.physicianfinder.data.model.schedulingapi.InsuranceCarrier>>

    /**
     * This uses the same path and body type as createPatient. The fully qualified
     * PatientInfoRequest is the class imported above, so both calls accept the same objects.
     */
    @POST("scheduling/patients")
    suspend fun createPatientAuth(
        @Header("Authorization") authorization: String,
        @Body request: org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoRequest
    ): Response<PatientInfoResponse>

    /**
     * This matches getProviderSchedules, including the v1.1 path and the patientType query, with
     * the Authorization header added as the first argument.
     */
    @GET("scheduling/providers/schedules/v1.1")
    suspend fun getProviderSchedulesAuth(
        @Header("Authorization") authorization: String,
        @retrofit2.http.Query("providerId") providerId: String,
        @retrofit2.http.Query("startDate") startDate: String,
        @retrofit2.http.Query("endDate") endDate: String,
        @retrofit2.http.Query("patientType") patientType: String
    ): Response<ScheduleResponse>

    /**
     * This mirrors getInsurancePlans: the carrier id goes in the id query parameter, and the
     * result is the same InsurancePlan list type, written fully qualified.
     */
    @GET("scheduling/insuranceplans")
    suspend fun getInsurancePlansAuth(
        @Header("Authorization") authorization: String,
        @retrofit2.http.Query("id") id: String
    ): Response<List<org.galmero.physicianfinder.data.model.schedulingapi.InsurancePlan>>

    // Provider schedules without version suffix
    @GET("scheduling/providers/schedules")
    suspend fun getProviderSchedulesList(
        @Header("Authorization") authorization: String,
        @retrofit2.http.Query("providerId") providerId: String,
        @retrofit2.http.Query("startDate") startDate: String,
        @retrofit2.http.Query("endDate") endDate: String
    ): Response<ScheduleResponse>

    // Provider schedules endpoint with trailing slash before query
    @GET("scheduling/providers/schedules/")
    suspend fun getProviderSchedulesSlash(
        @retrofit2.http.Query("providerId") providerId: String,
        @retrofit2.http.Query("startDate") startDate: String,
        @retrofit2.http.Query("endDate") endDate: String
    ): Response<ScheduleResponse>

    // Create appointment without explicit Authorization header
    @POST("scheduling/appointments")
    suspend fun createAppointment(
        @Body request: PatientAppointmentRequest
    ): Response<Any>

    // Create appointment with explicit Authorization header
    @POST("scheduling/appointments")
    suspend fun createAppointmentAuth(
        @Header("Authorization") authorization: String,
        @Body request: PatientAppointmentRequest
    ): Response<Any>

    // Version 1.1 create appointment with explicit Authorization header
    @POST("scheduling/appointments/v1.1")
    suspend fun createAppointmentV11Auth(
        @Header("Authorization") authorization: String,
        @Body request: PatientAppointmentRequest
    ): Response<Any>
}
