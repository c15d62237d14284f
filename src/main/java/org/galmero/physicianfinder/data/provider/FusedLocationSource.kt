/*
 * Gives callers a way to obtain a FusedLocationProviderClient.
 */
package org.galmero.physicianfinder.data.provider

import com.google.android.gms.location.FusedLocationProviderClient

interface FusedLocationSource {
    fun getFusedLocationClient(): FusedLocationProviderClient
}
