/*
 * Supplies the back-arrow icon lambda for the wayfinding sheet header, sized from
 * getDimens().iconSize and tinted dark grey, with a localized content description so screen
 * readers announce it.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * As a val in an object, the lambda is created once and the same instance is shared by every
 * caller.
 */
object WayfindingSheetHeaderComposables {

    /**
     * Back icon content
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.arrow_left
            ),
            contentDescription = stringResource(id = R.string.cd_wayfinding_back),
            modifier = Modifier.size(getDimens().iconSize),
            tint = GalmeroColorPalette.darkGrey
        )
    }

}
