/*
 * Declares a switch that turns analytics collection on or off.
 */
package org.galmero.physicianfinder.data.repository

interface AnalyticsToggle {
    fun setEnabled(enable: Boolean)
}
