/*
 * Builds the home page onboarding as a Compose horizontal pager inside a fragment. configure()
 * must run before the view is created, because onCreateView reads the user context to load the
 * welcome video link and to decide which steps to show. The pager has one page per entry in steps.
 * Each page's buttons move forward, move back, or open the welcome video. Moving past the last
 * page, or having no steps at all, calls dismiss(), which resets the status bar and reports
 * completion to the listener.
 */
package com.brivitra.patientengagement.homepage.onboarding

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.component.NavigationType
import com.brivitra.patientengagement.core.model.VideoResponse
import com.brivitra.patientengagement.core.model.VideoResponseViewModel
import com.brivitra.patientengagement.core.onboarding.IOnboardingListener
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.ui.EmbeddedVideoFragment
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.homePageOnboardingStepSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A fragment which stores and controls iterator for onboarding steps.
 */
internal class HomePageOnboardingView : Fragment(), Observer<VideoResponse?> {
    /**
     * Both lateinit fields are assigned only during composition in HomePageOnboardingPager. The
     * button handlers that use them can only fire once that composition has run.
     */
    private lateinit var pagerState: PagerState
    private var onboardingListener: IOnboardingListener? = null
    private var userContext: UserContext? = null
    private var componentHost: IComponentHost? = null
    private lateinit var navigatorCoroutineScope: CoroutineScope
    private val onboardingVideoKey = "OnboardingVideoWelcomeMobile"
    private val onboardingComponentApi = ComponentAPIProvider.get(ComponentAPIKey.Onboarding, IOnboardingComponentAPI::class.java)
    /**
     * Filled asynchronously by onChanged. It stays null until the view model delivers a URL, so
     * the video button does nothing before then.
     */
    private var videoUrl: String? = null
    /**
     * Drives the pager's page count and the last-page check in goToNextPage. It is rebuilt by
     * populateSteps each time the view is created.
     */
    private var steps = ArrayList<IOnboardingComponentAPI.MidLoginOnboardingStep>()
    private val preferenceKey = "isOnboardingComplete"

    /**
     * Must be called before the fragment's view is created, as
     * HomePageOnboardingIntermediateView.show() does.
     */
    fun configure(userContext: UserContext?, listener: IOnboardingListener?, componentHost: IComponentHost?) {
        this.userContext = userContext
        this.onboardingListener = listener
        this.componentHost = componentHost
    }

    @Composable
    fun HomePageOnboardingPager() {
        // The page count lambda reads steps.size, so it reflects whatever populateSteps left in
        // the list.
        pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f
        ) {
            steps.size
        }
        navigatorCoroutineScope = rememberCoroutineScope()
        Box(
            contentAlignment = Alignment.Center
        ) {
            HorizontalPager(
                state = pagerState
            ) {
                // Every page renders the same welcome content, whatever the page index.
                GetPageForStep()
            }
        }
    }

    @Composable
    fun GetPageForStep() {
        // Either name may be null, and the null is passed as is into the string resources' format
        // arguments.
        val patientName = userContext?.user?.nickname
        val organizationName = userContext?.organization?.organizationName
        val stepType = IOnboardingComponentAPI.MidLoginOnboardingStep.HOME_PAGE_WELCOME.ordinal
        val header = LocalContext.current.getString(R.string.wp_home_onboarding_welcome_header, organizationName)
        val image = R.drawable.onboarding_welcome
        val title = LocalContext.current.getString(R.string.wp_home_onboarding_welcome_title, patientName)
        val description = LocalContext.current.getString(R.string.wp_home_onboarding_welcome_description)
        val primaryButtonText = LocalContext.current.getString(R.string.wp_core_onboarding_complete)
        val secondaryButtonText = LocalContext.current.getString(R.string.wp_core_onboarding_back)
        val onboardingType = IOnboardingComponentAPI.OnboardingType.HOMEPAGE_ONBOARDING
        // The three handlers give the shared step view its navigation: primary goes forward or
        // finishes, secondary goes back, tertiary opens the video.
        val onPrimaryButtonTapped = {
            goToNextPage()
        }
        val onSecondaryButtonTapped = {
            goToPreviousPage()
        }
        val onTertiaryButtonTapped = {
            launchWelcomeVideo()
        }

        var onboardingDetails = IOnboardingComponentAPI.OnboardingDetails(
            stepType,
            header = header,
            image = image,
            title = title,
            description = description,
            onTertiaryButtonTapped = onTertiaryButtonTapped,
            primaryButtonText = primaryButtonText,
            onPrimaryButtonTapped = onPrimaryButtonTapped,
            secondaryButtonText = secondaryButtonText,
            onSecondaryButtonTapped = onSecondaryButtonTapped,
            isMIDStep = true,
            onboardingType = onboardingType
        )
        onboardingComponentApi?.OnboardingStepView(onboardingDetails, homePageOnboardingStepSettings())
    }

    /**
     * With one step, currentPage 0 gives 0 + 1 >= 1, so the primary button dismisses instead of
     * scrolling. With two steps on page 0, it animates to page 1.
     */
    private fun goToNextPage() {
        if ((pagerState.currentPage + 1) >= steps.size) {
           dismiss()
        } else {
            navigatorCoroutineScope.launch {
                pagerState.animateScrollToPage((pagerState.currentPage + 1))
            }
        }
    }

    private fun goToPreviousPage() {
        navigatorCoroutineScope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }

    private fun launchWelcomeVideo(){
        // Needs both a non-blank URL from the view model and a host to launch the dialog into.
        // Otherwise the tap has no effect.
        if (!StringUtils.isNullOrWhiteSpace(videoUrl) && componentHost != null) {
            val videoFragment: DialogFragment = EmbeddedVideoFragment.getInstance(videoUrl)
            videoFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            componentHost!!.launchComponentFragment(videoFragment, NavigationType.ALERT)
            // Marks and logs the video under the same key used to request it in loadVideo.
            VideoResponseViewModel.setVideoHandled(onboardingVideoKey)
            VideoResponseViewModel.logVideoView(onboardingVideoKey)
        }
    }

    /**
     * Without the component API or a user context, it returns early, leaving steps unchanged and
     * not dismissing.
     */
    private fun populateSteps(){
        when {
            onboardingComponentApi == null || userContext == null -> return
        }
        this.steps.clear()
        val sharedPreferenceFile = activity?.applicationContext?.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE)
        // The preference file and key share one name. If the activity is gone, the result is null.
        // Then null.equals("") is false, no step is added, and the fragment dismisses.
        val onboardingComplete =  sharedPreferenceFile?.getString(preferenceKey, "")

        // The welcome step is offered only when no value is stored and the user has a patient
        // record.
        if (onboardingComplete.equals("")) {
            if (userContext?.user?.patient != null) {
                steps.add(IOnboardingComponentAPI.MidLoginOnboardingStep.HOME_PAGE_WELCOME)
            }
        }

        // Dismissing here happens during onCreateView, so the intermediate view removes the
        // fragment right after it is created.
        if (steps.size == 0) {
            dismiss()
        }
    }

    /**
     * Resets the status bar first, because it was turned gray in onCreateView. It always reports
     * true to the listener.
     */
    private fun dismiss() {
        restoreStatusBar()
        onboardingListener?.onboardingDismissed(true)
    }

    /**
     * Only a non-null URL replaces the stored one, so a later null response keeps an earlier link.
     */
    override fun onChanged(value: VideoResponse?) {
        if(value?.getVideoURL() != null){
            videoUrl = value.getVideoURL()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters. The video request starts before populateSteps may dismiss, and steps
        // must be filled before the pager reads its size.
        setStatusBarGray()

        loadVideo()

        populateSteps()

        return ComposeView(requireContext()).apply {
            setContent {
                HomePageOnboardingPager()
            }
        }
    }

    private fun loadVideo() {
        if(!StringUtils.isNullOrWhiteSpace(onboardingVideoKey) && userContext!= null){
            val videoResponseViewModel = ViewModelProvider(this).get(VideoResponseViewModel::class.java)
            // Observation is bound to the view lifecycle, so onChanged stops receiving updates
            // once the view is destroyed.
            videoResponseViewModel.loadVideoLink(userContext!!, onboardingVideoKey).observe(viewLifecycleOwner, this)
        }
    }

    private fun setStatusBarGray() {
        requireActivity().window.statusBarColor = Color.GRAY
    }

    /**
     * Sets the status bar to transparent rather than restoring whatever color it had before
     * setStatusBarGray.
     */
    private fun restoreStatusBar() {
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }
}
