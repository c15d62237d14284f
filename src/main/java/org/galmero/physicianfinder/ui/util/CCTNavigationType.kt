/*
 * Distinguishes MyChartBooking navigation from the Unknown kind; the enum has no other values.
 */
package org.galmero.physicianfinder.ui.util

enum class CCTNavigationType {
    MyChartBooking,
    Unknown,
}
