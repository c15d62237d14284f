/*
 * Wraps the view-based CoreButton in Compose through AndroidView and gives it the Button semantic
 * role for accessibility. The factory builds the view once and applies every parameter. The update
 * block applies the same parameters again on each recomposition, so changed arguments reach the
 * existing view.
 */
package com.brivitra.patientengagement.core.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton

@Composable
fun CoreButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: CoreButton.ButtonType = CoreButton.ButtonType.STANDARD,
    enabled: Boolean = true,
    text: String,
    textColor: Color? = null,
    priority: ButtonPriority = ButtonPriority.PRIMARY,
    tone: ButtonTone = ButtonTone.POSITIVE,
    theme: IPETheme? = null
) {
    // The enabled flag is passed inverted to setDisabled. A null textColor passes null as the
    // override instead of an ARGB colour.
    AndroidView(
        modifier = modifier.semantics { role = Role.Button },
        factory = { context ->
            val button = CoreButton(context)
            button.setType(type)
            button.setDisabled(!enabled)
            button.setText(text)
            button.setTextColorOverride(textColor?.toArgb())
            button.setPriority(priority)
            button.setTone(tone)
            button.setThemeOverride(theme)
            button.setOnClickListener {
                // This listener holds the onClick from the first composition; the update block
                // replaces it so that later lambdas are the ones called.
                onClick()
            }
            button
        },
        update = { button ->
            button.setType(type)
            button.setDisabled(!enabled)
            button.setText(text)
            button.setTextColorOverride(textColor?.toArgb())
            button.setPriority(priority)
            button.setTone(tone)
            button.setThemeOverride(theme)
            button.setOnClickListener { onClick() }
        }
    )
}
