package com.brivitra.patientengagement.core.deeplink

/**
 * How a deep link is opened.
 */
enum class DeepLinkOption {
    /** Switch to the person given by [DeepLinkParam.WprId] before the feature opens. */
    SwitchPersonContext,
    /** The link came from outside the app (such as a notification), so no screen is made for it directly. */
    ExternalDeepLink,
    PreventSwitchOrgsOnLoginPage,
    /** The link's details are fetched from the server (its [DeepLinkParam.DataLoader]) before it opens. */
    RetrieveExtraDataFromServer,
    ShowAlertForMismatchedOrg,
    /** The link waits for the user to sign in. */
    AwaitSecurity
}
