/*
 * Lists the features that an organization's server may support; each is checked through
 * IPEOrganization.isFeatureAvailable.
 */
package com.brivitra.patientengagement.core.session;

/**
 * Features an organization's server may support.
 */
public enum SupportedFeature {
    HOME_PAGE,
    HAPPY_TOGETHER,
    COVID_STATUS,
    PRELOGIN_COVID_STATUS,
    COVID_VACCINE_RECONCILIATION,
    COVID_STATUS_ALWAYS_ON,
    COVID_TEST_RESULTS,
    MO_DIRECT_URL,
    MO_PERSONAL_INFORMATION,
    MYCHART_PREVIEW_FEATURES
}
