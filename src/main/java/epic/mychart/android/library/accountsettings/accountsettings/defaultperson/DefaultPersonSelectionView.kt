/*
 * Lets the signed-in user choose which person on their account is the default, or pick the row
 * with no person. ComposableContent loads the person list and seeds both the saved value and the
 * current pick from DefaultPersonSetting. It shows a save button only while the pick differs from
 * the saved value. Each pick is also copied into the selectionChanged and selectedPerson fields so
 * back navigation, which runs outside composition, can raise a dialog that saves or discards. Both
 * save paths go through setDefaultPerson and then close the component through the component host.
 */
package epic.mychart.android.library.accountsettings.accountsettings.defaultperson

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.compose.ComposableViewComponent
import com.brivitra.patientengagement.core.compose.MyChartCard
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.image.PersonPhoto
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPEPerson
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.AlertUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.general.CustomStrings
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.accountsettings.accountsettings.settings.DefaultPersonSetting
import epic.mychart.android.library.prelogin.WebServer

internal class DefaultPersonSelectionView: ComposableViewComponent() {

    /**
     * Cache checked first by loadPersonList; when it is non-null it is returned as is and the user
     * context is not consulted.
     */
    private var personList: List<IPEPerson>? = null
    /**
     * Written by the selection callback as "current pick differs from the value saved when the
     * screen opened", so picking the saved person again resets it to false.
     */
    private var selectionChanged = false
    /**
     * Last pick made in the list; null stands for the row with no person, not for "nothing chosen
     * yet".
     */
    private var selectedPerson: IPEPerson? = null

    override fun shouldShowUserInfoInNavBar(): Boolean = true

    override fun shouldShowCloseButton(): Boolean = false

    @Composable
    override fun getTitle(): String {
        // Any null along the chain (no context, no user, no patient) makes this false and selects
        // the person title string.
        val isPatient = ContextProvider.get()
            .getContext(WebServer.currentServer, WPUser.currentUser)
            ?.user
            ?.patient != null
        val titleRes = if (isPatient) R.string.wp_account_settings_default_patient
                        else R.string.wp_account_settings_default_person
        return LocalContext.current.getString(titleRes)
    }

    override fun handleBackNavigation(): Boolean {
        // Returning true reports the back press as handled, so the screen stays until a dialog
        // button closes it; with no pending change the default handling runs.
        return if (selectionChanged) {
            showDefaultPersonDialog(requireContext(), parentFragmentManager, getComponentHost(), getId())
            true
        } else {
            super.handleBackNavigation()
        }
    }

    @Composable
    override fun ComposableContent(topBarOffSet: Float) {
        // remember keeps the loaded list across recompositions, so loadPersonList runs only when
        // this content first enters composition.
        val personList = remember { mutableStateOf(loadPersonList()) }
        // Not changed anywhere on this screen, so both the save button and selectionChanged
        // compare against the default as it was on entry.
        val savedPerson = remember { mutableStateOf(DefaultPersonSetting.getCurrentDefaultPerson()) }
        val personSelection = remember { mutableStateOf(DefaultPersonSetting.getCurrentDefaultPerson()) }
        // Example: saved A, tap B gives selection B, selectionChanged true and a visible save
        // button; tapping A again makes both the flag and the button go away.
        val onPersonSelected: (IPEPerson?) -> Unit = { person ->
            personSelection.value = person
            selectionChanged = savedPerson.value != person
            selectedPerson = person
        }
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
            ) {
                // Pushes the content down by the top bar's offset so the heading is not drawn
                // under the bar.
                Spacer(modifier = Modifier.height(topBarOffSet.dp))
                MyChartText(
                    text = getTitleStr(),
                    fontRamp = FontRamp.H2,
                    modifier = Modifier.semantics { heading() }
                )
                val contextBody = LocalContext.current
                val bodyText = contextBody.getString(R.string.wp_account_settings_choose_default_person_description)
                MyChartText(text = bodyText, fontRamp = FontRamp.Body)

                // The list scrolls while the save button stays below it
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false)
                ) {
                    MyChartCard(modifier = Modifier.padding(top = 16.dp)) {
                        Column(
                            modifier = Modifier.selectableGroup()
                        ) {
                            // A divider follows every person row, so the last person is separated
                            // from the no-person row added after the loop.
                            for (person in personList.value) {
                                PersonOptionRow(person, person == personSelection.value, onPersonSelected)
                                Spacer(modifier = Modifier
                                    .height(1.dp)
                                    .background(Color.LightGray)
                                    .fillMaxWidth())
                            }
                            // Always drawn, even when the list is empty; it is selected when the
                            // current pick is null.
                            PersonOptionRow(null, null == personSelection.value, onPersonSelected)
                        }
                    }
                }
                // AndroidView hosts the view-based CoreButton. The click listener reads
                // personSelection.value when tapped, so the save uses whatever is picked at that
                // moment.
                if (personSelection.value != savedPerson.value) {
                    AndroidView(
                        factory = { context -> createSaveButton(personSelection, context) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    )
                }
            }
        }
    }

    private fun showDefaultPersonDialog(
        context: Context,
        fragmentManager: FragmentManager,
        componentHost: IComponentHost?,
        activeComponentId: Int
    ) {
        // Local copy allows a smart cast to non-null inside the first branch; the positive
        // listener below reads the field again at click time.
        val selectedPerson = selectedPerson
        val bodyResId = if (selectedPerson != null) {
            // Same name rule as the list rows: nickname when present, otherwise full name.
            val name = selectedPerson.getNickname(context, true) ?: selectedPerson.fullname
            context.getString(
                R.string.wp_account_settings_choose_default_patient_dialog_to_person,
                name
            )
        } else {
            context.getString(R.string.wp_account_settings_choose_default_patient_dialog_back_to_default)
        }
        
        val fragment = AlertUtil.makeAlertFragment(
            context,
            PEThemeProvider.getCurrentPETheme(),
            context.getString(R.string.wp_account_settings_choose_default_patient_dialog_title),
            bodyResId,
            true)
        // Saves the last pick, then closes the component; the dialog is dismissed after closing is
        // requested.
        val onPositiveClicked = DialogInterface.OnClickListener { dialog, _ ->
            setDefaultPerson(this.selectedPerson)
            getComponentHost()?.closeComponentFragment()
            dialog.dismiss()
        }
        // Discards the pick by closing without calling setDefaultPerson.
        val onNegativeClicked = DialogInterface.OnClickListener { dialog, _ ->
            getComponentHost()?.closeComponentFragment()
            dialog.dismiss()
        }
        fragment.addPositiveButton(context.getString(com.brivitra.patientengagement.core.R.string.wp_generic_save), onPositiveClicked);
        fragment.addNegativeButton(context.getString(R.string.wp_account_settings_choose_default_patient_dialog_negative_button), onNegativeClicked);
        // Shown with a null tag, so the dialog cannot be found by tag later.
        fragment.show(fragmentManager, null)
    }

    @Composable
    private fun getTitleStr(): String {
        val userContext = ContextProvider.get().getContext(WebServer.currentServer, WPUser.currentUser)
        val user = userContext?.user
        val person = user?.patient
        // A patient gets the customizable default-patient string; anyone else gets the fixed
        // resource.
        return if (person != null) CustomStrings.getString(LocalContext.current, CustomStrings.StringType.CHANGE_DEFAULT_PATIENT)
            else LocalContext.current.getString(R.string.wp_account_settings_default_person_title)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun PersonOptionRow(person: IPEPerson?, isSelected: Boolean, onSelected: (IPEPerson?) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .clickable { onSelected(person) }
                .semantics(mergeDescendants = true) {
                    // Merging descendants makes the whole row one accessible item carrying the
                    // selected state.
                    selected = isSelected
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the radio itself runs the same callback as tapping the row.
            RadioButton(
                selected = isSelected,
                onClick = { onSelected(person) },
                modifier = Modifier.semantics {
                    // Hidden from accessibility because the merged row already reports the
                    // selection, which would otherwise be announced twice.
                    invisibleToUser()
                },
                colors = DefaultRadioButtonColors(
                    Color(
                        PEThemeProvider.currentTheme
                            .getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR)
                    ),
                    Color.Gray,
                    Color.Gray
                )
            )
            // Person rows show a photo and the nickname, falling back to the full name.
            if (person != null) {
                PersonPhoto(
                    modifier = Modifier.width(30.dp),
                    person = person
                )
                MyChartText(
                    text = person.getNickname(LocalContext.current, true) ?: person.fullname,
                    modifier = Modifier.padding(start = 8.dp),
                    fontRamp = FontRamp.Body
                )
            }
            // The null row shows only the remove-default label, with no photo.
            if (person == null) {
                MyChartText(
                    text = LocalContext.current.getString(R.string.wp_account_settings_default_person_remove_button),
                    fontRamp = FontRamp.Body
                )
            }
        }
    }

    private fun loadPersonList(): List<IPEPerson> {
        personList?.let { return it }
        // With no user context, the component asks its host to close and returns an empty list, so
        // until it closes only the no-person row is drawn.
        val patientIndex = WPUser.userContext
        if (patientIndex == null) {
            getComponentHost()?.closeComponentFragment()
            return listOf()
        } else {
            // A context whose person list is null is treated the same way as a missing context.
            return patientIndex.personList ?: run {
                getComponentHost()?.closeComponentFragment()
                listOf()
            }
        }
    }

    /**
     * Built once by the AndroidView factory; its state never changes because the button is removed
     * from composition whenever the pick matches the saved value.
     */
    private fun createSaveButton(personSelection: MutableState<IPEPerson?>, context: Context): CoreButton {
        val button = CoreButton(context)
        button.type = CoreButton.ButtonType.STANDARD
        button.text = context.getString(com.brivitra.patientengagement.core.R.string.wp_generic_save)
        button.priority = ButtonPriority.PRIMARY
        button.tone = ButtonTone.POSITIVE
        button.isDisabled = false
        button.setOnClickListener {
            setDefaultPerson(personSelection.value)
            getComponentHost()?.closeComponentFragment()
        }
        return button
    }

    private fun setDefaultPerson(person: IPEPerson?) {
        // Returns quietly, with nothing saved and no error shown, when there is no user context or
        // the user has no identifier.
        val patientIndex = WPUser.userContext ?: return
        val userWprId = patientIndex.user?.identifier ?: return
        // The no-person row passes a null person identifier. When getRefApi() returns null the
        // call is skipped, yet callers still close the screen.
        getRefApi()?.setDefaultPersonWprId(userWprId, person?.identifier)
    }

    companion object DefaultPersonSelectionCompanion {
        /**
         * Each intent wraps a new view instance, so the personList cache and the selection fields
         * start empty.
         */
        fun createIntent(context: Context): Intent {
            return ComponentActivity.makeIntent(
                context,
                DefaultPersonSelectionView()
            )
        }

    }
}
