package org.galmero.physicianfinder.service

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A helper class for processing success listeners from the
 * FusedLocationProviderClient.
 */
@Suppress("UNCHECKED_CAST")
internal class FunctionSuccessListener<T>(private val function: (T) -> Unit) : OnSuccessListener<T?> {
    /**
     * Casts away nullability so a null location reaches function as T.
     */
    override fun onSuccess(result: T?) = function(result as T)
}
