/*
 * Draws a stateless labelled checkbox: a Material Checkbox and a styled Text side by side in one
 * vertically centred Row. The caller owns the checked state and must pass the new value back in
 * after onCheckedChange fires, since nothing here stores it.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography

@Composable
fun GalmeroCheckBox(
    modifier: Modifier = Modifier,
    text : String,
    fontSize : TextUnit = 14.sp,
    fontFamily : FontFamily = GalmeroTypography.workSansFamily,
    fontWeight : FontWeight = FontWeight.Normal,
    fontStyle : FontStyle = FontStyle.Normal,
    letterSpacing :TextUnit =  0.03f.em,
    color : Color =  GalmeroColorPalette.purpleLight,
    checked : Boolean,
    onCheckedChange: (Boolean) -> Unit = {}
) {

    // The whole Row is clickable, so tapping the label also toggles. It reports the inverse of the
    // current value, so checked = true sends false. The default onCheckedChange does nothing, so
    // without a handler taps change nothing.
    Row(modifier = modifier.clickable(onClick = {
        onCheckedChange(!checked)
    }), verticalAlignment = Alignment.CenterVertically) {
        // The box gets the same callback, so tapping it directly also reports the toggled value.
        // Its checked colour is fixed to purpleLight, and the color parameter tints only the
        // label.
        Checkbox(
           checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = GalmeroColorPalette.purpleLight)
        )
        // Every font parameter goes into one TextStyle, while color is passed to Text on its own.
        Text(
            text = text,
            color = color,
            style = TextStyle(fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing),

        )
    }

}
