package org.galmero.physicianfinder.ui

/**
 * A screen to open once the user has signed in to the patient portal.
 */
enum class PendingNavigation {
    RecentVisits
}
