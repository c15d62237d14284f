/*
 * How a standard CoreButton is drawn: filled, outlined or plain text.
 */
package com.brivitra.patientengagement.core.ui.buttons

enum class ButtonPriority {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
