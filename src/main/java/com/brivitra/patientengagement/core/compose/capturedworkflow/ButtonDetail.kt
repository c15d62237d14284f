/*
 * Describes one button for BasicButtonView: its label, its click callback, and a style that
 * defaults to a standard, primary, positive button.
 */
package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.compose.runtime.MutableState

import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton

/**
 * A null buttonDisabled leaves the button enabled. A non-null state lets the caller enable or
 * disable it later.
 */
data class ButtonDetail(
    val text: String,
    val action: () -> Unit,
    val buttonType: CoreButton.ButtonType = CoreButton.ButtonType.STANDARD,
    val buttonPriority: ButtonPriority = ButtonPriority.PRIMARY,
    val buttonTone: ButtonTone = ButtonTone.POSITIVE,
    val buttonDisabled: MutableState<Boolean>?
)
