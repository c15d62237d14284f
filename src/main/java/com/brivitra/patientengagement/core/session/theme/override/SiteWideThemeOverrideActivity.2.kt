package com.brivitra.patientengagement.core.session.theme.override

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.MyChartTextField
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.IBaseStyle
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton

/**
 * The callbacks do nothing, so edits and the button have no effect in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSiteWideOverrideView() {
    SiteWideOverrideView(
        themeStyles = SiteWideThemeOverrideActivity.customizeThemeStyles,
        themeSettings = SiteWideThemeOverrideActivity.createDefaultThemeSettings(SiteWideThemeOverrideActivity.customizeThemeStyles),
        onUpdateSetting = { _, _, _ -> },
        configureUglySweater = { },
    )
}

@Composable
fun SiteWideOverrideView(
    themeStyles: List<IBaseStyle>,
    themeSettings: ThemeSettings,
    onUpdateSetting: (styleName: String, attributeName: String, attributeValue: String) -> Unit,
    configureUglySweater: () -> Unit,
) {
    // All style views are composed at once inside one scrolling Column.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The factory runs once, so the click listener keeps the configureUglySweater passed on
        // first composition; later lambdas are not picked up.
        AndroidView(
            factory = { context ->
                CoreButton(context).apply {
                    setType(CoreButton.ButtonType.STANDARD)
                    text = "Use Ugly Sweater"
                    priority = ButtonPriority.PRIMARY
                    tone = ButtonTone.POSITIVE
                    setOnClickListener {
                        configureUglySweater()
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        )
        // Separators start at index 1, so three styles get two lines.
        themeStyles.forEachIndexed { index, style ->
            // Separator line between consecutive styles
            if (index != 0) {
                Box(modifier = Modifier
                    .height(1.dp)
                    .background(Color.e())
                    .fillMaxWidth())
            }
            SiteWideStyleView(
                style,
                themeSettings,
                onUpdateSetting,
            )
        }
    }
}

@Composable
fun SiteWideStyleView(
    style: IBaseStyle?,
    themeSettings: ThemeSettings,
    onUpdateSetting: (styleName: String, attributeName: String, attributeValue: String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 8.dp,
        )
    ) {
        // The padded Column is already emitted, so a null style still leaves 8dp of bottom
        // padding.
        if (style == null) return

        MyChartText(
            style.themeStyleName,
            Modifier.padding(
                top = 8.dp,
                bottom = 8.dp
            ),
            FontRamp.H3
        )
        val attributes = style.attributeNames
        for (attribute in attributes) {
            // If no settings entry matches the style name, every field of that style falls back to
            // an empty string.
            val styleSettings = themeSettings.styles.find { s -> s.name == style.themeStyleName }
            val value = styleSettings?.getAttributeValue(attribute) ?: ""
            MyChartTextField(
                text = style.themeStyleName,
                onTextChanged = { onUpdateSetting(style.themeStyleName, attribute, it) },
                hint = value,
                useLabelAsHint = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
    }
}
