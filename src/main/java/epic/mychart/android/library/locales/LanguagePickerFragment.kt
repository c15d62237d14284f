/*
 * Shows a Compose screen, inside a fragment, where the user picks a language from the view model's
 * locales plus an unspecified option, then saves the choice. The fragment reads a UserContext from
 * its arguments into a lazily created LanguagePickerViewModel, then renders MainView, which stacks
 * a header, one radio row per locale and an overlaid save button. Tapping a row writes that locale
 * into the view model's selectedLocale, and each row compares itself with that value to draw its
 * radio state. Saving happens from the save button, or from handleBackNavigation when unsaved
 * changes exist.
 */
package epic.mychart.android.library.locales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.compat.getParcelableCompat
import com.brivitra.patientengagement.core.component.IComponentFragment
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.guard
import com.brivitra.patientengagement.core.R as CoreR

class LanguagePickerFragment : Fragment(), IComponentFragment {

    companion object {
        /**
         * A shared sentinel drawn as the first row above the view model's locales, so it can be
         * selected like any other locale.
         */
        private val UNSPECIFIED_LOCALE = PELocale.unspecified

        fun getUnspecifiedLocale(): PELocale {
            return UNSPECIFIED_LOCALE
        }

        /**
         * Creates new instance LanguagePickerFragment with a given [UserContext]
         *
         * @param userContext [UserContext] - The user context
         * @return [LanguagePickerFragment]
         */
        @JvmStatic
        fun newInstance(userContext: UserContext) = LanguagePickerFragment().apply {
            // The key must match the one read in onCreateView, otherwise that read finds nothing
            // and userContext is set to null.
            arguments = Bundle().apply {
                putParcelable("KEY_USER_CONTEXT", userContext)
            }
        }
    }

    /**
     * The getter never returns null: on first read it builds the view model from requireContext()
     * and stores it, so later reads share one instance. A read before the fragment is attached
     * throws from requireContext().
     */
    private var viewModel: LanguagePickerViewModel? = null
        get() {
            return field ?: LanguagePickerViewModel(requireContext()).also {
                viewModel = it
            }
        }

    /**
     * A parent fragment that implements IComponentHost wins over the activity; with neither, null
     * is returned and callers use safe calls.
     */
    private fun getComponentHost() = when {
        parentFragment is IComponentHost -> parentFragment as? IComponentHost
        activity is IComponentHost -> activity as? IComponentHost
        else -> null
    }

    @Composable
    private fun LanguagePickerHeaderView(
        viewModel: LanguagePickerViewModel,
    ) {
        val context = LocalContext.current
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        ) {
            // The organization name is optional, so a missing one reaches the format string as
            // null.
            val text = context.getString(
                CoreR.string.wp_language_picker_description,
                viewModel.organizationContext?.organization?.organizationName
            )
            MyChartText(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                fontRamp = FontRamp.Subtle,
            )
        }
    }

    @Composable
    private fun MainView(
        viewModel: LanguagePickerViewModel,
    ) {
        // remember keeps the same scaffold state across recompositions; it is stored on the view
        // model and the Scaffold reads it back from there.
        viewModel.scaffoldState = rememberScaffoldState()
        Scaffold(scaffoldState = viewModel.scaffoldState) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxHeight()
                    .background(colorResource(CoreR.color.wp_ExtremelyLightGrey)),
            ) {
                LazyColumn {
                    item { LanguagePickerHeaderView(viewModel) }
                    item { LanguagePickerContentView(viewModel) }
                    // The 80dp spacer lets the last row scroll clear of the save button, which is
                    // overlaid on the bottom of the Box rather than placed after the list.
                    item { Spacer(modifier = Modifier.height(80.dp)) }
                }
                BottomSaveButton(viewModel, modifier = Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    @Composable
    private fun LanguagePickerContentView(
        viewModel: LanguagePickerViewModel,
    ) {
        // Rows below use a ripple tinted with the theme's branded tint color as press feedback,
        // because the selectable modifier picks up LocalIndication.
        CompositionLocalProvider(
            LocalIndication provides ripple(
                color = Color(
                    PEThemeProvider.currentTheme
                        .getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR)
                )
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            ) {
                LanguageRadioRowView(
                    viewModel = viewModel,
                    locale = getUnspecifiedLocale(),
                )
                // Only the last locale skips its divider, while the unspecified row keeps the
                // default. With three locales, dividers follow the unspecified row and the first
                // two locales but not the third.
                viewModel.locales.forEachIndexed { index, locale ->
                    val showDivider = index < viewModel.locales.size - 1
                    LanguageRadioRowView(
                        viewModel = viewModel,
                        locale = locale,
                        showDivider = showDivider,
                    )
                }
            }
        }
    }

    @Composable
    private fun LanguageRadioRowView(
        viewModel: LanguagePickerViewModel,
        locale: PELocale,
        showDivider: Boolean = true,
    ) {
        val context = LocalContext.current
        // Selection is derived from the view model's selectedLocale on each composition rather
        // than kept in row state, so every row reflects that one shared value.
        val isSelected =  isLocaleSelected(viewModel, locale)

        // The whole row is the click target and carries radio-button semantics for accessibility;
        // clicks go through selectLocale, which writes via the fragment's viewModel property.
        Row(
            modifier = Modifier
                .selectable(
                    selected = isSelected,
                    onClick = { selectLocale(locale) },
                    role = Role.RadioButton,
                )
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick null the radio button takes no clicks of its own, so presses reach the
            // row's selectable modifier.
            RadioButton(
                selected = isSelected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = viewModel.radioButtonColor,
                    disabledColor = Color.DarkGray,
                ),
            )

            Column(
                modifier = Modifier.weight(1f),
            ) {
                MyChartText(
                    text = viewModel.getLocaleName(context, locale),
                    modifier = Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    fontRamp = FontRamp.Body,
                )
                // Same lookup with the extra true argument, shown in the subtle font beneath the
                // first name.
                MyChartText(
                    text = viewModel.getLocaleName(context, locale, true),
                    modifier = Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    fontRamp = FontRamp.Subtle,
                )
            }
        }
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(top = 4.dp, end = 16.dp, bottom = 4.dp),
                startIndent = 32.dp,
            )
        }
    }

    @Composable
    private fun BottomSaveButton(
        viewModel: LanguagePickerViewModel,
        modifier: Modifier,
    ) {
        // The button is drawn only when guard applied to hasUnsavedChanges() returns null;
        // otherwise nothing is emitted.
        if (guard(viewModel.hasUnsavedChanges()) != null) {
            return
        }
        // The transparent Surface carries the 32dp shadow across the full width behind the button.
        Surface(
            modifier = modifier
                .shadow(32.dp)
                .fillMaxWidth(),
            color = Color.Transparent,
        ) {
            SaveButton()
        }
    }

    @Composable
    private fun SaveButton() {
        // The factory runs once when the AndroidView enters the composition, so the CoreButton is
        // not rebuilt on recomposition; its listener reads the viewModel property at click time.
        AndroidView(
            factory = { context ->
                return@AndroidView CoreButton(context).apply {
                    setType(CoreButton.ButtonType.STANDARD)
                    setText(context.getString(CoreR.string.wp_generic_save))
                    setPriority(ButtonPriority.PRIMARY)
                    setTone(ButtonTone.POSITIVE)
                    setDisabled(false)
                    setOnClickListener {
                        // This save passes only the context and fragment manager, unlike the
                        // back-navigation save, which also passes the component host and the
                        // fragment id.
                        viewModel?.saveLocale(context, parentFragmentManager)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
        )
    }

    /**
     * Check if a given locale is the selected locale
     */
    private fun isLocaleSelected(
        viewModel: LanguagePickerViewModel,
        locale: PELocale,
    ): Boolean {
        // PELocale equality decides the match, so the unspecified row is selected when
        // selectedLocale holds that same sentinel.
        return locale == viewModel.selectedLocale.value
    }

    /**
     * Select a locale to save
     *
     * @param locale [PELocale]
     */
    private fun selectLocale(locale: PELocale) {
        // The safe call never skips, because the viewModel getter creates an instance on demand.
        viewModel?.selectedLocale?.value = locale
    }

    /**
     * Implementation of [IComponentFragment.handleBackNavigation].
     * It will attempt to save the language.
     */
    override fun handleBackNavigation(): Boolean {
        // The return inside apply leaves handleBackNavigation itself, so the final return false
        // runs only if viewModel reads as null.
        viewModel?.apply {
            if (hasUnsavedChanges()) {
                saveLocale(requireContext(), parentFragmentManager, getComponentHost(), id)
            }
            // hasUnsavedChanges() is read again after saveLocale, so the result reflects the state
            // the save left behind.
            return hasUnsavedChanges()
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before composition so the view model holds its user context when MainView first
        // reads it.
        viewModel?.userContext = arguments?.getParcelableCompat(
            "KEY_USER_CONTEXT",
            UserContext::class.java
        )
        // The title goes to whichever host getComponentHost finds and is skipped when there is
        // none.
        getComponentHost()?.setComponentTitle(getString(CoreR.string.wp_language_picker_title))
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the UI is
            // torn down together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The non-null assertion holds because the getter creates the view model when none
                // exists.
                MainView(viewModel = viewModel!!)
            }
        }
    }

    override fun onRetainedConfigurationChange() {}
}
