/*
 * Two result states, each paired with a readable label string.
 */
package org.galmero.physicianfinder.data.model.sharecare

enum class RealAgeResultStatus(val label: String) {
    COMPLETE("Complete"),
    NOT_COMPLETE("Not Complete")
}
