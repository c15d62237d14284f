/*
 * Draws a bordered, rounded table from an MPJTableUI: one header cell on an accent band, then one
 * row for each distinct row value in the table's matrix. PrenatalTableLayout groups the matrix
 * cells by row and passes each cell to the private TableCell, which sizes the cell by Row weight
 * and gives it its own border and padding. The whole table sits inside
 * MpjGamificationInteractionsWrapper with tracking disabled, and nothing is drawn when the table
 * is null.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.prenatal.mpj.MpjGamificationInteractionsWrapper
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.Ivory
import org.galmero.physicianfinder.compose.resources.Lavender
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTableUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.filterNotNullValues

/**
 * Lays out the table. limitToColumns trims each row to the table's columns count, and onEvent is
 * only passed through to the wrapper.
 */
@Composable
fun PrenatalTableLayout(
    modifier: Modifier = Modifier,
    limitToColumns: Boolean = false,
    table: MPJTableUI? = null,
    onEvent: (MpjUiEvent) -> Unit = {},
) {
    // A null table ends here, so the composable emits nothing at all.
    table?.let {
        // One radius feeds both the border shape and the clip, so the ivory background is cut to
        // the same rounded outline that the border draws.
        val cornerRadius = getDimens().cornerRadius

        // Tracking stays off; only the item id reaches the wrapper.
        MpjGamificationInteractionsWrapper(
            enabled = false,
            itemId = it.itemId,
            onEvent = onEvent,
        ) {
            Column(
                modifier = modifier
                    .applyPadding(it.padding)
                    .applyFsTag(it.uiTag)
                    .border(
                        width = getDimens().borderWidth,
                        color = GalmeroColorPalette.accent,
                        shape = RoundedCornerShape(cornerRadius),
                    )
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(color = Ivory)
            ) {
                Column {
                    // Header row
                    Row(modifier = Modifier.background(GalmeroColorPalette.accent)) {
                        // The header is the only weighted child in its Row, so it takes the whole
                        // band, and a missing header shows as an empty accent strip.
                        TableCell(
                            text = it.header ?: "",
                            weight = 1f,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = workSansFamily,
                                lineHeight = 25.6.sp,
                            ),
                        )
                    }

                    // groupBy keeps keys in the order they are first seen, so rows appear in the
                    // order their row value first occurs in the matrix, not sorted by value. For
                    // example, row values 2, 1, 2 give row 2 with two cells above row 1 with one
                    // cell.
                    val rowsMap = it.matrix.groupBy { cell -> cell.row }.filterNotNullValues()

                    rowsMap.forEach { (_, cellList) ->

                        val parentWeight = 1f / cellList.size

                        // Each cell weighs 1 / cellList.size, for example 0.25 for four cells. Row
                        // shares space by the weights relative to each other, so equal weights
                        // split the full row width evenly even when fewer cells are drawn.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            cellList.forEachIndexed { index, cell ->
                                if (limitToColumns) {
                                    // When in the flexible column mode, show the maximum number set
                                    val columns = it.columns
                                    // Only cells whose position in the row is below columns are
                                    // drawn. With columns = 2 and four cells, indices 0 and 1 show
                                    // and the rest are dropped.
                                    if (columns != null && index < columns) {
                                        TableCell(
                                            text = cell.value.toString(),
                                            weight = parentWeight,
                                            modifier = Modifier.applyFsTag(cell.uiTag),
                                        )
                                    }
                                } else {
                                    TableCell(
                                        text = cell.value.toString(),
                                        weight = parentWeight,
                                        modifier = Modifier.applyFsTag(cell.uiTag),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reusable component to display each cell of the Table.
 *
 * @param text - Each Cell value to be displayed.
 * @param modifier
 * @receiver [RowScope] - Generic Row scope is needed to apply weight to each cell.
 * @param weight - Weight for each individual cell
 * @param style - [TextStyle] - Style used for rendering each cell
 */
@Composable
private fun RowScope.TableCell(
    text: String,
    weight: Float,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(
        color = Lavender,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = workSansFamily,
        lineHeight = 25.6.sp,
    ),
) {
    // Weight sizes the cell inside its Row. The border comes before both paddings, so the text
    // sits inside its grid line, inset by cellPadding on every side plus borderWidth more at top
    // and bottom.
    Text(
        text = text,
        modifier = modifier
            .weight(weight = weight)
            .border(width = getDimens().cellBorderWidth, color = GalmeroColorPalette.accent)
            .padding(getDimens().cellPadding)
            .padding(horizontal = 0.dp, vertical = getDimens().borderWidth),
        style = style,
    )
}
