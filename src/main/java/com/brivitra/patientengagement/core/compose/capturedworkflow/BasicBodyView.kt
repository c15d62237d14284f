package com.brivitra.patientengagement.core.compose.capturedworkflow

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp

/**
 * Body view implementation for use with captured workflow
 * [title]: Optional Text to be displayed above body text in larger header font
 * [content]: Text to be displayed below header text
 * [actionButtons]: Composable content, such as action buttons, to be displayed below body text
 */
@Composable
internal fun BasicBodyView(
    title: String?,
    content: String,
    actionButtons: @Composable () -> Unit = {}
) {
    // The whole column scrolls vertically, so long content and the buttons below it stay reachable
    // on small screens.
    Column (
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title.let {
            // A null or blank title skips both the heading and its spacer, so the content text
            // starts at the top.
            if (!it.isNullOrBlank()) {
                MyChartText(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally).semantics{
                        heading()
                    }.focusable(),
                    fontRamp = FontRamp.H2,
                )
                // Padding of 4dp on every side of an empty Spacer gives an 8dp gap.
                Spacer(modifier = Modifier.padding(4.dp))
            }
        }

        MyChartText(
            text = content,
            fontRamp = FontRamp.Body
        )

        actionButtons()
    }
}
