/*
 * Orders prenatal locations by their name's natural ordering; equal names compare as 0, leaving
 * their relative order to the caller's sort.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/**
 * Comparator for sorting by location name.
 */
class LocationNameComparator : Comparator<PrenatalLocationUI> {
    override fun compare(o1: PrenatalLocationUI, o2: PrenatalLocationUI): Int {
        return compareValues(o1.name, o2.name)
    }
}
