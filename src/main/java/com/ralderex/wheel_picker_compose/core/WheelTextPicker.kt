/*
 * Shows a list of strings as rows of a wheel picker. It passes the list size to WheelPicker as the
 * item count and draws each index it is asked for as a single-line Text.
 */
package com.ralderex.wheel_picker_compose.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
fun WheelTextPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    size: DpSize = DpSize(128.dp, 128.dp),
    texts: List<String>,
    rowCount: Int,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    indexMapping: (Int) -> Int? = { null }
) {
    // The content lambda indexes texts directly, so indices from WheelPicker must stay below
    // texts.size. The indexMapping default returns null for every index and is passed on
    // unchanged.
    WheelPicker(
        modifier = modifier,
        startIndex = startIndex,
        count = texts.size,
        rowCount = rowCount,
        size = size,
        selectorProperties = selectorProperties,
        indexMapping = indexMapping
    ) { index ->
        Text(
            text = texts[index],
            color = textColor,
            maxLines = 1,
            style = textStyle
        )
    }
}
