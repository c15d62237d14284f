/*
 * Wraps a value with an expiry time in milliseconds, where -1 means it never expires.
 */
package org.galmero.physicianfinder.data.manager

data class CacheItem<T>(val expiration: Long, val data: T) {
    val isExpired: Boolean
        get() = expiration != -1L && expiration < System.currentTimeMillis()
}
