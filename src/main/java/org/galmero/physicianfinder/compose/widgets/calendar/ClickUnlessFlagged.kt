package org.galmero.physicianfinder.compose.widgets.calendar

/**
 * Click
 * @param flagged when true the click is ignored
 * @param onClick the action run on click
 */
class ClickUnlessFlagged(
    private val flagged: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // flagged is fixed at construction, so a new instance is needed when it changes.
        if (flagged.not()) {
            onClick()
        }
    }
}
