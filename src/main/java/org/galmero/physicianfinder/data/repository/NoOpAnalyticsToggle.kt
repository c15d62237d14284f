package org.galmero.physicianfinder.data.repository

/**
 * Satisfies AnalyticsToggle while ignoring every enable or disable request.
 */
class NoOpAnalyticsToggle: AnalyticsToggle {
    override fun setEnabled(enable: Boolean) { }
}
