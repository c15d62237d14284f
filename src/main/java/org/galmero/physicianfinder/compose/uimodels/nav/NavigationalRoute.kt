package org.galmero.physicianfinder.compose.uimodels.nav

/**
 * The isMyChartSSO, isShareCareRat and isDeeplink checks in GalmeroDeeplink compare against these
 * constants.
 */
enum class NavigationalRoute {
    IDP,

    MyChartSSO,

    ShareCareRAT,

    Deeplink,

    Unknown
}
