package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.BannerType
import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.models.ThemeAssetProvider
import com.brivitra.patientengagement.core.session.theme.models.ThemeColorProvider
import com.brivitra.patientengagement.core.session.theme.styles.StyleProvider

// Converts a GetLoginInformationResponse into the data for the matching organization, removing the previous config if it exists
fun OrganizationLogin.applyConfig(context: Context, config: GetLoginInformationResponse, language: String) {
    // Clearing first means nothing from an earlier config survives. Any field this response leaves
    // null stays cleared instead of keeping its old value.
    clearOutAllInfo()

    config.banner?.let {
        it.shortText?.let { shortText -> infoBannerShortText = shortText }
        // The response variant passes true here, while the file variant passes false for the same
        // long text.
        it.longText?.let { longText -> setInfoBannerLongText(longText, true) }
        it.feature?.let { feature -> infoBannerFeature = feature }
        bannerType = it.bannerType
    }

    config.features?.forEach { feature -> addLoginFeature(feature) }

    config.methods?.forEach { method -> addLoginMethod(method) }

    config.supportFeatures?.forEach { spFeature -> addSupportFeature(spFeature) }

    if (config.hasThemeData()) {
        config.getThemeSettings()?.let { settings ->
            val colorProvider = ThemeColorProvider(settings)
            val assetProvider = ThemeAssetProvider(settings)

            val myChartRefComponent = ComponentAPIProvider.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
            // Without a registered MyChartRef component, no theme is applied even when the
            // response carries theme data.
            if (myChartRefComponent != null) {
                val myChartTheme = myChartRefComponent.getMyChartTheme(
                    language,
                    colorProvider,
                    assetProvider,
                    StyleProvider.getCardStyle(settings),
                    StyleProvider.getInteractiveCardStyle(settings),
                    StyleProvider.getAllTextStyles(settings, colorProvider)
                )
                // The phonebook theme, login theme and background URL are only assigned together,
                // when a theme was built, so they always come from the same response.
                myChartTheme?.let {
                    phonebookEntry.theme = it
                    loginTheme = LoginTheme(context, it)
                    backgroundImageUrl = assetProvider.websiteUrl + assetProvider.relativeHeaderBackgroundImageUrl
                }
            }
        }
    }
}

// Converts a LoginConfigurationFile into the data for the matching organization, removing the previous config if it exists
fun OrganizationLogin.applyConfig(config: LoginConfigurationFile, language: String) {
    // This variant sets no theme, background image or support features. Only the banner, features
    // and login methods come from the file.
    clearOutAllInfo()

    config.infoBanner?.let { banner ->
        banner.shortText?.let { shortText -> infoBannerShortText = shortText.getString(language) }
        banner.longText?.let { longText -> setInfoBannerLongText(longText.getString(language), false) }
        banner.feature?.let { feature -> infoBannerFeature = LoginFeature(feature, language) }
        bannerType = if (banner.isWarningBanner) BannerType.WARNING else BannerType.INFO
    }

    config.features?.let { featuresArray ->
        featuresArray.features.forEach{ feature -> addLoginFeature(LoginFeature(feature, language))}
    }
    config.loginMethods?.let {  methodsArray ->
        methodsArray.features.forEach { method -> addLoginMethod(LoginMethod(method, language))}
    }
}

// A simpler variant that only assigns a theme and its background image
fun OrganizationLogin.applyTheme(context: Context, theme: IPETheme) {
    // Banner, features and methods are left untouched. Only the theme and background image are
    // replaced.
    loginTheme = LoginTheme(context, theme)
    backgroundImageUrl = theme.backgroundImageUrl
}

fun OrganizationLogin.clearConfig() {
    clearOutAllInfo()
}
