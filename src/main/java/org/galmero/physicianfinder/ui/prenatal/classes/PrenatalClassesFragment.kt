/*
 * Hosts the prenatal classes Compose screen and connects it to two view models: an activity-scoped
 * PrenatalCareViewModel shared across prenatal screens and this fragment's own
 * PrenatalClassViewModel. The init block registers lifecycle-bound collectors that copy the shared
 * locations and selected language into the fragment view model, and forward dismiss events to the
 * activity. Navigation arguments are applied only after classes have loaded. The current class
 * state decides the activity's visibility override, which is cleared again on destroy.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassState
import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassesScreen
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel
import org.galmero.physicianfinder.ui.prenatal.toolbarState as prenatalToolbarState
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed

class PrenatalClassesFragment : BaseComposeFragment<PrenatalClassViewModel>() {

    override val activityViewModel: MainActivityViewModel by activityViewModel<MainActivityViewModel>()
    override val fragmentViewModel: PrenatalClassViewModel by viewModel<PrenatalClassViewModel>()
    /**
     * Activity-scoped, so it is shared with other prenatal screens and supplies this fragment's
     * locations, language, toolbar and event streams.
     */
    private val prenatalViewModel by activityViewModel<PrenatalCareViewModel>()

    override val analyticsScreen: ViewInfo
        get() {
            return ViewInfo(AnalyticsViewTypes.PRENATALCLASSESVIEW)
        }

    override val fragmentTitle: String
        get() = title

    override val screenComposable: @Composable () -> Unit
        get() = { PrenatalClassesScreen(fragmentViewModel.toState()) }

    /**
     * The toolbar is built from the shared prenatal view model, not from this fragment's own view
     * model.
     */
    override var toolbarState: @Composable () -> GalmeroToolbarState =
        { prenatalViewModel.prenatalToolbarState() }

    private val title = ""

    override fun onDestroy() {
        super.onDestroy()
        // Resets the override that is set to false while event details are shown, so it does not
        // outlive this fragment.
        activityViewModel.setVisibilityOverride(null)
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only the first one.
        fragmentViewModel.onInitialize()
    }

    /**
     * Collectors started with launchWhenCreated begin earlier than those started with
     * launchWhenResumed, which run only once the fragment is resumed.
     */
    init {
        launchWhenCreated {
            prenatalViewModel.refreshEvents.collectLatest {
            }
        }
        launchWhenResumed {
            // This runs on each resume, so spanishEnabled is false whenever this screen is shown.
            prenatalViewModel.spanishEnabled.value = false
        }
        launchWhenResumed {
            prenatalViewModel.locations.collectLatest {
                // With collectLatest, a newer locations emission cancels unfinished handling of
                // the previous one.
                fragmentViewModel.locationsState.value = it
            }
        }
        launchWhenResumed {
            prenatalViewModel.textState.value = R.string.txt_find_a_childbirth_class.intToText()
        }
        launchWhenCreated {
            prenatalViewModel.selectedLanguage.collectLatest { language ->
                fragmentViewModel.getLanguageState().value = language
            }
        }

        launchWhenCreated {
            prenatalViewModel.dismissEvents.collectLatest {
                // Each dismiss event from the shared view model becomes an open event on the
                // activity.
                activityViewModel.emitOpenEvent()
            }
        }

        launchWhenCreated {
            onBackPressedCallback = {
                fragmentViewModel.onBackPressed()
            }
        }

        launchWhenCreated {
            fragmentViewModel.classesByLocationState.collectLatest {
                // Apply pending navigation arguments once classes are loaded, then consume them
                if (it.isNotEmpty()) {
                    // If the bundle has two entries and the first emission is an empty list,
                    // nothing happens until a non-empty list arrives. The arguments are then
                    // handled once and cleared, so later emissions do not apply them again.
                    if ((arguments?.size() ?: 0) > 0) {
                        fragmentViewModel.handleArguments(arguments)
                        arguments?.clear()
                    }
                }
            }
        }

        launchWhenResumed {
            fragmentViewModel.getClassStateFlow().collectLatest {
                // EventDetails hides the activity chrome by passing false. Any other state passes
                // null to drop the override.
                if (it == PrenatalClassState.EventDetails)
                    activityViewModel.setVisibilityOverride(false)
                else
                    activityViewModel.setVisibilityOverride(null)
            }
        }
    }
}
