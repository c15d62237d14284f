/*
 * Picks a CoreButton's colour; CUSTOM uses the positive colour unless overridden.
 */
package com.brivitra.patientengagement.core.ui.buttons

enum class ButtonTone {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
    CUSTOM
}
