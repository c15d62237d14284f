/*
 * Hosts the pregnancy journey Compose screen and its bottom sheet, linking the activity-scoped
 * PrenatalCareViewModel with this fragment's MpjViewModel. Coroutines started in init copy
 * language selection and refresh events from the shared model into the fragment model. They also
 * write a disclaimer string back into the shared model, expand the sheet on download requests and
 * send link URLs to the activity model. Each pause calls onInitialize on the fragment model.
 */
package org.galmero.physicianfinder.ui.prenatal.mpj

import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.prenatal.mpj.MPJScreen
import org.galmero.physicianfinder.compose.prenatal.mpj.MPJSheetDetailsScreen
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel
import org.galmero.physicianfinder.ui.prenatal.toolbarState
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenResumed

@OptIn(ExperimentalMaterial3Api::class)
class MyPregnancyJourneyFragment : BaseComposeFragment<MpjViewModel>() {

    override val fragmentViewModel: MpjViewModel by viewModel()

    private val prenatalViewModel: PrenatalCareViewModel by activityViewModel()

    override val activityViewModel: MainActivityViewModel by activityViewModel()

    override val fragmentTitle: String = ""

    /**
     * The getter builds a new ViewInfo on every access rather than caching one.
     */
    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.PRENATALLOCATIONPROFILEVIEW)

    override var bottomSheetDragHandle: (@Composable () -> Unit)? = null
    /**
     * The sheet content reads toSheetDetailsState from the fragment model each time the lambda
     * runs.
     */
    override var bottomSheetComposable: (@Composable () -> Unit)? = { MPJSheetDetailsScreen(fragmentViewModel.toSheetDetailsState()) }

    override var toolbarState: @Composable () -> GalmeroToolbarState = {
        prenatalViewModel.toolbarState()
    }

    override val screenComposable: @Composable () -> Unit
        get() = {
            MPJScreen(prenatalScreenState = fragmentViewModel.toState())
        }

    init {
        launchWhenResumed { prenatalViewModel.refreshSpanishContent() }

        launchWhenResumed {
            fragmentViewModel.showAlternateLabels.collectLatest {
                // A false flag selects the English disclaimer and a true flag selects the Spanish
                // one.
                prenatalViewModel.textState.value = if (!it) {
                    R.string.disclaimer_en.intToText()
                } else {
                    R.string.disclaimer_es.intToText()
                }

            }
        }

        launchWhenCreated {
            prenatalViewModel.selectedLanguage.collectLatest { ui ->
                fragmentViewModel.selectedLanguage.value = ui
            }
        }
        launchWhenCreated {
            prenatalViewModel.refreshEvents.collectLatest { event ->
                fragmentViewModel.refreshEvents.emit(event)
            }
        }

        launchWhenCreated {
            // Uses collect rather than collectLatest, so every emitted request expands the sheet;
            // the emitted value is ignored.
            fragmentViewModel.downloadRequests.collect {
                fragmentViewModel.updateSheetState(SheetValue.Expanded)
            }
        }
        launchWhenCreated {
            // Null URLs are skipped; other URLs are parsed and passed with the reminders
            // destination id.
            fragmentViewModel.linkEvents.collectLatest { url ->
                url?.let { activityViewModel.handleDestinationUri(R.id.remindersFragment, Uri.parse(url)) }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause on every pause, not only the first.
        fragmentViewModel.onInitialize()
    }


}
