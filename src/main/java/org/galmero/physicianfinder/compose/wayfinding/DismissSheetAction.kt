package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableState

import org.galmero.physicianfinder.compose.wayfinding.sheets.utils.SheetVisibilityController

/**
 * Dismiss sheet action that calls [SheetVisibilityController.show] and clears the flag.
 */
internal class DismissSheetAction(
    private val sheetVisibility: SheetVisibilityController,
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // show() runs before the flag is cleared, so during it the flag still holds its previous
        // value.
        sheetVisibility.show()
        flag.value = false
    }
}
