/*
 * Shows the details of one item as swipeable pages with a tab strip under a collapsing header, and
 * drives the UI from a view model scoped to the details navigation graph. When the binding is
 * created, it applies window insets, restores the header's motion state, and reacts to the details
 * state. A loading state re-sends the fetch request built from the navigation arguments. A success
 * state builds the pager adapter, links it to the tabs, and writes the page and motion positions
 * back to the view model so a rebuilt view reopens where the user left off.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.galmero.physicianfinder.ItemDetailsPagerScopeArgs
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.util.tabTitleToAnchor
import org.galmero.physicianfinder.databinding.FragmentItemDetailsPagerBinding
import org.galmero.physicianfinder.ui.BaseFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.itemdetails.DetailsState
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsAction
import org.galmero.physicianfinder.ui.util.formatLocationPlaceholder
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.setTagNameWhenLaidOut
import org.galmero.physicianfinder.ui.util.getTabTextView
import org.galmero.physicianfinder.ui.util.log

/**
 * A [BaseFragment] that shows Provider / Location details as pages under a tabLayout.
 */
class ItemDetailsPagerFragment :
    BaseFragment<ItemDetailsPagerViewModel, FragmentItemDetailsPagerBinding>() {

    override val layoutId: Int = R.layout.fragment_item_details_pager
    /**
     * Because the view model belongs to the nav graph and not to this fragment, currentTab and
     * toolbarVisibility outlive a view rebuild, which is what the restore steps below rely on.
     */
    override val fragmentViewModel: ItemDetailsPagerViewModel by navGraphViewModels(R.id.item_details_nav_graph)
    override val analyticsScreen: ViewInfo? = null
    private val activityViewModel: MainActivityViewModel by activityViewModel()
    private val args: ItemDetailsPagerScopeArgs by navArgs()
    /**
     * Both listeners are kept in fields so that the next setupTabs call can remove them before
     * adding new ones.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    init {
        // Push the item details params to the view model
        launchWhenStarted {
            // When the arguments carry no params, the view model keeps whatever value it already
            // had.
            args.itemDetailsParams?.let { params ->
                fragmentViewModel.itemDetailsParams.value = params
            }
        }

        // Listen for dialog events
        launchWhenStarted {
            fragmentViewModel.dialogEvents.collect {
                // An event that arrives while the activity lacks window focus has already been
                // taken from the flow, so that dialog is not shown later.
                if (activity?.hasWindowFocus() == true)
                activity?.showDialog(it)
            }
        }

        // Listen for url events
        launchWhenStarted {
            fragmentViewModel.actionMessages.collect {
                // Each action message replaces the toolbar title until onResume overwrites it.
                activityViewModel.setToolbarTitle(it)
            }
        }
    }

    /**
     * The header layout's top padding follows the status bar. The motion container's bottom
     * padding follows the keyboard or the navigation bar.
     */
    override fun onBindingCreated(binding: FragmentItemDetailsPagerBinding) {
        super.onBindingCreated(binding)

        ViewCompat.setOnApplyWindowInsetsListener(binding.insetContainer) { view, insets ->
            val systemWindowInsetsTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, systemWindowInsetsTop, view.paddingRight, 0)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.motionContainer) { view, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // For example, with an 800 px keyboard showing and a 48 px navigation bar, the bottom
            // padding is 800. Once the keyboard hides, it drops to 48.
            view.setPadding(view.paddingLeft, 0, view.paddingRight, if (imeVisible) imeHeight else navHeight)
            insets
        }

        // setup collapsing headers
        setupMotion(binding)

        // Setup tabs
        fragmentViewModel.itemDetailsStateFlow.collectLatestFlow {
            // We are only concerned about three states
            when (it) {
                is DetailsState.DetailsLoading -> postParamsEvent()
                is DetailsState.ProviderDetailSuccess -> setupTabs(binding)
                is DetailsState.LocationDetailSuccess -> setupTabs(binding)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a title set earlier from actionMessages is replaced here.
        activityViewModel.setToolbarTitle(title = "None")
    }

    private fun postParamsEvent() {
        // A null urlField or facet is sent as an empty string. If there are no params at all,
        // nothing is dispatched.
        args.itemDetailsParams?.let { args ->
            // Basically we're re-fetching data for the current pager
            fragmentViewModel.handleViewIntents(
                ItemDetailsAction.FetchItemDetails(
                    urlField = args.urlField.orEmpty(),
                    facet = args.facet.orEmpty()
                )
            )
        }
    }

    /**
     * This runs on each success state, so it may run several times on the same binding.
     */
    private fun setupTabs(binding: FragmentItemDetailsPagerBinding) {
        // Initialise pager
        fragmentViewModel.pages.collectLatestFlow {
            it?.let { host ->
                val viewPager = binding.pager.apply {
                    adapter = ItemDetailsPagerAdapter(this@ItemDetailsPagerFragment, host)
                    // Restore pager selected page
                    currentItem = fragmentViewModel.currentTab.value
                }
                // The cast holds because the adapter was assigned just above.
                val adapter = viewPager.adapter as ItemDetailsPagerAdapter
                adapter.attachTo(binding.tabLayout, viewPager).attach()
                // Writing the position back keeps currentTab current, so the next adapter
                // rebuild reopens the same page.
                pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Update pager selected page
                        fragmentViewModel.currentTab.value = position
                    }
                }.also { viewPager.registerOnPageChangeCallback(it) }
            }
        }
        // Removing the earlier listener means repeated setupTabs calls do not stack duplicate tab
        // listeners.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = (
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab.getTabTextView()?.setTextAppearance(
                        R.style.TextAppearance_Tabs_Selected
                    )
                }
                // Besides restyling the tab, this tells the view model about the selection and
                // tags the tab view with its anchor, filled in with the current profile's
                // locationType. A tab whose title gives no anchor is not tagged.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab.getTabTextView()?.setTextAppearance(
                        R.style.TextAppearance_Tabs_Selected
                    )
                    fragmentViewModel.onTabSelected(tab?.text)
                    val profile = fragmentViewModel.careType.value
                    val npi = profile?.locationType
                    val anchor = tab?.text?.toString()?.tabTitleToAnchor()
                    if (tab != null && anchor != null) {
                        tab.view.setTagNameWhenLaidOut(anchor.formatLocationPlaceholder(npi))
                    }
                }

                // Unselected tabs go back to the normal text style, while a selected or reselected
                // tab gets the selected style.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab.getTabTextView()?.setTextAppearance(
                        R.style.TextAppearance_Tabs_Normal
                    )
                }
            }
        ).also { binding.tabLayout.addOnTabSelectedListener(it) }
        // This walks every tab and gives each one a tag name built from its title's anchor and the
        // profile's locationType. Tabs that have no tab object or no anchor are skipped.
        fun applyTabTags() {
            // The binding's owner is this view's lifecycle, so the pass ends with the view.
            binding.lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                // collectLatest re-tags every tab whenever the profile changes, abandoning any
                // pass still running for the previous profile. Nothing is tagged while the profile
                // is null.
                fragmentViewModel.careType.collectLatest { profile ->
                    if (binding.tabLayout.tabCount > 0 && profile != null) {
                        profile.locationType.let { npi ->
                            for (i in 0 until binding.tabLayout.tabCount) {
                                val tab = binding.tabLayout.getTabAt(i) ?: continue
                                val title = tab.text?.toString() ?: ""
                                val anchor = title.tabTitleToAnchor() ?: continue
                                val tagName = anchor.formatLocationPlaceholder(npi)

                                // quick debug
                                log("FS TabTag | attached=${tab.view.isAttachedToWindow} visible=${tab.view.visibility == View.VISIBLE} tag=$tagName text='$title'")
                                tab.view.setTagNameWhenLaidOut(tagName)
                            }

                            // A single layout request is made after the whole loop instead of one
                            // per tab.
                            binding.tabLayout.requestLayout()
                        }
                    }
                }
            }
        }

        // Posting defers the tagging pass until the tab layout's queued work runs, after this
        // setup call has returned.
        binding.tabLayout.post { applyTabTags() }
    }

    private fun setupMotion(binding: FragmentItemDetailsPagerBinding) {
        val container = binding.motionContainer
        // A facet of "Providers" selects the providers transition. Any other facet, including a
        // null one, selects the items transition.
        val stateId = when (args.itemDetailsParams?.facet) {
            "Providers" -> R.id.transition_providers
            else -> R.id.transition_items
        }
        container.setTransition(stateId)

        // Remember the last completed motion state
        container.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int
            ) {
                // The id of the finished state is stored in the graph-scoped view model so that
                // setupMotion can jump back to it after the view is recreated.
                fragmentViewModel.toolbarVisibility.value = currentId
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        // Restore the last known motion state
        if (fragmentViewModel.toolbarVisibility.value != -1) {
            // A value of -1 means no transition has completed yet. Otherwise the jump to the saved
            // state uses the tabsMinVisibility duration, and the duration is then set to
            // tabsVisibility for later transitions.
            container.setTransitionDuration(fragmentViewModel.tabsMinVisibility.value)
            container.transitionToState(fragmentViewModel.toolbarVisibility.value)
            container.setTransitionDuration(fragmentViewModel.tabsVisibility.value)
        }
    }
}
