/*
 * Colors the status bar from a theme or an explicit color, and pads views or Compose modifiers by
 * system-bar and keyboard insets so content clears the bars when edge-to-edge drawing is on.
 * View-based entry points install window-insets listeners that reset padding each time insets are
 * dispatched, while Compose entry points return Modifiers built from WindowInsets. Every padding
 * path first checks isEdgeToEdgeEnabled, which currently returns false, so those paths hand back
 * the view or modifier unchanged. Coloring always runs and ends in updateSystemBarColors, which
 * also picks dark or light status-bar icons from the color's contrast. The image path averages the
 * top pixel row to get that color.
 */
package com.brivitra.patientengagement.core.utilities

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.brivitra.patientengagement.core.extensions.setOnApplyWindowInsetsListenerCompat
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.utilities.color.ColorUtil
import kotlin.math.max

/**
 * Utility class for managing system bar colors (status bar and navigation bar) and applying
 * consistent padding for edge-to-edge experiences.
 */
object SystemBarsUtils {

    /**
     * Applies edge-to-edge compatible padding to the current view. See
     * [applyEdgeToEdgePadding].
     *
     * @param view on which to configure padding
     */
    @JvmStatic
    fun applyEdgeToEdgePaddingAll(view: View) {
        // Passes useMergeInsets as false, so only system-bar insets drive the padding and the
        // keyboard is ignored.
        applyEdgeToEdgePaddingAll(view, false)
    }

    /**
     * Applies edge-to-edge compatible padding to the current view. This method uses [ViewCompat.setOnApplyWindowInsetsListener]
     * to adjust the padding of the given `view` based on the window insets. This ensures that
     * content is not overlapped by system bars.
     *
     * @param view            The view to which padding will be applied.
     * @param useMergeInsets  If true, uses merged insets including IME (keyboard) insets.
     */
    @JvmStatic
    fun applyEdgeToEdgePaddingAll(view: View, useMergeInsets: Boolean) {
        // All four sides are selected, so each side's padding is replaced by the matching inset
        // value whenever insets arrive.
        applyEdgeToEdgePadding(view, true, true, true, true, useMergeInsets)
    }

    /**
     * This API sets the color of the Status Bar that shows at the top of the device.
     * Be sure to use this API only for cases where the Status Bar is at the very top of the screen.
     *
     * @param activity which contains the Status Bar to color
     * @param theme the theme to use for colors, defaulting to [PEThemeProvider.getCurrentPETheme] if null
     */
    @JvmStatic
    @JvmOverloads
    fun applyThemeToSystemBars(activity: AppCompatActivity, theme: IPETheme? = null) {
        // An explicit theme wins, then the current theme; if both are null the call returns
        // without touching the window.
        val currentTheme = theme ?: PEThemeProvider.getCurrentPETheme() ?: return
        // The status-bar tint is both the color written to the window and the color whose contrast
        // decides the icon shade.
        updateSystemBarColors(
            activity.window,
            activity,
            currentTheme.getBrandedColor(activity, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR)
        )
    }

    /**
     * This API sets the color of the Status Bar that shows at the top of the device.
     * Be sure to use this API only for cases where the Status Bar is at the very top of the screen.
     *
     * @param activity which contains the Status Bar to color
     * @param colorBehindStatusBar to set the status bar color to
     */
    @JvmStatic
    fun applyColorToSystemBars(activity: AppCompatActivity, colorBehindStatusBar: Int) {
        // The given color goes straight through with no theme lookup.
        updateSystemBarColors(activity.window, activity, colorBehindStatusBar)
    }

    /**
     * Configures an Activity to use an edge-to-edge layout with custom background colors, status bar padding,
     * and action bar padding to maintain potential padding.
     *
     * This method sets up window insets listeners to properly handle system UI elements when
     * edge-to-edge is enabled.
     *
     * @param overrideTheme the theme implementation to use for colors, defaulting to [PEThemeProvider.getCurrentPETheme] if null.
     */
    @JvmStatic
    @JvmOverloads
    fun AppCompatActivity.configureEdgeToEdge(
        pseudoStatusBarBackground: View?,
        pseudoActionBarBackground: View?,
        rootLayout: View?,
        mainLayoutView: View?,
        contentView: View?,
        overrideTheme: IPETheme? = null) {
        // mainLayoutView is the only optional view; if any other view is missing nothing changes,
        // not even the root background.
        if (pseudoStatusBarBackground == null || pseudoActionBarBackground == null || rootLayout == null || contentView == null) {
            return
        }

        // With no theme available the method returns before anything is colored.
        val theme = overrideTheme ?: PEThemeProvider.getCurrentPETheme() ?: return

        //Set Root Layout View Default color regardless of Edge to Edge or not
        rootLayout.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR))

        // The root background is set before this check, so non-edge-to-edge screens are still
        // themed; the listeners below are installed only when the flag is on.
        if (!isEdgeToEdgeEnabled()) {
            return
        }

        //Main Layout View Set Edge to Edge Listener for All Sides.
        contentView.setOnApplyWindowInsetsListenerCompat { v: View, insets: WindowInsetsCompat ->
            val b = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            // Insets combine system bars and the keyboard, so the bottom value grows while the
            // keyboard is open. With a main layout present, it gets only top padding, for example
            // (0, 80, 0, 0) for an 80 px status bar, while the content view gets all four sides.
            if(mainLayoutView != null) {
                // Padding status bar on main layout view
                mainLayoutView.setPadding(0, b.top, 0, 0)
                // Padding on root view for if Keyboard Open
                v.setPadding(b.left, b.top, b.right, b.bottom)
            } else {
                v.setPadding(b.left, b.top, b.right, b.bottom)
            }
            // Consuming the insets keeps them from reaching the content view's children, so nested
            // views do not pad a second time.
            WindowInsetsCompat.CONSUMED
        }

        // The pseudo status bar takes the status-bar tint, and the action bar step receives the
        // separate bar tint.
        configureEdgeToEdgeForPseudoStatusBar(this, pseudoStatusBarBackground, theme)
        configureEdgeToEdgeForActionBar(
            this,
            pseudoActionBarBackground,
            theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR)
        )
    }

    /**
     * Configures the pseudo status bar background view for edge-to-edge UI.
     * Sets the background color to the the branded status bar color and adjusts its height
     * based on the system status bar insets.
     *
     */
    private fun configureEdgeToEdgeForPseudoStatusBar(activity: AppCompatActivity,
        pseudoStatusBarBackground: View, theme: IPETheme) {
        // Fills the strip with the branded status-bar color, since the real status bar is meant to
        // show this view through it.
        pseudoStatusBarBackground.setBackgroundColor(
            theme.getBrandedColor(activity, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR))
        pseudoStatusBarBackground.setOnApplyWindowInsetsListenerCompat {
            v: View, insets: WindowInsetsCompat, ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The strip's height tracks the top system-bar inset, for example 63 px of status bar
            // gives a 63 px strip; the view must already have layout params when insets arrive.
            v.layoutParams.height = statusBarInsets.top
            // Consumed so nothing inside the strip reacts to the insets.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Configures the action bar for edge-to-edge UI.
     * Applies window insets listeners to the action bar, its container and the container's parent
     * to manage padding for system bars and the IME (keyboard).
     */
    private fun configureEdgeToEdgeForActionBar(activity: AppCompatActivity,
        pseudoActionBarBackground: View?, actionBarColor: Int) {
        pseudoActionBarBackground?.setBackgroundColor(actionBarColor)
        // Looks up the AppCompat action bar and its container by id; if the activity has neither,
        // for example with a theme that has no action bar, the method returns quietly.
        val SABar = activity.findViewById<View>(androidx.appcompat.R.id.action_bar) ?: return
        val SABContainer = activity.findViewById<View>(androidx.appcompat.R.id.action_bar_container) ?: return
        val layout = SABContainer.parent as? ViewGroup ?: return
        // Replaces the parent's own inset handling with a pass-through, so the parent applies no
        // padding of its own and its children receive the insets unchanged.
        layout.setOnApplyWindowInsetsListenerCompat {
            _: View, insets: WindowInsetsCompat, ->
            insets
        }
        SABContainer.setOnApplyWindowInsetsListenerCompat { v: View, insets: WindowInsetsCompat ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // The container is pushed down by the status-bar height so the bar content sits below
            // it.
            v.setPadding(0, top, 0, 0)
            // Left unconsumed so the action bar inside the container still receives the insets.
            insets
        }
        SABar.setOnApplyWindowInsetsListenerCompat { v: View, insets: WindowInsetsCompat ->
            val b = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            // Only horizontal padding is set here because the container already took the top
            // inset, so the top is not doubled.
            v.setPadding(b.left, 0, b.right, 0)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * A getter, so the API level is read on every access rather than stored.
     */
    private val canUseSystemBarInsets: Boolean
        /**
         * Indicates whether edge-to-edge features should be applied based on the Android API level.
         * Edge-to-edge is supported on Android R (API level 30) and above.
         *
         * @return True if edge-to-edge features can be used, false otherwise.
         */
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Retrieves the padding needed for the insets.
     *
     * @param view the view on which to add custom insets
     * @param density the density of the view
     * @param left whether to add padding on the left side
     * @param top whether to add padding on the top side
     * @param right whether to add padding on the right side
     * @param bottom whether to add padding on the bottom side
     * @return the padding values to be applied to the composable.
     */
    fun getCustomWindowInsetPadding(
        view: View,
        density: Density,
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false
    ): PaddingValues {
        // Root insets of the window the view is attached to; if they are unavailable, every
        // requested side falls back to 0.
        val root = ViewCompat.getRootWindowInsets(view)
        // Each side is the system-bar inset in pixels only when its flag is set, otherwise 0; for
        // example, a 72 px top inset at density 3 becomes 24.dp below.
        val leftPadding = if (left) root?.getInsets(WindowInsetsCompat.Type.systemBars())?.left ?: 0 else 0
        val topPadding = if (top) root?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0 else 0
        val rightPadding = if (right) root?.getInsets(WindowInsetsCompat.Type.systemBars())?.right ?: 0 else 0
        val bottomPadding = if (bottom) root?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0 else 0
        // Pixel values are converted to dp with the supplied density, and left and right are
        // passed as start and end.
        return PaddingValues(
            start = with(density) { leftPadding.toDp() },
            top = with(density) { topPadding.toDp() },
            end = with(density) { rightPadding.toDp() },
            bottom = with(density) { bottomPadding.toDp() }
        )
    }

    /**
     * Reports the custom window inset padding of [view] through [updatePadding] whenever the
     * orientation or display rotation changes and whenever the composable is positioned.
     *
     * @return the given [Modifier], extended with a positioning callback when edge-to-edge is enabled.
     */
    @Composable
    fun Modifier.addCustomWindowInsetPadding(
        view: View,
        density: Density,
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        updatePadding: (PaddingValues) -> Unit): Modifier {
        // With the flag off, the modifier comes back unchanged and updatePadding is never called.
        if (!isEdgeToEdgeEnabled()) {
            return this
        }

        // The rotation is read from the context's display on API 30 and later, and from the
        // WindowManager default display on older versions.
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LocalContext.current.display.rotation
        } else {
            (LocalContext.current.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        }
        // Reading the configuration here makes this composable recompose when the orientation
        // changes.
        val orientation = LocalConfiguration.current.orientation

        // Keyed on both values so the padding is re-reported on each change; rotation matters
        // because turning from 90 to 270 degrees keeps landscape orientation but swaps the left
        // and right insets.
        LaunchedEffect(orientation, rotation) {
            updatePadding(getCustomWindowInsetPadding(view, density, left, top, right, bottom))
        }

        // Also reports after every layout pass, so updatePadding can be called often with
        // identical values and should tolerate repeats.
        return onGloballyPositioned {
            updatePadding(getCustomWindowInsetPadding(view, density, left, top, right, bottom))
        }
    }

    /**
     * Adds edge-to-edge padding to the given [Modifier] based on the specified insets.
     *
     * This function applies padding to the specified sides of the composable,
     * effectively pushing content away from the system UI elements.
     *
     * @param insets The window insets to be used for padding. If null, default insets are used.
     * @param start Whether to apply padding to the start side of the composable.
     * @param top Whether to apply padding to the top side of the composable.
     * @param end Whether to apply padding to the end side of the composable.
     * @param bottom Whether to apply padding to the bottom side of the composable.
     * @return The modified [Modifier] with edge-to-edge padding applied.
     */
    @Composable
    fun Modifier.addEdgeToEdgePadding(
        insets: WindowInsetsCompat? = null,
        start: Boolean = true,
        top: Boolean = true,
        end: Boolean = true,
        bottom: Boolean = true): Modifier {
        // With the flag off, the modifier is returned untouched.
        if (!isEdgeToEdgeEnabled()) {
            return this
        }

        // A null result means no side was selected, and the modifier is then returned unchanged.
        val edgeToEdgeInsets = getWindowInsetValues(
            insets, start, top, end, bottom) ?: return this
        return windowInsetsPadding(edgeToEdgeInsets)
    }

    /**
     * Adds edge-to-edge padding to a Compose [Modifier] on every edge except the top.
     *
     * @param insets Optional [WindowInsetsCompat] to specify custom insets.
     * @return A new [Modifier] with edge-to-edge padding on all edges but the top, or the original
     *         [Modifier] if edge-to-edge is disabled or no insets are found.
     */
    @Composable
    fun Modifier.addEdgeToEdgePaddingBottom(
        insets: WindowInsetsCompat? = null): Modifier {
        if (!isEdgeToEdgeEnabled()) {
            return this
        }

        // Only top is switched off; start, end and bottom keep their default of true.
        val edgeToEdgeInsets = getWindowInsetValues(
            insets, top = false) ?: return this
        return windowInsetsPadding(edgeToEdgeInsets)
    }

    /**
     * Adds edge-to-edge padding to a Compose [Modifier] on every edge except the bottom.
     *
     * @param insets Optional [WindowInsetsCompat] to specify custom insets.
     * @return A new [Modifier] with edge-to-edge padding on all edges but the bottom, or the original
     *         [Modifier] if edge-to-edge is disabled or no insets are found.
     */
    @Composable
    fun Modifier.addEdgeToEdgePaddingTop(
        insets: WindowInsetsCompat? = null): Modifier {
        if (!isEdgeToEdgeEnabled()) {
            return this
        }

        // Only bottom is switched off; start, top and end keep their default of true.
        val edgeToEdgeInsets = getWindowInsetValues(
            insets, bottom = false) ?: return this
        return windowInsetsPadding(edgeToEdgeInsets)
    }

    /**
     * Creates a [WindowInsets] object from the provided [WindowInsetsCompat] based on the specified sides.
     *
     * This helper function retrieves the desired padding values from the [WindowInsetsCompat] and
     * constructs a [WindowInsets] object that can be directly applied to Compose UI elements.
     *
     * @param insetValues The [WindowInsetsCompat] to extract insets from.
     * @param start Whether to include the start (left) inset.
     * @param top Whether to include the top inset.
     * @param end Whether to include the end (right) inset.
     * @param bottom Whether to include the bottom inset.
     * @return A [WindowInsets] object containing the specified insets, or null if no sides are selected.
     */
    @Composable
    private fun getWindowInsetValues(
        insetValues: WindowInsetsCompat? = null,
        start: Boolean = true,
        top: Boolean = true,
        end: Boolean = true,
        bottom: Boolean = true): WindowInsets? {
        // There are four routes: API 30 and later with or without explicit insets, and older
        // versions with explicit insets or with the Compose fallback below.
        if (canUseSystemBarInsets) {
            // Explicit insets are copied as fixed pixel values, so the padding does not follow
            // later inset changes; start and end map to left and right.
            if (insetValues != null) {
                val sysBars = insetValues.getInsets(WindowInsetsCompat.Type.systemBars())
                return WindowInsets(
                    left = if (start) sysBars.left else 0,
                    top = if (top) sysBars.top else 0,
                    right = if (end) sysBars.right else 0,
                    bottom = if (bottom) sysBars.bottom else 0)
            }

            // Without explicit insets, Compose's live system-bar insets are limited to the chosen
            // sides; when no side is chosen the result is null.
            val sides = getSides(start, top, end, bottom) ?: return null
            return WindowInsets.systemBars.only(sides)
        } else if (insetValues != null) {
            // On older versions the keyboard insets are included in the combined inset types.
            val sysBars = insetValues.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            return WindowInsets(
                left = if (start) sysBars.left else 0,
                top = if (top) sysBars.top else 0,
                right = if (end) sysBars.right else 0,
                bottom = if (bottom) sysBars.bottom else 0)
        }

        // Use the larger value of both insets on each requested side
        val primaryInsets = WindowInsets.systemBars
        // Unlike the API 30 route, this route returns zero-width insets rather than null when
        // every side is false. For example, if one source reports a bottom of 0 and the other 126,
        // the bottom becomes 126.
        val secondaryInsets = WindowInsets.ime
        // Density and layout direction are read from the composition because the left and right
        // values depend on the layout direction.
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        return WindowInsets(
            left = if (start) max(primaryInsets.getLeft(density, layoutDirection), secondaryInsets.getLeft(density, layoutDirection)) else 0,
            top = if (top) max(primaryInsets.getTop(density), secondaryInsets.getTop(density)) else 0,
            right = if (end) max(primaryInsets.getRight(density, layoutDirection), secondaryInsets.getRight(density, layoutDirection)) else 0,
            bottom = if (bottom) max(primaryInsets.getBottom(density), secondaryInsets.getBottom(density)) else 0)
    }

    /**
     * Feature flag for edge-to-edge support; currently always disabled.
     */
    @JvmStatic
    fun isEdgeToEdgeEnabled(): Boolean {
        // Every padding entry point and the transparent-status-bar branch gate on this value.
        return false
    }

    /**
     * Compose counterpart of applyThemeToSystemBars; here the fallback is
     * PEThemeProvider.currentTheme, used without a null check, so there is no early return.
     */
    @Composable
    fun ApplyThemeToSystemBars(theme: IPETheme? = null) {
        val implementation = theme ?: PEThemeProvider.currentTheme
        val context = LocalContext.current
        // The branded int is wrapped in a Color and turned back into ARGB inside
        // ApplyColorToSystemBars.
        ApplyColorToSystemBars(Color(
            implementation.getBrandedColor(context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR))
        )
    }

    /**
     * Updates the system bar colors based on the provided [systemBarColor]
     * by getting an instance of the current Window.
     */
    @Composable
    fun ApplyColorToSystemBars(systemBarColor: Color) {
        val context = LocalContext.current
        val view = LocalView.current

        // Only an AppCompatActivity context yields a window here; any other context, such as a
        // wrapper around an activity, leads to the hosting view's context being tried next.
        var window: Window? = if (context is AppCompatActivity) context.window else null
        if (window == null) {
            // Fall back to the Activity that hosts the view.
            window = if (view.context is AppCompatActivity) (view.context as AppCompatActivity).window else null
        }
        // Called directly during composition, so the window is updated again on every
        // recomposition; if neither context gives a window, nothing happens.
        updateSystemBarColors(window, context, systemBarColor.toArgb())
    }

    /**
     * Updates the system bar colors based on the provided [statusBarBackgroundImage]
     * by getting an instance of the current Window.
     */
    @Composable
    fun ApplyImageBackgroundToStatusBar(statusBarBackgroundImage: ImageBitmap) {
        // The average is recomputed on each composition of this function.
        val averageColor = calculateAverageColorInTopRow(statusBarBackgroundImage)
        ApplyColorToSystemBars(averageColor)
    }

    /**
     * Set the text color of system bars to be dark in the provided [window] object
     * based on [isTextColorDark].
     *
     * @param window the window to set the system bars
     * @param isTextColorDark whether the text color should be set to be dark
     *
     */
    private fun setLightStatusBars(window: Window, isTextColorDark: Boolean) {
        // The controller is bound to the window's decor view, which owns the status-bar appearance
        // flags.
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // True requests dark icons, which suit a light color behind the status bar.
        insetsController.isAppearanceLightStatusBars = isTextColorDark
    }

    private fun getSides(
        start: Boolean = true,
        top: Boolean = true,
        end: Boolean = true,
        bottom: Boolean = true): WindowInsetsSides? {
        // Builds the union of the requested sides: the first true side becomes the base, and its
        // flag stops it from being added a second time.
        var baseSide: WindowInsetsSides
        var addEnd = false
        var addTop = false
        var addBottom = false

        // For example, with start false, end true, top true and bottom false, the base is End
        // (addEnd is set) and Top is then added, giving End + Top.
        if (start) {
            baseSide = WindowInsetsSides.Start
        } else if (end) {
            baseSide = WindowInsetsSides.End
            addEnd = true
        } else if (top) {
            baseSide = WindowInsetsSides.Top
            addTop = true
        } else if (bottom) {
            baseSide = WindowInsetsSides.Bottom
            addBottom = true
        } else {
            // With no side requested there is nothing to pad, and callers treat null as leaving
            // the modifier unchanged.
            return null
        }

        // Add End
        if (end && !addEnd) {
            baseSide = baseSide + WindowInsetsSides.End
        }

        // Add Top
        if (top && !addTop) {
            baseSide = baseSide + WindowInsetsSides.Top
        }

        // Add Bottom
        if (bottom && !addBottom) {
            baseSide = baseSide + WindowInsetsSides.Bottom
        }

        return baseSide
    }

    /**
     * Applies edge-to-edge compatible padding to a view.
     *
     * This method uses [ViewCompat.setOnApplyWindowInsetsListener] to adjust the padding
     * of the given `view` based on the window insets. This ensures that content is not
     * overlapped by system bars (e.g., status bar, navigation bar).
     *
     * @param view The view to which padding will be applied.
     * @param applyLeft If true, padding is applied to the left edge.
     * @param applyTop If true, padding is applied to the top edge.
     * @param applyRight If true, padding is applied to the right edge.
     * @param applyBottom If true, padding is applied to the bottom edge.
     * @param useMergeInsets If true, uses merged insets including IME (keyboard) insets.
     */
    @JvmStatic
    fun applyEdgeToEdgePadding(
        view: View,
        applyLeft: Boolean = true,
        applyTop: Boolean = true,
        applyRight: Boolean = true,
        applyBottom: Boolean = true,
        useMergeInsets: Boolean = false) {
        // With the flag off no listener is installed, and the view keeps its existing padding.
        if (!isEdgeToEdgeEnabled()) {
            return
        }

        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            val sysBars = getInsetValuesTop(insets, useMergeInsets)

            // Unselected sides keep their current padding, while selected sides are overwritten
            // rather than added to; for example, 16 px of XML top padding becomes exactly the 80
            // px status-bar inset.
            v.setPadding(
                if (applyLeft) sysBars.left else v.paddingLeft,
                if (applyTop) sysBars.top else v.paddingTop,
                if (applyRight) sysBars.right else v.paddingRight,
                if (applyBottom) sysBars.bottom else v.paddingBottom
            )

            // Insets are returned unconsumed so child views can still react to them.
            insets
        }
    }

    /**
     * Helper method to retrieve the correct sys bar inset values
     *
     * @param customWindowInsets The window insets to get values from.
     * @param useMergeInsets Whether to merge the values of the system bars with the IME
     * insets.
     * @return The inset values as an [Insets] object.
     */
    private fun getInsetValuesTop(
        customWindowInsets: WindowInsetsCompat,
        useMergeInsets: Boolean): Insets {
        // System Bars Retrieval
        return if (canUseSystemBarInsets) {
        // The combined type takes the larger value per side; for example, a 48 px navigation bar
        // and an 800 px open keyboard give a bottom of 800.
        if (useMergeInsets) {
            customWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        } else {
            customWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        }
        } else {
            // Below API 30 only the keyboard insets are used, whatever useMergeInsets says.
            customWindowInsets.getInsets(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Updates the status bar color of [window] to [colorBehindStatusBar] and sets the
     * appearance of the status bar icons accordingly.
     */
    private fun updateSystemBarColors(window: Window?, context: Context?, colorBehindStatusBar: Int) {
        // Without both a window and a context, the method returns without changing anything.
        if (window == null || context == null) {
            return
        }

        // When the flag is on, the bar is made transparent so content draws behind it, but the
        // icon shade below is still chosen from the intended color.
        window.statusBarColor = if (isEdgeToEdgeEnabled()) {
            Color.Transparent.toArgb()
        } else {
            colorBehindStatusBar
        }
        // The contrast check uses the intended color, never the transparent one, so the icons stay
        // readable against whatever is drawn behind them.
        setLightStatusBars(window, ColorUtil.isContrastingTextColorDark(context, colorBehindStatusBar))

        if (isEdgeToEdgeEnabled()) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        }
    }

    /** Calculates the colors in a given [image] and computes the average color of the top row.
     * The Color object holding the average color. */
    private fun calculateAverageColorInTopRow(image: ImageBitmap): Color {
        // Pixel components are floats from 0 to 1, and only row y = 0 is read below.
        val pixelMap = image.toPixelMap()
        val width = image.width

        var totalRed = 0f
        var totalGreen = 0f
        var totalBlue = 0f

        // Each color channel is summed across the top row.
        for (x in 0 until width) {
            val pixel = pixelMap[x, 0]
            totalRed += pixel.red
            totalGreen += pixel.green
            totalBlue += pixel.blue
        }

        // Divides each sum by the width, so a red pixel (1, 0, 0) and a blue pixel (0, 0, 1)
        // average to (0.5, 0, 0.5); pixel alpha is ignored and the result is opaque.
        return Color(totalRed / width, totalGreen / width, totalBlue / width)
    }
}
