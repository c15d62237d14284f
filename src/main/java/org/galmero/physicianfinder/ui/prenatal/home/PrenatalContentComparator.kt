package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.data.model.prenatal.PrenatalContent

/**
 * Orders content by itemName. compareValues places a null before any non-null value.
 */
class PrenatalContentComparator : Comparator<PrenatalContent> {
    override fun compare(p0: PrenatalContent, p1: PrenatalContent): Int {
        return compareValues(p0.itemName, p1.itemName)
    }

}
