package com.brivitra.patientengagement.core.component

/**
 * The keys under which the SDK's components register their APIs with ComponentAPIProvider.
 */
enum class ComponentAPIKey {
    Application,
    Authentication,
    MyChartRef,
    HomePage,
    MyChartNow,
    DeepLinkManager,
    Onboarding,
    Checklist
}
