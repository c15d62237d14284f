/*
 * Supplies fixed composable lambdas for the special-characters password rule in unmet and met
 * styles, and a green check icon for animated visibility content.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.Silver
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Object properties are created once, so callers get the same lambda instances across
 * recompositions.
 */
object PasswordRequirementBulletPointSingletons {
    /**
     * Omits visible, so the bullet's default applies.
     */
    val invalidSpecialCharactersContent: @Composable () -> Unit = {
        PasswordRequirementBulletPoint(
            color = Silver,
            labelRes = R.string.galmero_special_characters
        )
    }

    /**
     * Same label as the unmet variant; only visibility and color differ.
     */
    val validSpecialCharactersContent: @Composable () -> Unit = {
        PasswordRequirementBulletPoint(
            visible = true,
            color = colorResource(R.color.valid_input_field_green),
            labelRes = R.string.galmero_special_characters
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
     * content.
     */
    val validIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = stringResource(id = R.string.input_field_valid),
            modifier = Modifier.size(getDimens().statusIconSize),
            tint = colorResource(R.color.valid_input_field_green)
        )
    }
}
