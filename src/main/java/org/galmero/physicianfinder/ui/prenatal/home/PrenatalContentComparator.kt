/*
 * Orders prenatal content items by their itemName through compareValues, for sorting lists by
 * name.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.data.model.prenatal.PrenatalContent

class PrenatalContentComparator : Comparator<PrenatalContent> {
    override fun compare(o1: PrenatalContent, o2: PrenatalContent): Int {
        return compareValues(o1.itemName, o2.itemName)
    }

}
