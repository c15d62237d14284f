/*
 * Lays out a vertical, horizontally centered stack of platform CoreButton views, one per
 * ButtonDetail, each embedded through AndroidView and stretched to full width. Each button's type,
 * text, priority, tone and click action are set once, when its view is first created. Only the
 * disabled flag is reapplied on later passes, read from the detail's MutableState so that changing
 * it refreshes the button.
 */
package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.brivitra.patientengagement.core.ui.buttons.CoreButton

/**
 * Button container implementation for use with captured workflow
 * [buttons]: List of ButtonDetails to display as action buttons
 */
@Composable
fun BasicButtonView(
    buttons: List<ButtonDetail>
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A spacer goes before every button except the first, so two buttons get one 4dp gap and
        // an empty list draws nothing.
        buttons.forEachIndexed { index, buttonDetail ->
            if (index > 0) Spacer(modifier = Modifier.padding(vertical = 4.dp))
            AndroidView(
                factory = { context ->
                    CoreButton(context).apply {
                        // These setters run only when the view is created, so a later ButtonDetail
                        // with different text or action at the same position does not change this
                        // button.
                        setType(buttonDetail.buttonType)
                        setText(buttonDetail.text)
                        setPriority(buttonDetail.buttonPriority)
                        setTone(buttonDetail.buttonTone)
                        setOnClickListener {
                            buttonDetail.action()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.setDisabled(buttonDetail.buttonDisabled?.value ?: false)
                }
            )
        }
    }
}
