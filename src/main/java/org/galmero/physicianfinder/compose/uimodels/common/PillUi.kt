package org.galmero.physicianfinder.compose.uimodels.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

/**
 * Data class for pill UI information
 * @param text the text of the pill
 * @param isActive flag for the selected state of the pill
 * @param tagName identifies the pill
 * @param activeColor the active background color
 * @param inactiveColor the inactive background color
 * @param fontSize the text size
 * @param fontWeight the text weight
 * @param borderWidth the pill border width
 */
@ConsistentCopyVisibility
data class PillUi internal constructor(
    val text: String,
    val isActive: Boolean = false,
    val tagName: String = "",
    val activeColor: Color = GalmeroColorPalette.purpleLight,
    val inactiveColor: Color = GalmeroColorPalette.white,
    val borderColor: Color = GalmeroColorPalette.purpleLight,
    val fontSize: TextUnit = 14.sp,
    val fontWeight: FontWeight = FontWeight.Normal,
    val borderWidth: Dp = 1.dp,
    val icon: Int? = null,
    val iconActiveTint: Color? = null,
    val iconInactiveTint: Color? = null,
    val pillType: PillType = PillType.UNDETERMINED,
    var handler: Trigger? = null
)
