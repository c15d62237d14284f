/*
 * Orders unearned badges by ascending zOrder; compareValues puts a null badge or null zOrder
 * first.
 */
package org.galmero.physicianfinder.ui.prenatal.badges

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

class UnearnedBadgesComparator : Comparator<BadgeItem> {
    override fun compare(o1: BadgeItem?, o2: BadgeItem?): Int {
        return compareValues(o1?.zOrder, o2?.zOrder)
    }
}
