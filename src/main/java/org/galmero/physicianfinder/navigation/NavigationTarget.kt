/*
 * Models the places the app can hand the user off to, such as maps, email, share, dialer,
 * calendar, web pages, custom tabs and Epic screens, as one sealed type. Intent-based subclasses
 * carry their data and build an Intent on demand. navigate(activity) then dispatches on the
 * concrete subtype, starting activities through startActivitySafely or handing Epic targets to the
 * injected EpicNavigator. Collaborators are injected lazily through Koin per instance, and every
 * navigate call first turns off the RealAge reminder check.
 */
package org.galmero.physicianfinder.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.telephony.PhoneNumberUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import epic.mychart.android.library.api.alerts.IWPAlert
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.epicnavigation.EpicNavigator
import org.galmero.physicianfinder.epicnavigation.EpicPreloginScreen
import org.galmero.physicianfinder.epicnavigation.EpicScreen
import org.galmero.physicianfinder.infrastructure.toast.ToastPresenter
import org.galmero.physicianfinder.infrastructure.util.exhaustive
import org.galmero.physicianfinder.service.ChromeTabHost
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.util.GeocoderHelper
import org.galmero.physicianfinder.ui.util.UiText
import org.galmero.physicianfinder.ui.util.buildDefaultDialog
import org.galmero.physicianfinder.ui.util.launchCustomTab
import org.galmero.physicianfinder.ui.util.startActivitySafely
import org.galmero.physicianfinder.ui.util.toRawText
import org.galmero.physicianfinder.util.ResourceResolver.StringResolver
import timber.log.Timber

sealed class NavigationTarget : KoinComponent {

    /**
     * Lazy Koin delegates, so each dependency is resolved on first use inside navigate, not when a
     * target is constructed.
     */
    private val epicNavigator: EpicNavigator by inject()

    private val toaster: ToastPresenter by inject()

    private val customTabs: ChromeTabHost by inject()

    private val shareCare: RealAgeTestingHandler by inject()

    /**
     * The address is appended as-is to a resource prefix, and setPackage pins the intent to the
     * package named in resources, so it resolves only if that app is installed.
     */
    fun buildAddressIntent(address: String): Intent {
        return Intent(Intent.ACTION_VIEW, (StringResolver(R.string.navigate_to_string).getString() + address).toUri()).apply {
            setPackage(StringResolver(R.string.google_maps_package).getString())
        }
    }

    /**
     * Same shape as buildAddressIntent with a different prefix; MapNavIntent chooses it when
     * displayRoutePreview is true.
     */
    fun buildAddressFallbackIntent(address: String): Intent {
        return Intent(Intent.ACTION_VIEW, (StringResolver(R.string.fallback_directions_to_string).getString() + address).toUri()).apply {
            setPackage(StringResolver(R.string.google_maps_package).getString())
        }
    }

    /**
     * Expects "lat,lng", e.g. "40.1,-75.2", appended after the geo prefix and pinned to its own
     * package resource.
     */
    fun buildCoordinatesIntent(formattedCoordinates: String): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            (StringResolver(R.string.geo_uri_format).getString() + formattedCoordinates).toUri()
        ).apply {
            setPackage(StringResolver(R.string.maps_package_to_route_to_coordinates).getString())
        }
    }

    /**
     * The intent is nullable; navigate does nothing for a null intent beyond the shared
     * reminder-check step.
     */
    data class RawIntent(
        val intent: Intent?
    ): NavigationTarget()

    data class ViewIntent(
        val uriString: String
    ): NavigationTarget()

    data class ExternalEpicAlertScreen(
        val alert: IWPAlert
    ): NavigationTarget()

    data class ExternalEpicPreloginScreen(
        val epicPreloginScreen: EpicPreloginScreen
    ): NavigationTarget()

    data class ExternalEpicScreen(
        val epicScreen: EpicScreen
    ): NavigationTarget()

    /**
     * Subject and body default to empty raw text, which buildEmailIntent treats as absent and
     * leaves out of the extras.
     */
    data class EmailIntent(
        val toAddresses: List<String>,
        private val subject: UiText = "".toRawText(),
        private val body: UiText = "".toRawText()
    ): NavigationTarget() {
        fun buildEmailIntent(context: Context): Intent {
            return Intent(Intent.ACTION_SENDTO).apply {
                // The mailto: data with ACTION_SENDTO limits candidates to email apps; recipients
                // travel in EXTRA_EMAIL rather than in the URI.
                data = "mailto:".toUri()
                putExtra(Intent.EXTRA_EMAIL, toAddresses.toTypedArray())
                subject.apply {
                    // Resolved twice, once to test and once to store; a blank or whitespace-only
                    // subject adds no extra.
                    if (resolve(context).isNotBlank()) {
                        putExtra(Intent.EXTRA_SUBJECT, subject.resolve(context))
                    }
                }
                body.apply {
                    if (resolve(context).isNotBlank()) {
                        putExtra(Intent.EXTRA_TEXT, body.resolve(context))
                    }
                }
            }
        }
    }

    data class ShareIntent(
        val shareString: String
    ): NavigationTarget() {
        fun buildShareIntent(context: Context): Intent {
            val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, shareString)
                type = "text/plain"
            }
            // Wrapping in a chooser makes the system ask which app to use instead of applying a
            // saved default.
            return Intent.createChooser(shareIntent, context.getString(R.string.share_navigation_chooser_title))
        }
    }

    data class DialIntent(
        val phoneNumber: String
    ): NavigationTarget() {
        fun buildDialIntent(): Intent {
            // Shadows the property with the normalized form, e.g. "(555) 123-4567" becomes
            // "5551234567", so the tel: URI has no formatting characters.
            val phoneNumber: String = PhoneNumberUtils.normalizeNumber(phoneNumber)
            // ACTION_VIEW on a tel: URI hands the number to a dialer rather than placing a call.
            return Intent(Intent.ACTION_VIEW, "tel:$phoneNumber".toUri())
        }
    }

    data class CalendarIntent(
        private val eventLocation: String,
        private val title: String,
        private val startTime: Long,
        private val endTime: Long
    ): NavigationTarget() {
        fun buildCalendarIntent(): Intent {
            // ACTION_INSERT on the events URI opens an editor prefilled from the extras; nothing
            // is written until the user saves.
            return Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
                // Begin and end times are passed as the raw Long values, which CalendarContract
                // reads as epoch milliseconds.
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            }
        }
    }

    data class MapNavIntent(
        val address: String,
        val displayRoutePreview: Boolean = false
    ): NavigationTarget() {
        fun buildMapIntent(context: Context): Intent {
            // A null location means geocoding found nothing, and the plain address intent is
            // returned.
            val location = GeocoderHelper.getLocationForAddress(context = context, address = address)
            val intent = when (displayRoutePreview) {
                true -> buildAddressFallbackIntent(address)
                false -> buildAddressIntent(address)
            }
            // With a location the result is a chooser over the address intent, plus a coordinates
            // intent as an extra option; otherwise the address intent alone.
            return location?.let {
                val intentCoordinates = buildCoordinatesIntent(
                    formattedCoordinates = "${it.latitude},${it.longitude}"
                )
                val resolverIntent: Intent =
                    Intent.createChooser(intent, context.getString(R.string.route_description))
                // EXTRA_INITIAL_INTENTS lists the geo intent alongside the chooser's resolved
                // targets.
                resolverIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentCoordinates))
                resolverIntent
            } ?: intent
        }
    }

    /**
     * Defaults give a back-arrow close icon, navy toolbar and the library's default share state.
     */
    data class ChromeTabIntent(
        val url: String,
        val closeButtonRes: Int = R.drawable.ic_arrow_back_white,
        val toolbarColorRes: Int = R.color.navy_blue,
        val shareState: Int = CustomTabsIntent.SHARE_STATE_DEFAULT
    ): NavigationTarget()

    fun navigate(activity: Activity) {
        Timber.i("[navigate] $this")
        /**
         * Runs before dispatch for every target, including a RawIntent whose intent is null.
         */
        shareCare.setAllowRatReminderCheck(false)

        /**
         * Calling exhaustive() on the result makes the when an expression, so the compiler
         * requires a branch for each subclass.
         */
        when (this) {
            is MapNavIntent -> {
                activity.startActivitySafely(this.buildMapIntent(activity)) {
                    Timber.w("[navigate] no application on device able to handle an maps (navigate to) intent for '$address'")
                }
            }
            is EmailIntent -> {
                activity.startActivitySafely(this.buildEmailIntent(activity)) {
                    Timber.w("[navigate] no application on device able to handle an email (send to) intent being sent to '$toAddresses'")
                }
            }
            is ShareIntent -> {
                activity.startActivitySafely(this.buildShareIntent(activity)) {
                    Timber.w("[navigate] no application on device able to handle sharing (send to) intent with content: '$shareString'")
                }
            }
            is DialIntent -> {
                activity.startActivitySafely(this.buildDialIntent()) {
                    Timber.w("[navigate] no application on device able to handle a dial intent for '$phoneNumber'")
                }
            }
            is CalendarIntent -> {
                activity.startActivitySafely(this.buildCalendarIntent()) {
                    Timber.w("[navigate] no application on device able to handle an calendar (set event) intent.")
                }
            }
            is ExternalEpicAlertScreen -> {
                // Tracked before starting the alert, whereas ExternalEpicScreen is tracked only
                // after a successful start.
                AnalyticsTracker.trackScreen(epicScreenName = "Epic Alert")
                epicNavigator.startAlertScreen(alert)
            }
            is ChromeTabIntent -> {
                AnalyticsTracker.trackLink(url = url)
                try {
                    val uri = when {
                        this.url.startsWith("http://") ||  this.url.startsWith("https://") -> this.url
                        else -> "https://${this.url}"
                    }.toUri()
                    activity.launchCustomTab(
                        uri = uri,
                        closeButtonRes = this.closeButtonRes,
                        toolbarColorRes = this.toolbarColorRes,
                        shareState = this.shareState,
                        builder = customTabs.intentBuilder
                    )
                } catch (noActivityException: ActivityNotFoundException) {
                    // Reached when launchCustomTab throws ActivityNotFoundException, shown as the
                    // default dialog instead of a logged warning.
                    activity.showDialog(buildDefaultDialog())
                }
            }
            is ExternalEpicPreloginScreen -> {
                AnalyticsTracker.trackScreen(epicScreenName = epicPreloginScreen.name)
                epicNavigator.startPreloginScreen(epicPreloginScreen)
            }
            is ExternalEpicScreen -> {
                // Only ErrorDetails shows a toast and only Success is tracked; every other failure
                // is listed explicitly with an empty body so the when stays exhaustive without an
                // else.
                when (val ret = epicNavigator.startEpicScreen(epicScreen)) {
                    is ApiResult.Failure.ErrorDetails -> toaster.show(ret.errorString)
                    is ApiResult.Success -> AnalyticsTracker.trackScreen(epicScreenName = epicScreen.name)
                    is ApiResult.Failure.CoroutineCancellation, is ApiResult.Failure.GeneralFailure, is ApiResult.Failure.Error,
                    is ApiResult.Failure.NetworkTimeoutFailure, is ApiResult.Failure.Server, ApiResult.Failure.Unspecified -> { }
                }
            }
            is ViewIntent -> {
                // No package is set, so any app registered for the URI's scheme may handle it.
                activity.startActivitySafely(intent = Intent(Intent.ACTION_VIEW,
                    uriString.toUri())
                ) {
                    Timber.w("[navigate] no application on device able to handle '$uriString'")
                }
            }
            is RawIntent -> {
                // A null intent is skipped silently, with no log entry.
                this.intent?.let { intent ->
                    activity.startActivitySafely(intent = intent) {
                        Timber.w("[navigate] no application on device able to handle '$intent'")
                    }
                }
            }
        }.exhaustive()
    }

}
