/*
 * Typed shortcuts to three component APIs. Nothing is cached here: each call looks the key up in
 * ComponentAPIProvider again, and the result is nullable.
 */
package com.brivitra.patientengagement.core.component.util

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI

fun getApplicationApi(): IApplicationComponentAPI? =
    ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)

fun getAuthenticationApi(): IAuthenticationComponentAPI? =
    ComponentAPIProvider.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)

fun getRefApi(): IMyChartRefComponentAPI? =
    ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

/**
 * The getter is renamed because the property's default JVM getter, getApplicationApi(), would
 * clash with the function of the same name. The other two properties are renamed for the same
 * reason.
 */
@get:JvmName("applicationApiProperty")
val applicationApi: IApplicationComponentAPI?
    get() = getApplicationApi()

@get:JvmName("authenticationApiProperty")
val authenticationApi: IAuthenticationComponentAPI?
    get() = getAuthenticationApi()

@get:JvmName("refApiProperty")
val refApi: IMyChartRefComponentAPI?
    get() = getRefApi()
