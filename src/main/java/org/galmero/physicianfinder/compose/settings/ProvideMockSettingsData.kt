/*
 * Builds a fixed DebugScreenState sample for the debug settings screen, filling every field from
 * literals rather than from stored settings or network calls. Because the function is marked
 * @Composable, it can only be called from within composition, such as a preview. Three of the four
 * feature flags start active, with ErrorMessaging off. Both mock-date debug items show "Timestamp
 * not set" as their data. The Fullstory and pcap simulation switches start off, the text fields
 * hold empty strings, and the last downloaded map data version is 0.
 */
package org.galmero.physicianfinder.compose.settings

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugFeatureFlagItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckApiItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.environment.EnvironmentType

private val findMyWayDurationMockToggle = DebugItem(
    name = "FindMyWayDurationMockToggle",
    title = "FindMyWay - Duration as Seconds",
    itemDescription = "This toggle allows you to switch the duration display format for all FindMyWay on site POIs." +
            " When off (default), the duration is shown in minutes; when on, it's shown in seconds.",
    data = "",
)
/**
 * Fixed sample state for previews. Every interaction is ignored because onEvent does nothing. QA7
 * is the only environment marked selected. All four pulse checks start UNDETERMINED and not
 * loading. The labor-and-delivery and event-search items leave isRequiresAuthentication at its
 * constructor default, while the first two (signed-in APIs) set it. availablePcapFileNames holds exactly one entry,
 * so the one pcap name is the one to pick. API endpoints are given as paths with the host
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
            name = "LeakCanary",
            title = "Leak Canary",
            featureDescription = "Toggle for enabling/disabling LeakCanary for current environment." +
                    " Intended for development only, should be off for production release build variants",
            isActive = true
        ),
        DebugFeatureFlagItem(
            name = "ErrorMessaging",
            title = "Custom Error Messaging",
            featureDescription = "Update the error messaging based on testing and production environments.",
            isActive = false
        ),
        DebugFeatureFlagItem(
            name = "VirtualCare",
            title = "Virtual Care Booking",
            featureDescription = "Toggle for enabling/disabling 'Virtual Care' as a booking option for appointments.",
            isActive = true
        ),
        DebugFeatureFlagItem(
            name = "AccountManagement",
            title = "Account Management",
            featureDescription = "Show sign up/sign in option on settings screen. " +
                "Note: this flag will be removed once idp is implemented.",
            isActive = true
        ),
    ).stateOf(),
    debugItems = listOf(
        DebugItem(
            name = "RATMockDate",
            title = "RealAge Test - Mock Date Instance",
            itemDescription = "This will allow you to pick a date to use for the RealAge test reminder." +
                    " If you select a new date this will replace the current date, if one has been set." +
                    " If none has been set this will set one for you.",
            data = "Timestamp not set",
            ),
        DebugItem(
            name = "DueDateMockDate",
            title = "Mock Due Date Instance",
            itemDescription = "This will allow you to pick a date to use for the Prenatal Care module feature for MPJ Due Date." +
                " If you select a new date this will replace the current date, if one has been set." +
                " If none has been set this will set one for you." +
                " Mocking a date will override current Due Date of the current user if present, you will" +
                " need to reset the value to use the users Due Date.",
            data = "Timestamp not set",
        ),
    ).stateOf(),
    pulseCheckDialog = false.stateOf(),
    pcUserServiceAPIPulseCheck = PulseCheckApiItem(
        apiPath = ".../api/user-service/entra/user",
        description = "This is the API that communicates with Ping for managing Galmero accounts.",
        state = PulseCheckState.UNDETERMINED,
        isLoading = false,
        isRequiresAuthentication = true,
    ).stateOf(),
    pcDASAPIPulseCheck = PulseCheckApiItem(
        apiPath = ".../api/MobileUserDataEntra/UserProfiles",
        description = "This is the API that stores prenatal care user profile data.",
        state = PulseCheckState.UNDETERMINED,
        isLoading = false,
        isRequiresAuthentication = true,
    ).stateOf(),
    pcLaborAndDeliveryAPIPulseCheck = PulseCheckApiItem(
        apiPath = ".../api/globalsearchapi/getlaboranddelivery",
        description = "This is the API fetches Prenatal Care data from SiteCore.",
        state = PulseCheckState.UNDETERMINED,
        isLoading = false,
    ).stateOf(),
    pcCalendarEventsAPIPulseCheck = PulseCheckApiItem(
        apiPath = ".../api/eventsearchapi/eventsearchdetails",
        description = "This is the API that fetch Prenatal Care Classes.",
        state = PulseCheckState.UNDETERMINED,
        isLoading = false,
    ).stateOf(),
    fullstorySessionUrl = "".stateOf(),
    isPcapSimulationEnabled = false.stateOf(),
    lastGozioMapDataFileDownloaded = "".stateOf(),
    availablePcapFileNames = listOf("").stateOf(),
    isFullstoryCapturing = false.stateOf(),
    currentPcapFileName = "".stateOf(),
    lastGozioMapDataFileVersionDownloaded = 0.stateOf(),
    onEvent = {},
)
