/*
 * Holds fixed composable lambdas for the recently saved edit layout: a white trash icon with an
 * empty content description, and two rows that render the first entry of siteDetails or poiDetails
 * with an onDelete that does nothing.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.wayfinding.poiDetails
import org.galmero.physicianfinder.compose.wayfinding.siteDetails

/**
 * Composable lambdas used by the recently saved edit layout
 */
object RecentlySavedEditComposables {

    /**
     * Trash can icon
     */
    val trashIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.trash_can),
            contentDescription = "",
            tint = GalmeroColorPalette.white
        )
    }

    /**
     * Layout showing the first site detail item
     */
    val savedListContent: @Composable () -> Unit = {
        RecentlySavedEditLayout(
            item = siteDetails.first(),
            onDelete = {}
        )
    }

    /**
     * Same layout as savedListContent but fed from poiDetails; first() throws
     * NoSuchElementException if that list is empty.
     */
    val defaultListContent: @Composable () -> Unit = {
        RecentlySavedEditLayout(
            item = poiDetails.first(),
            onDelete = {}
        )
    }

}
