/*
 * Extension helpers for activities: finding views by tag, measuring the usable window area,
 * opening outside screens (store listing, custom tabs, biometric screen), running coroutines tied
 * to the lifecycle and routing activity results to callbacks. getAvailableViewMetrics uses
 * findViewByTag to get a height offset, then picks one of two private size routines by API level.
 * registerForActivityResultCallbacks must run before the activity is started, because
 * registerForActivityResult requires that. Each collect call launches a new coroutine, so calling
 * one twice runs its block twice.
 */
package org.galmero.physicianfinder.ui.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.ui.biometrics.BiometricActivity
import org.galmero.physicianfinder.ui.dialog.DialogEvent

fun Activity.findViewByTag(tag: String): View? {
    // Searches the whole decor view tree and returns the first match, or null when there is no
    // window, no decor view or no tagged view.
    return (window?.decorView?.rootView as? ViewGroup)
        ?.findViewsByTag(tag)
        ?.takeIf { it.isNotEmpty() }
        ?.get(0)
}

/**
 * Returns width and height in that order, with the height reduced by a navigation offset; the two
 * size routines are called the same way in both branches, so only the offset changes.
 */
internal fun Activity.getAvailableViewMetrics(): Pair<Int, Int> {
    val navigationBarHeight = resources
        .getDimension(R.dimen.design_bottom_navigation_height)
        .roundToInt()

    return try {
        val navigationHostTag = getString(R.string.navigationHostTag)
        val navigationHostView = findViewByTag(navigationHostTag)

        // The tagged navigation host's measured height is used when that view is found, and the
        // bottom-navigation dimension otherwise.
        val heightOffset = navigationHostView?.height ?: navigationBarHeight

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowSizeWithInsets(windowManager, heightOffset)
        } else {
            displaySizeMetrics(windowManager, heightOffset)
        }
    } catch (e: Exception) {
        DebugLog.log("[getAvailableViewMetrics] exception: ${e.message}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowSizeWithInsets(windowManager, navigationBarHeight)
        } else {
            displaySizeMetrics(windowManager, navigationBarHeight)
        }
    }
}

/**
 * get the size available above the navigation bar, using API 30 specific methods
 */
@RequiresApi(Build.VERSION_CODES.R)
private fun windowSizeWithInsets(windowManager: WindowManager, heightOffset: Int): Pair<Int, Int> {
    val currentMetrics = windowManager.currentWindowMetrics

    val windowInsets = currentMetrics.windowInsets
    val systemInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

    // System bar insets are removed on every side; for example, bounds 2400 tall with a top inset
    // of 100 and a bottom inset of 50 give 2250 before conversion and before the offset is
    // subtracted.
    val displayWidth = currentMetrics.bounds.width() - systemInsets.left - systemInsets.right
    val displayHeight =
        currentMetrics.bounds.height() - systemInsets.bottom - systemInsets.top

    val width = displayWidth.spToPx()
    val height = displayHeight.spToPx() - heightOffset

    return Pair(width, height)
}

/**
 * deprecated in API 30
 * use to determine the size available above the navigation bar in API < 30
 */
private fun displaySizeMetrics(windowManager: WindowManager, heightOffset: Int): Pair<Int, Int> {
    val displayMetrics = DisplayMetrics()

    // The pre-R path reads the raw display metrics and does not remove system bar insets, so it
    // can report a larger area than the R path.
    windowManager.defaultDisplay.getMetrics(displayMetrics)

    val width = displayMetrics.widthPixels.spToPx()
    val height = displayMetrics.heightPixels.spToPx() - heightOffset

    return Pair(width, height)
}

internal fun buildDefaultDialog() = DialogEvent(
    title = R.string.dialog_title_oops.intToText(),
    internalMsg = R.string.dialog_message_page_error_body,
    positive = R.string.dialog_positive_ok,
    exitVisibility = View.VISIBLE,
    isCancellable = true,
)

/**
 * Fragment navigation helper
 */
fun FragmentManager.currentNavigationFragment(): Fragment? {
    // Returns null when there is no primary navigation fragment; otherwise it gives the first
    // child fragment of that host.
    return primaryNavigationFragment?.childFragmentManager?.fragments?.first()
}

fun Activity.openPlayStore() {
    // The market scheme opens the store app if one is installed; if no app handles it, the same
    // listing is opened as a web page, and that second start is not guarded.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=org.example.app")
            )
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=org.example.app")
            )
        )
    }
}

/**
 * Opens the biometric screen when the feature is active; without a bypass value the
 * current activity itself must not already be the biometric screen.
 */
fun Activity.startBiometricActivity(bypassActivityCheck: Boolean? = null) {
    // Any non-null bypass value is a Boolean, which is never a BiometricActivity, so it skips the
    // self check whether it is true or false; with null, the activity itself is tested.
    if ((bypassActivityCheck ?: this) !is BiometricActivity && FeatureFlags.Biometrics.isActive) {
        startActivity(Intent(this, BiometricActivity::class.java))
    }
}

fun Activity.launchCustomTab(
    uri: Uri,
    flags: Int? = null,
    hideUrlBar: Boolean = false,
    showPageTitle: Boolean = false,
    shareState: Int = CustomTabsIntent.SHARE_STATE_DEFAULT,
    builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder(),
    @DrawableRes closeButtonRes: Int = R.drawable.ic_library_arrow_back,
    @ColorRes toolbarColorRes: Int = R.color.primary
) {
    with(
        builder.configureTabs(
            context = this,
            hideUrlBar = hideUrlBar,
            showPageTitle = showPageTitle,
            shareState = shareState,
            closeButtonRes = closeButtonRes,
            toolbarColorRes = toolbarColorRes
        ).build()
    ) {
        // Given flags replace every flag already on the custom tab intent rather than being added
        // to them.
        if (flags != null) {
            intent.flags = flags
        }
        launchUrl(this@launchCustomTab, uri)
    }
}

fun AppCompatActivity.collectWhileStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // The block starts each time the lifecycle reaches STARTED and is cancelled when it drops
        // below it, so the work is restarted rather than resumed.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

fun AppCompatActivity.collectWhileResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block()
        }
    }
}

fun AppCompatActivity.collectWhileCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            block()
        }
    }
}

fun ComponentActivity.registerForActivityResultCallbacks(
    resultOkCallback: ((data: Intent) -> Unit)? = null,
    resultOkEmptyCallback: (() -> Unit)? = null,
    resultCancelledCallback: ((data: Intent) -> Unit)? = null,
    resultCancelledEmptyCallback: (() -> Unit)? = null
): ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    // When data is present but only the empty callback is set, the data branch yields null and the
    // empty callback runs instead; result codes other than OK and CANCELED are ignored.
    when (it?.resultCode) {
        Activity.RESULT_OK -> it.data?.let { data -> resultOkCallback?.invoke(data) }
            ?: resultOkEmptyCallback?.invoke()

        Activity.RESULT_CANCELED -> it.data?.let { data -> resultCancelledCallback?.invoke(data) }
            ?: resultCancelledEmptyCallback?.invoke()
    }
}

inline fun Activity.startActivitySafely(
    intent: Intent,
    errorBlock: () -> Unit
) {
    // Checking resolvability before starting avoids ActivityNotFoundException and sends the
    // unresolved case to errorBlock.
    if (intent.canResolveIntent(packageManager)) {
        startActivity(intent)
    } else {
        errorBlock.invoke()
    }
}

fun Intent.canResolveIntent(packageManager: PackageManager): Boolean = resolveActivity(packageManager) != null
