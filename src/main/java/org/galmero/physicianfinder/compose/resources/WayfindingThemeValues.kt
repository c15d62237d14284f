/*
 * Maps each wayfinding colour role to a palette colour through a getter, so every read returns the
 * palette value current at that moment. It also defines fixed bottom-sheet dimensions, plus fixed
 * sizes added to GalmeroDimens.
 */
package org.galmero.physicianfinder.compose.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The wayfinding screens' colour roles and sheet sizes, from the palette (GalmeroColorPalette.kt).
 */
val ImageBorderColor: Color get() = Cloud
val LocationNameTextColor: Color get() = Deep_Blue
val LocationDetailTextColor: Color get() = Lilac
val LocationDistanceTextColor: Color get() = Lilac
val SheetBackground: Color get() = White
/**
 * Resolves to the same colour as SheetBackground, but the two are separate getters, so editing one
 * leaves the other unchanged.
 */
val SheetBackgroundColor: Color get() = White
val cardBackgroundColor: Color get() = White
val cardBorderColor: Color get() = Cloud
val linkBorderColor: Color get() = Ink
val detailTextColor: Color get() = LightGrey
val endButtonColor: Color get() = Silver
val stepBackgroundColor: Color get() = Purple_500
val textHint: Color get() = Pale_grey

/** Sizes of the wayfinding bottom sheet: its drag handle and its stop heights. */
object sizes {
    val spacing: Dp = 8.dp
    val handleWidth: Dp = 32.dp
    val handleHeight: Dp = 4.dp
    val sheetMinimizedHeight: Dp = 96.dp
    val sheetMinimizedHeightResults: Dp = 140.dp
    val sheetSlightlyExpandedHeight: Dp = 320.dp
    val sheetSlightlyExpandedHeightDetail: Dp = 400.dp
}

/**
 * These getters ignore their GalmeroDimens receiver, so every instance yields the same fixed size;
 * an extension property has no backing field of its own.
 */
val GalmeroDimens.deleteIconSize: Dp get() = 24.dp
val GalmeroDimens.dialogImageHeight: Dp get() = 160.dp
val GalmeroDimens.filterSortItemSpacing: Dp get() = 48.dp
val GalmeroDimens.buttonSize: Dp get() = 48.dp
