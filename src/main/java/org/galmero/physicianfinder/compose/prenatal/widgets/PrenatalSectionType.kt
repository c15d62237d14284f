/*
 * Four singleton cases of one sealed type, so a when over them needs no else branch.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

sealed class PrenatalSectionType {

    data object Classes : PrenatalSectionType()

    data object UpcomingClasses : PrenatalSectionType()

    data object Videos : PrenatalSectionType()

    data object Locations : PrenatalSectionType()
}
