/*
 * Returns the fallback when it is non-null, otherwise the primary.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

internal class StringFallbackCombiner {
    suspend operator fun invoke(primary: String, fallback: String?): String {
        return fallback ?: primary
    }
}
