package com.brivitra.patientengagement.core.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IComponentFragment
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.component.util.refApi
import com.brivitra.patientengagement.core.compose.bar.CoreTopBar
import com.brivitra.patientengagement.core.compose.bar.menu.CoreBarMenu
import com.brivitra.patientengagement.core.compose.button.icon.CoreCloseIconButton
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils.addEdgeToEdgePadding

/**
 * An [IComponentFragment] that uses Jetpack compose for its UI.
 */
abstract class ComposableViewComponent: Fragment(), IComponentFragment {

    /**
     * Compose state, so each inset update from handleWindowInsets recomposes the padding and the
     * top bar. It holds empty insets until the host delivers real ones.
     */
    val insetsState: MutableState<WindowInsetsCompat> by lazy { mutableStateOf(WindowInsetsCompat.Builder().build()) }
    /**
     * 1 means a fully expanded top bar and 0 fully collapsed. Both scroll helpers write it, and
     * CoreTopBar reads it.
     */
    private val expandTopBar by lazy { mutableFloatStateOf(1f) }

    /**
     * Remembers a scroll state and collapses the top bar as the content scrolls past the top bar height.
     */
    @Composable
    fun expandBasedOnColumn(): ScrollState {
        val scrollState = rememberScrollState()
        val topBarHeightPx = with(LocalDensity.current) { 56.dp.toPx() }
        val isExpandedTopBar by remember { derivedStateOf { scrollState.value } }
        // Scroll pixels are measured against 56dp in pixels. At density 2 that is 112px, so a 56px
        // scroll gives 0.5, and 112px or more clamps to 0.
        expandTopBar.floatValue = ((1 - (isExpandedTopBar / topBarHeightPx))).coerceIn(0f, 1f)
        return scrollState;
    }

    /**
     * Remembers a lazy list state and collapses the top bar while the first item scrolls past the
     * top bar height; the top bar stays collapsed once the first item is gone.
     */
    @Composable
    fun expandBasedOnLazyList(): LazyListState {
        val scrollState = rememberLazyListState()
        val topBarHeightPx = with(LocalDensity.current) { 56.dp.toPx() }
        // derivedStateOf keeps only the offset and index values, not every other change to the
        // list state.
        val offset by remember { derivedStateOf { scrollState.firstVisibleItemScrollOffset } }
        val index by remember { derivedStateOf { scrollState.firstVisibleItemIndex } }
        // The offset only tracks the header while item 0 is first visible. After that it measures
        // a later item, so the bar is forced fully collapsed.
        if (index == 0) {
            // At density 1, a 28px offset within the 56px bar gives 0.5.
            expandTopBar.floatValue = (1 - (offset / topBarHeightPx).toFloat()).coerceIn(0f, 1f)
        } else {
            expandTopBar.floatValue = 0f
        }
        return scrollState
    }

    /**
     * Content to be rendered by this Fragment.
     *
     * THINGS TO CONSIDER
     *
     * automatically added padding to this [ComposableContent] will be:
     *      - top: Toolbar height
     *      - bottom: Bottom padding of nav bar
     *      - left and right: Left and right padding of nav bar
     *
     * [topBarOffSet] is 0 when the toolbar is hidden and 56 otherwise.
     *
     * Use the state returned from [expandBasedOnColumn] or [expandBasedOnLazyList] to collapse
     * the top bar based on scroll.
     */
    @Composable
    abstract fun ComposableContent(topBarOffSet: Float)

    @Composable
    fun FragmentContent() {
        // The outer modifier pads only the bottom inset. The Column below adds left and right, and
        // the top inset goes to the top bar through topBarInsets.
        Scaffold(
            modifier = Modifier.addEdgeToEdgePadding(
                insets = insetsState.value,
                end = false,
                top = false,
                start = false,
                bottom = true
            ),
            topBar = {
                if (shouldShowTopBar()) {
                    CoreTopBar(
                        title = getTitle(),
                        canExpand = true,
                        expandedAmount = expandTopBar.floatValue,
                        actions = {
                            if (shouldShowCloseButton()) {
                                // This finishes the whole hosting activity, not just this
                                // fragment.
                                CoreCloseIconButton(onClick = { activity?.finish() })
                            }
                            CoreBarMenu()
                        },
                        person = if (shouldShowUserInfoInNavBar()) {
                            // This is null when no Application API is registered or there is no
                            // current user, so the bar shows no user info.
                            ComponentAPIProvider.getComponentAPIProvider()
                                .get(
                                    ComponentAPIKey.Application,
                                    IApplicationComponentAPI::class.java
                                )?.getCurrentUserContext()?.getUser()
                        } else null,
                        customWindowInsets = insetsState.value
                    )
                }
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .background(
                        color = Color(
                            PEThemeProvider.currentTheme.getBrandedColor(
                                LocalContext.current,
                                IPETheme.BrandedColor.BACKGROUND_COLOR
                            )
                        )
                    )
                    .addEdgeToEdgePadding(
                        insets = insetsState.value,
                        end = true,
                        top = false,
                        start = true,
                        bottom = false
                    )
                    .padding(paddingValues)
            ) {
                // This 56 matches the 56dp top bar height used by the collapse helpers.
                ComposableContent(
                    topBarOffSet = if (refApi?.shouldHideToolBar() == true) 0f
                    else 56f
                )
            }
        }
    }

    /**
     * Override to return the title of the screen.
     */
    @Composable
    abstract fun getTitle(): String

    /**
     * Override to determine if a close button should be displayed in the
     * navigation bar.
     */
    open fun shouldShowCloseButton(): Boolean = true

    /**
     * Override to determine if the user info in the top nav bar.
     */
    open fun shouldShowUserInfoInNavBar(): Boolean = false

    /**
     * Override to determine if the top bar is displayed at all.
     */
    open fun shouldShowTopBar(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree lifecycle is destroyed, so a
            // recreated fragment view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FragmentContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and hides the host toolbar, because this fragment draws its
        // own CoreTopBar.
        getComponentHost()?.setToolBarVisibility(false)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun handleBackNavigation(): Boolean {
        // Returning false leaves back navigation to the host.
        return false
    }

    override fun shouldHandleWindowInsets(): Boolean {
        return true
    }

    override fun handleWindowInsets(insets: WindowInsetsCompat, view: View) {
        // The insets are stored as state, which recomposes FragmentContent with the new padding.
        insetsState.value = insets
    }

    override fun onRetainedConfigurationChange() {
        // Nothing to do
    }

    /**
     * Retrieves the parent component for components nested in other components or the activity
     * this component is currently attached to. If no parent can be found, then null will be returned.
     *
     * @return the parent component host, or null if there was no parent
     */
    open fun getComponentHost(): IComponentHost? {
        return when {
            // The parent fragment is checked before the context, so an enclosing component takes
            // precedence over the activity.
            parentFragment is IComponentHost -> parentFragment as IComponentHost
            context is IComponentHost -> context as IComponentHost
            else -> null
        }
    }

}
