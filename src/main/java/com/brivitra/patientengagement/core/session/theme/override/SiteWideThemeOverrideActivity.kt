/*
 * Provides a screen for editing site-wide theme override styles. On creation it loads the stored
 * override JSON, or builds defaults from the customizable style list, and renders one text field
 * for each attribute of each style. Every edit changes the activity's ThemeSettings in memory and
 * writes the whole object back as JSON through the application component API. The preset button
 * applies fixed values through the same path and then restarts the activity, so the fields reload
 * from the stored JSON. The companion's helpers are shared with the preview composable, which
 * needs no component API.
 */
package com.brivitra.patientengagement.core.session.theme.override

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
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
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.MyChartTextField
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyle
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyleAttribute
import com.brivitra.patientengagement.core.session.theme.styles.BodyTextStyle
import com.brivitra.patientengagement.core.session.theme.styles.DisplayTextStyle
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.H1TextStyle
import com.brivitra.patientengagement.core.session.theme.styles.H2TextStyle
import com.brivitra.patientengagement.core.session.theme.styles.H3TextStyle
import com.brivitra.patientengagement.core.session.theme.styles.H4TextStyle
import com.brivitra.patientengagement.core.session.theme.styles.IBaseStyle
import com.brivitra.patientengagement.core.session.theme.styles.InteractiveCardStyle
import com.brivitra.patientengagement.core.session.theme.styles.LinkTextStyle
import com.brivitra.patientengagement.core.session.theme.styles.RegularCardStyle
import com.brivitra.patientengagement.core.session.theme.styles.SubtleTextStyle
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.GsonUtil
import java.util.ArrayList

/**
 * An activity that can override the site-wide theme by directly updating the properties of theme styles.
 */
class SiteWideThemeOverrideActivity : CoreActivity() {
    /**
     * Holds the current theme settings.
     */
    private lateinit var themeSettings: ThemeSettings

    /**
     * The order of customizeThemeStyles sets the order of the sections on screen and of the styles
     * in the default settings.
     */
    companion object {
        /**
         * Holds all the theme styles we want to be able to customize.
         */
        internal val customizeThemeStyles: List<IBaseStyle> = listOf(
            RegularCardStyle(),
            InteractiveCardStyle(),
            DisplayTextStyle(),
            H1TextStyle(),
            H2TextStyle(),
            H3TextStyle(),
            H4TextStyle(),
            BodyTextStyle(),
            SubtleTextStyle(),
            LinkTextStyle(null)
        )

        /**
         * Creates a new theme settings object with the given theme styles.
         */
        internal fun createDefaultThemeSettings(themeStyles: List<IBaseStyle>): ThemeSettings {
            // Default settings carry only styles; name stays empty, and assets and colors stay
            // null.
            val themeSettings = ThemeSettings()
            val themeSettingsStyles = ArrayList<ThemeStyle>()
            for (style in themeStyles) {
                val themeStyle = ThemeStyle()
                // This name is what updateSetting and SiteWideStyleView later match against,
                // exactly and case-sensitively, unlike ThemeSettings.getStyle.
                themeStyle.name = style.themeStyleName

                val themeStyleAttributes = ArrayList<ThemeStyleAttribute>()
                // Attributes keep the order of getAttributeNames, and each is seeded with the
                // style's value at the time of the call.
                for (attributeName in style.getAttributeNames()) {
                    val themeStyleAttribute = ThemeStyleAttribute()
                    themeStyleAttribute.key = attributeName
                    themeStyleAttribute.value = style.getAttributeValue(attributeName)
                    themeStyleAttributes.add(themeStyleAttribute)
                }

                themeStyle.attributes = themeStyleAttributes
                themeSettingsStyles.add(themeStyle)
            }

            themeSettings.styles = themeSettingsStyles
            return themeSettings
        }

        /**
         * Gets the overridden theme setting, or if none exist - returns default settings.
         */
        internal fun getOverrideThemeSettings(): ThemeSettings {
            // The try covers both the component lookup and the JSON parse, so any exception,
            // malformed JSON included, falls back to defaults.
            try {
                // Check to see if there are override site-wide theme settings.
                val appComponentApi = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
                // If the application API is unavailable, overrides is null and the defaults are
                // used.
                val overrides = appComponentApi?.getSiteWideThemeOverrides()
                if (overrides.isNullOrBlank()) {
                    // Create default theme settings from the list of theme styles we are allowed to override.
                    return createDefaultThemeSettings(customizeThemeStyles)
                } else {
                    // The parsed settings replace the defaults entirely, so only styles present in
                    // the stored JSON have values to show.
                    return GsonUtil.getGson().fromJson<ThemeSettings>(overrides, ThemeSettings::class.java)
                }
            } catch (ex: Exception) {
                // Create default theme settings from the list of theme styles we are allowed to override.
                return createDefaultThemeSettings(customizeThemeStyles)
            }
        }

        /**
         * Checks whether the app is using or not the site-wide theme overrides.
         */
        internal fun isUsingOverrideThemeSettings(): Boolean {
            // Separate from getOverrideThemeSettings, which loads overrides whether or not this
            // flag is on.
            val appComponentApi = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
            // False when the application API is unavailable.
            return appComponentApi?.isSiteWideThemeOverridesEnabled() ?: false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent, because both the view and the update callback use this
        // field.
        themeSettings = getOverrideThemeSettings()
        setContent {
            // The view reads its starting values from the same ThemeSettings object that
            // updateSetting changes.
            SiteWideOverrideView(
                themeStyles = customizeThemeStyles,
                themeSettings = themeSettings,
                onUpdateSetting = { style, key, color -> updateSetting(style, key, color) },
                configureUglySweater = { configureUglySweater() }
            )
        }
    }

    /**
     * Updates an individual property of a theme style with a new value.
     */
    private fun updateSetting(styleName: String, valueKey: String, newValue: String) {
        // Find the first theme style with the requested name.
        for (style in themeSettings.styles) {
            // Only the first style with an exactly matching name is changed. An unknown style or
            // key changes nothing, but the JSON is still written below.
            if (style.name == styleName) {
                // Update the first attribute with the requested key.
                for (attribute in style.attributes) {
                    if (attribute.key == valueKey) {
                        attribute.value = newValue
                        break
                    }
                }
                // Stops after the first matching style even when none of its attributes had the
                // key.
                break
            }
        }

        // Update the site-wide theme overrides.
        val gson = GsonUtil.getGson()
        // The whole settings object is serialized on every call, so each text edit stores the full
        // JSON again.
        val overrideJson = gson.toJson(themeSettings)

        // Set the new override setting.
        val appComponentApi = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
        // With no application API, the change stays only in memory for this activity.
        appComponentApi?.setSiteWideThemeOverrides(overrideJson)
    }

    /**
     * Overrides the customizable theme styles with fixed "ugly sweater" values and restarts the activity.
     */
    private fun configureUglySweater() {
        // CardView attributes.
        updateSetting(styleName = "CardView", valueKey = "BorderColor", newValue = "#872AD1")
        // Each call serializes and stores the full settings, so this preset performs one store per
        // attribute. A value only applies where a style of that name holding that key exists in
        // themeSettings.
        updateSetting(styleName = "CardView", valueKey = "BorderRadius", newValue = "50.0")
        updateSetting(styleName = "CardView", valueKey = "DropShadowColor", newValue = "#b0f272")
        updateSetting(styleName = "CardView", valueKey = "FillColor", newValue = "#72f2ee")

        // InteractiveCardView attributes.
        updateSetting(styleName = "InteractiveCardView", valueKey = "BorderColor", newValue = "#ee9c1f")
        updateSetting(styleName = "InteractiveCardView", valueKey = "BorderRadius", newValue = "65.0")
        updateSetting(styleName = "InteractiveCardView", valueKey = "DropShadowColor", newValue = "#079331")
        updateSetting(styleName = "InteractiveCardView", valueKey = "FillColor", newValue = "#c8d3d6")

        // FontDisplay attributes.
        updateSetting(styleName = "FontDisplay", valueKey = "FontColor", newValue = "#df18d9")
        updateSetting(styleName = "FontDisplay", valueKey = "FontSize", newValue = "9.0")
        updateSetting(styleName = "FontDisplay", valueKey = "FontWeight", newValue = "semibold")

        // FontH1 attributes.
        updateSetting(styleName = "FontH1", valueKey = "FontColor", newValue = "#21c1b5")
        updateSetting(styleName = "FontH1", valueKey = "FontSize", newValue = "13.5")
        updateSetting(styleName = "FontH1", valueKey = "FontWeight", newValue = "regular")

        // FontH2 attributes.
        updateSetting(styleName = "FontH2", valueKey = "FontColor", newValue = "#c99df2")
        updateSetting(styleName = "FontH2", valueKey = "FontSize", newValue = "30.0")
        updateSetting(styleName = "FontH2", valueKey = "FontWeight", newValue = "regular")

        // FontH3 attributes.
        updateSetting(styleName = "FontH3", valueKey = "FontColor", newValue = "#bb9404")
        updateSetting(styleName = "FontH3", valueKey = "FontSize", newValue = "12.0")
        updateSetting(styleName = "FontH3", valueKey = "FontWeight", newValue = "regular")

        // FontH4 attributes.
        updateSetting(styleName = "FontH4", valueKey = "FontColor", newValue = "#dcdf18")
        updateSetting(styleName = "FontH4", valueKey = "FontSize", newValue = "18.0")
        updateSetting(styleName = "FontH4", valueKey = "FontWeight", newValue = "semibold")

        // FontBody attributes.
        updateSetting(styleName = "FontBody", valueKey = "FontColor", newValue = "#f70606")
        updateSetting(styleName = "FontBody", valueKey = "FontSize", newValue = "8.0")
        updateSetting(styleName = "FontBody", valueKey = "FontWeight", newValue = "regular")

        // FontSubtle attributes.
        updateSetting(styleName = "FontSubtle", valueKey = "FontColor", newValue = "#fad7a0")
        updateSetting(styleName = "FontSubtle", valueKey = "FontSize", newValue = "6")
        updateSetting(styleName = "FontSubtle", valueKey = "FontWeight", newValue = "regular")

        // FontLink attributes.
        updateSetting(styleName = "FontLink", valueKey = "FontColor", newValue = "#a2364a")
        updateSetting(styleName = "FontLink", valueKey = "FontSize", newValue = "38.0")
        updateSetting(styleName = "FontLink", valueKey = "FontWeight", newValue = "regular")

        // Finishing and starting a new instance makes onCreate reload the just-stored JSON, so the
        // text fields show the preset values.
        finish()
        startActivity(Intent(this, SiteWideThemeOverrideActivity::class.java))
    }
}

/**
 * The preview uses freshly built default settings and no-op callbacks, so nothing is stored.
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

/**
 * Holds no state of its own. themeStyles decides which sections appear, themeSettings supplies
 * each field's starting value, and edits flow out only through onUpdateSetting.
 */
@Composable
fun SiteWideOverrideView(
    themeStyles: List<IBaseStyle>,
    themeSettings: ThemeSettings,
    onUpdateSetting: (styleName: String, attributeName: String, attributeValue: String) -> Unit,
    configureUglySweater: () -> Unit,
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Hosts the view-based CoreButton. The factory runs when the view is created, and the
        // click listener calls the configureUglySweater lambda captured at that point.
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
        // The index check draws a 1dp gray separator only between styles, with none above the
        // first.
        themeStyles.forEachIndexed { index, style ->
            // Separator line between consecutive styles
            if (index != 0) {
                Box(modifier = Modifier
                    .height(1.dp)
                    .background(Color.Gray)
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

/**
 * Renders one section for a style: a heading with its themeStyleName, then one text field per
 * attribute name.
 */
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
        // The inline Column lets this return leave the composable, so a null style yields only an
        // empty padded Column.
        if (style == null) return

        MyChartText(
            style.themeStyleName,
            Modifier.padding(
                top = 8.dp,
                bottom = 8.dp
            ),
            FontRamp.H3
        )
        // Fields come from the style's attribute names, not from the settings, so an attribute
        // missing from the settings still gets a field.
        val attributes = style.getAttributeNames()
        for (attribute in attributes) {
            // The lookup repeats for each attribute and matches the name exactly. When no style
            // matches, the value falls back to an empty string.
            val styleSettings = themeSettings.styles.find { s -> s.name == style.themeStyleName }
            val value = styleSettings?.getAttributeValue(attribute) ?: ""
            // Each text change passes the field's full new text to onUpdateSetting, which the
            // activity stores at once.
            MyChartTextField(
                hint = attribute,
                onTextChangedCallback = { onUpdateSetting(style.themeStyleName, attribute, it) },
                startingValue = value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
    }
}
