package org.galmero.physicianfinder.data.repository

import java.time.LocalDate
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.schedulingapi.InsuranceCarrier
import org.galmero.physicianfinder.data.model.schedulingapi.InsurancePlan
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleResponse
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientappointment.PatientAppointmentRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoResponse

/**
 * Repository interface for scheduling operations.
 */
interface SchedulingRepository {

    suspend fun postPatientInfo(
        request: PatientInfoRequest
    ): ApiResult<PatientInfoResponse>

    /**
     * Plans are fetched per carrier, so a carrier must be chosen before its plans can be listed.
     */
    suspend fun getInsurancePlans(
        carrierId: String
    ): ApiResult<List<InsurancePlan>>

    suspend fun getInsuranceCarriers(): ApiResult<List<InsuranceCarrier>>

    /**
     * Leaving out the last two arguments requests new-patient schedules on the v1.1 path. Kotlin
     * keeps these defaults on the interface, and overriding implementations cannot redeclare them,
     * so changing them here changes every caller that omits them.
     */
    suspend fun getSchedules(
        providerId: String,
        startDate: LocalDate,
        endDate: LocalDate,
        patientType: PatientType? = PatientType.NEW,
        useV1_1: Boolean = true
    ): ApiResult<ScheduleResponse>

    /**
     * Fetches the MyChart scheduling URL for a physician.
     *
     * @param npid                   NPI of the physician
     * @param visitTypes             visit type IDs from the request
     * @param providedSchedulingUrl  optional scheduling URL supplied by the caller
     */
    suspend fun getMyChartSchedulingUrl(
        npid: String?,
        visitTypes: List<Int>?,
        providedSchedulingUrl: String? = null
    ): String?

    suspend fun postPatientAppointment(
        request: PatientAppointmentRequest,
        useV1_1: Boolean = true
    ): ApiResult<Any>
}
