package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.MutableState

import org.galmero.physicianfinder.compose.wayfinding.sheets.utils.SheetVisibilityController

/**
 * Dismiss sheet action that calls [SheetVisibilityController.show] and clears the flag.
 */
internal class DismissSheetActionB(
    private val sheetVisibility: SheetVisibilityController,
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // If show() throws, the flag is left unchanged; otherwise it always ends false.
        sheetVisibility.show()
        flag.value = false
    }
}
