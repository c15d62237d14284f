/*
 * Hosts the prenatal home Compose screen and links its own view model with a PrenatalCareViewModel
 * shared with other fragments and with the activity's MainActivityViewModel. Coroutines started in
 * init copy locations, language and refresh events between the two prenatal view models. They also
 * turn dismiss, submit and back-press events into activity-level open events or navigation. Jobs
 * started through launchWhenResumed refresh content and language lists, while those started
 * through launchWhenCreated relay event streams and set the current module. The screen renders
 * from the fragment view model's state, and the toolbar comes from the shared one.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.PrenatalHomeScreen
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.navigation.AppModule
import org.galmero.physicianfinder.navigation.NavigationRerouteObject
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel
import org.galmero.physicianfinder.ui.prenatal.toolbarState
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed
import org.galmero.physicianfinder.ui.util.intToText

class PrenatalHomeFragment :
    BaseComposeFragment<PrenatalHomeViewModel>() {
    override val fragmentTitle: String = ""

    private val prenatalViewModel: PrenatalCareViewModel by sharedViewModel<PrenatalCareViewModel>()
    override val fragmentViewModel: PrenatalHomeViewModel by viewModel()
    override val activityViewModel: MainActivityViewModel by sharedViewModel<MainActivityViewModel>()

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALHOMEVIEW)

    /**
     * The getter builds a new lambda on each read, and fragmentViewModel's state is read inside
     * composition.
     */
    override val screenComposable: @Composable () -> Unit
        get() = {
            PrenatalHomeScreen(
                state = fragmentViewModel.toState()
            )
        }

    override var toolbarState: @Composable () -> GalmeroToolbarState = {
        prenatalViewModel.toolbarState()
    }

    init {
        launchWhenResumed {
            fragmentViewModel.checkNewbieWarning()
        }
        launchWhenResumed {
            prenatalViewModel.refreshSpanishContent()
        }

        launchWhenResumed {
            // Each emitted location list replaces the value held by the shared view model.
            fragmentViewModel.locations.collectLatest {
                prenatalViewModel.locations.value = it
            }
        }

        launchWhenResumed {
            fragmentViewModel.isSpanish.collectLatest { isEspanol ->
                prenatalViewModel.textState.value = if (isEspanol)
                    R.string.onboarding_button_text_english.intToText()
                else
                    R.string.onboarding_button_text_espanol.intToText()

            }
        }



        launchWhenCreated {
            prenatalViewModel.refreshEvents.collectLatest {
                // Relays refresh events from the shared view model into this screen's own stream.
                fragmentViewModel.refreshEvents.emit(it)
            }
        }

        // Handle language selection
        launchWhenCreated {
            prenatalViewModel.selectedLanguage.collectLatest {
                fragmentViewModel.language.value = it
            }
        }

        launchWhenCreated {
            activityViewModel.setCurrentModule(AppModule.PrenatalCareModule)
        }

        launchWhenCreated {
            prenatalViewModel.dismissEvents.collectLatest {
                activityViewModel.emitOpenEvent()
            }
        }

        launchWhenCreated {
            prenatalViewModel.submitEvents.collectLatest {
                // A submit first emits navigation to the prenatal onboarding destination, then
                // emits the same open event used for dismiss and back press.
                activityViewModel.navigationActions.emit(
                    NavigationRerouteObject(
                        destinationId = R.id.onboardingPrenatalNavigation,
                    )
                )
                activityViewModel.emitOpenEvent()
            }
        }

        launchWhenCreated {
            onBackPressedCallback = {
                activityViewModel.emitOpenEvent()
            }
        }
        launchWhenResumed {
            prenatalViewModel.refreshLanguageList()
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only once, so onInitialize repeats each time the fragment
        // leaves the resumed state.
        fragmentViewModel.onInitialize()
    }
}
