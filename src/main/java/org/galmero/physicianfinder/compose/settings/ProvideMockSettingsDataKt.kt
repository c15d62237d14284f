package org.galmero.physicianfinder.compose.settings

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugFeatureFlagItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckApiItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.environment.EnvironmentType

/**
 * FindMyWay duration format toggle: its description says minutes when off (the default) and
 * seconds when on, for on-site POIs.
 */
private val findMyWayDurationMockToggle = DebugItem(
    id = "FindMyWayDurationMockToggle",
    title = "FindMyWay - Duration as Seconds",
    description = "This toggle allows you to switch the duration display format for all FindMyWay on site POIs." +
            " When off (default), the duration is shown in minutes; when on, it's shown in seconds.",
    value = "",
)
/**
 * Fixed sample state for previews. Every interaction is ignored because onEvent does nothing. QA7
 * is the only environment marked selected. All four pulse checks start UNDETERMINED and not
 * loading. The labor-and-delivery and event-search items leave isEnabled at its constructor
 * default, while the first two set it explicitly. availablePcapFileNames holds exactly one entry,
 * so selectedPcapIndex 0 is the only valid index. API endpoints are given as paths with the host
 * elided by "...". Each value is wrapped with stateOf so it matches DebugScreenState's State-typed
 * fields.
 */
@Composable
fun provideMockDebugScreenState() = DebugScreenState(
    isLoading = false.stateOf(),
    isAuthenticated = false.stateOf(),
    environmentItems = listOf(
        DebugEnvironmentItem(title = "QA6", environmentType = EnvironmentType.QA6),
        DebugEnvironmentItem(
            title = "QA7",
            environmentType = EnvironmentType.QA7,
            isSelected = true),
        DebugEnvironmentItem(title = "STAGE", environmentType = EnvironmentType.STAGE),
        DebugEnvironmentItem(title = "PRODUCTION", environmentType = EnvironmentType.PRODUCTION),
    ).stateOf(),
    featureFlagItems = listOf(
        DebugFeatureFlagItem(
            id = "LeakCanary",
            title = "Leak Canary",
            description = "Toggle for enabling/disabling LeakCanary for current environment." +
                    " Intended for development only, should be off for production release build variants",
            isChecked = true
        ),
        DebugFeatureFlagItem(
            id = "ErrorMessaging",
            title = "Custom Error Messaging",
            description = "Update the error messaging based on testing and production environments.",
            isChecked = false
        ),
        DebugFeatureFlagItem(
            id = "VirtualCare",
            title = "Virtual Care Booking",
            description = "Toggle for enabling/disabling 'Virtual Care' as a booking option for appointments.",
            isChecked = true
        ),
        DebugFeatureFlagItem(
            id = "AccountManagement",
            title = "Account Management",
            description = "Show sign up/sign in option on settings screen. " +
                "Note: this flag will be removed once idp is implemented.",
            isChecked = true
        ),
    ).stateOf(),
    debugItems = listOf(
        DebugItem(
            id = "RATMockDate",
            title = "RealAge Test - Mock Date Instance",
            description = "This will allow you to pick a date to use for the RealAge test reminder." +
                    " If you select a new date this will replace the current date, if one has been set." +
                    " If none has been set this will set one for you.",
            value = "Timestamp not set",
            ),
        DebugItem(
            id = "DueDateMockDate",
            title = "Mock Due Date Instance",
            description = "This will allow you to pick a date to use for the Prenatal Care module feature for MPJ Due Date." +
                " If you select a new date this will replace the current date, if one has been set." +
                " If none has been set this will set one for you." +
                " Mocking a date will override current Due Date of the current user if present, you will" +
                " need to reset the value to use the users Due Date.",
            value = "Timestamp not set",
        ),
    ).stateOf(),
    pulseCheckDialog = false.stateOf(),
    pcUserServiceApiPulseCheck = PulseCheckApiItem(
        apiEndpoint = ".../api/user-service/entra/user",
        headerDescription = "This is the API that communicates with Ping for managing Galmero accounts.",
        pulseCheckState = PulseCheckState.UNDETERMINED,
        isPulseCheckLoading = false,
        isEnabled = true,
    ).stateOf(),
    pcDasApiPulseCheck = PulseCheckApiItem(
        apiEndpoint = ".../api/MobileUserDataEntra/UserProfiles",
        headerDescription = "This is the API that stores prenatal care user profile data.",
        pulseCheckState = PulseCheckState.UNDETERMINED,
        isPulseCheckLoading = false,
        isEnabled = true,
    ).stateOf(),
    pcLaborAndDeliveryApiPulseCheck = PulseCheckApiItem(
        apiEndpoint = ".../api/globalsearchapi/getlaboranddelivery",
        headerDescription = "This is the API fetches Prenatal Care data from SiteCore.",
        pulseCheckState = PulseCheckState.UNDETERMINED,
        isPulseCheckLoading = false,
    ).stateOf(),
    pcEventSearchApiPulseCheck = PulseCheckApiItem(
        apiEndpoint = ".../api/eventsearchapi/eventsearchdetails",
        headerDescription = "This is the API that fetch Prenatal Care Classes.",
        pulseCheckState = PulseCheckState.UNDETERMINED,
        isPulseCheckLoading = false,
    ).stateOf(),
    fullstorySessionUrl = "".stateOf(),
    isPcapSimulationEnabled = false.stateOf(),
    lastGozioMapDataFileDownloaded = "".stateOf(),
    availablePcapFileNames = listOf("").stateOf(),
    isFullstoryCapturing = false.stateOf(),
    currentPcapFileName = "".stateOf(),
    selectedPcapIndex = 0.stateOf(),
    onEvent = {},
)
