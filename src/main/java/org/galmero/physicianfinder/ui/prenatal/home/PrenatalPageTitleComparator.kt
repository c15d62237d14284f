/*
 * Orders care response items by the itemName of their page's search card. When the page or card is
 * missing, the key is null, which compareValues sorts first.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import org.galmero.physicianfinder.data.model.prenatal.PrenatalCareResponseItem

class PrenatalPageTitleComparator : Comparator<PrenatalCareResponseItem> {

    override fun compare(o1: PrenatalCareResponseItem, o2: PrenatalCareResponseItem): Int {
        val first = o1.page?.globalSearchCard?.itemName
        val second = o2.page?.globalSearchCard?.itemName

        return compareValues(first, second)
    }

}
