package com.brivitra.patientengagement.core.compose

import android.content.Context
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brivitra.patientengagement.core.session.IPETheme

/**
 * A switch in the organization's tint that only shows [checked]: the row it stands in handles the
 * tap.
 */
@Composable
fun MyChartToggleSwitch(context: Context, checked: Boolean, themedContext: IPETheme) {
    val tint = Color(themedContext.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR))
    Switch(
        checked = checked,
        onCheckedChange = null,
        colors = SwitchDefaults.colors(checkedThumbColor = tint, checkedTrackColor = tint),
    )
}
