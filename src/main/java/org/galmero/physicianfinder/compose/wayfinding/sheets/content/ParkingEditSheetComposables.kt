/*
 * Holds two reusable composable lambdas for the parking edit sheet. One is a trash icon with a
 * localized content description. The other is a preview that renders ParkingEditSheetLayout with
 * mock parking data.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import org.galmero.physicianfinder.compose.resources.deleteIconSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.wayfinding.provideMockParkingSheetDataState

object ParkingEditSheetComposables {

    /**
     * The painter, description and size are resolved each time the lambda runs inside a
     * composition, with the size read from getDimens().
     */
    val trashIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_trash),
            contentDescription = stringResource(R.string.cd_wayfinding_parking_delete_cta),
            modifier = Modifier.size(getDimens().deleteIconSize)
        )
    }

    /**
     * The layout gets its state from provideMockParkingSheetDataState rather than live data, so it
     * suits previews only.
     */
    val editSheetPreview: @Composable () -> Unit = {
        ParkingEditSheetLayout(
            state = provideMockParkingSheetDataState()
        )
    }
}
