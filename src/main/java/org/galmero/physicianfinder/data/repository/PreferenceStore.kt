/*
 * Suspending key-value preference contract with Boolean reads that take a default and generic
 * reads that take a KClass. Each setter accepts a nullable value and returns a Boolean.
 */
package org.galmero.physicianfinder.data.repository

import kotlin.reflect.KClass

interface PreferenceStore {

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean

    suspend fun setBoolean(key: String, value: Boolean?): Boolean

    suspend fun <T> setValue(key: String, value: T?): Boolean

    suspend fun <T : Any> getValue(key: String, kClass: KClass<T>): T?
}
