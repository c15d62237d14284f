/*
 * Groups the background color, message text style, outlined border stroke and two resource ids
 * that set one button's look.
 */
package org.galmero.physicianfinder.compose.home.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class MyChartButtonState(
    val backgroundColor: Color,
    val messageTextStyle: TextStyle,
    val outlinedBorderStroke: BorderStroke,
    val ctaResId: Int,
    val buttonResId: Int,
)
