package org.galmero.physicianfinder.compose.prenatal.widgets

/**
 * Sealed, so a `when` over the tabs must cover all four.
 */
sealed class PrenatalTab2 {

    data object Classes : PrenatalTab2()

    data object UpcomingClasses : PrenatalTab2()

    data object Videos : PrenatalTab2()

    data object Locations : PrenatalTab2()
}
