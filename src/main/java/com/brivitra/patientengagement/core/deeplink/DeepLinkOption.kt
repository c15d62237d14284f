package com.brivitra.patientengagement.core.deeplink

/**
 * How a deep link is opened.
 */
enum class DeepLinkOption {
    /** Switch to the person given by [DeepLinkParam.WprId] before the feature opens. */
    SwitchPersonContext
}
