/*
 * Renders a sheet of location filters for organization selection: a header with cancel and nearby
 * buttons, a state and a country drop-down, and set and clear buttons, all in one scrolling
 * column. The drop-downs copy the chosen location into the file-level unsavedLocation, and the set
 * button later passes it to the shared OrgSelectionActivity.state. Every control hides the sheet
 * by writing false to isLocationSheetVisible. The file-level previousLocation lets the drop-downs
 * tell when the selected location has changed outside the sheet.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import epic.mychart.android.library.R
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import epic.mychart.android.library.prelogin.organizationSelection.models.OrgLocationModel
import kotlinx.coroutines.delay

@Composable
fun OrgSelectionLocationFiltersView(nearbyOrgsOnClick: () -> Unit) {
    // Starts at zero and is replaced by the inset callback below, so the column gets its
    // system-bar padding on the next recomposition.
    var padding by remember { mutableStateOf(PaddingValues(0.dp)) }
    val view = LocalView.current
    val density = LocalDensity.current
    val scale = with(SystemBarsUtils) {
        // Only the top, left and right insets are requested. The callback stores them in padding,
        // which the following .padding(padding) then applies.
        Modifier.addCustomWindowInsetPadding(view, density, top = true, left = true, right = true) { padding = it }
    }
        .padding(padding)
        .padding(start = 8.dp, end = 8.dp)
        .verticalScroll(rememberScrollState())

    // The column stacks the header, the drop-downs, a 16dp gap and the action buttons, and scrolls
    // as a whole when the sheet is short.
    Column(scale) {
        FiltersHeaderView(nearbyOrgsOnClick)
        LocationFilterDropDowns()
        Spacer(Modifier.height(16.dp))
        ButtonView()
    }
}

// Last selected location seen by the drop-downs, used to detect outside changes
private var previousLocation: OrgLocationModel? = OrgSelectionActivity.state.selectedLocation.value

/**
 * Builds the set-location button and, only while a location is selected, the clear button. Both
 * are classic CoreButton views wrapped in AndroidView.
 */
@Composable
private fun ButtonView() {
    Column(modifier = Modifier) {
        AndroidView(
            factory = { context ->
                val button = CoreButton(context)
                button.setText(context.getString(R.string.wp_org_selection_location_sheet_set_location_button))
                button.type = CoreButton.ButtonType.STANDARD
                button.priority = ButtonPriority.PRIMARY
                button.tone = ButtonTone.POSITIVE
                button.setOnClickListener {
                    // Applies the location first, when one is being edited, then hides the sheet.
                    if (::unsavedLocation.isInitialized) {
                        // unsavedLocation stays uninitialized when LocationFilterDropDowns had no
                        // options to show, so the isInitialized check lets the button just close
                        // the sheet in that case.
                        OrgSelectionActivity.state.applyLocation(unsavedLocation)
                    }
                    OrgSelectionActivity.state.isLocationSheetVisible.value = false
                }
                button
            },
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
        )

        // The clear button is composed only while a location is selected, so it disappears once
        // its own click sets the selection to null.
        if (OrgSelectionActivity.state.selectedLocation.value != null) {
            AndroidView(
                factory = { context ->
                    val button = CoreButton(context)
                    button.setText(context.getString(R.string.wp_org_selection_location_sheet_clear_location_button))
                    button.type = CoreButton.ButtonType.STANDARD
                    button.priority = ButtonPriority.SECONDARY
                    button.tone = ButtonTone.NEGATIVE
                    button.setOnClickListener {
                        if (OrgSelectionActivity.state.selectedLocation.value != null) {
                            // Clearing selectedName on the model itself means a later reopening of
                            // the drop-downs falls back to that location's first name option
                            // rather than the old choice.
                            OrgSelectionActivity.state.selectedLocation.value!!.selectedName = null
                        }
                        OrgSelectionActivity.state.selectedLocation.value = null
                        OrgSelectionActivity.state.isLocationSheetVisible.value = false
                        OrgSelectionActivity.state.filteredOrgs.setFilterFunction(null)
                        // With the location gone, blank or whitespace search text empties the
                        // results, and any other text reruns the search without the location
                        // filter.
                        if (StringUtils.isNullOrWhiteSpace(OrgSelectionActivity.state.searchText.value)) {
                            OrgSelectionActivity.state.searchResults.clear()
                        } else {
                            OrgSelectionActivity.state.refreshSearch()
                        }
                    }
                    button
                },
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Lays out the cancel button at the top end, the focusable title at the top start and the
 * full-width nearby button under the title.
 */
@Composable
private fun FiltersHeaderView(nearbyOrgsOnClick: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // The remembered value is the shared state holder itself, so reading .value below still
    // follows later visibility changes.
    val isLocationSheetVisible = remember { OrgSelectionActivity.state.isLocationSheetVisible }
    // Moves focus to the title shortly after the sheet is shown
    LaunchedEffect(isLocationSheetVisible.value) {
        if (OrgSelectionActivity.state.isLocationSheetVisible.value) {
            // The effect is keyed on visibility, so if the sheet hides within these 200ms the
            // coroutine is cancelled and no focus request is made.
            delay(200)
            focusRequester.requestFocus()
        }
    }

    val scale = Modifier
        .fillMaxWidth()

    ConstraintLayout(modifier = scale) {
        // Button labels are resolved with this composition context, while each CoreButton is built
        // with the context passed to its factory.
        val context = LocalContext.current
        val (locationSheetTitleRef, cancelRef, nearbyOrgsRef) = createRefs()

        AndroidView(
            factory = { buttonContext ->
                val button = CoreButton(buttonContext)
                button.setText(context.getString(R.string.wp_generic_cancel))
                button.type = CoreButton.ButtonType.STANDARD
                button.priority = ButtonPriority.TERTIARY
                button.tone = ButtonTone.NEGATIVE
                button.setOnClickListener {
                    OrgSelectionActivity.state.isLocationSheetVisible.value = false
                }
                button
            },
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(cancelRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        )

        MyChartText(
            fontRamp = FontRamp.H2,
            text = R.string.wp_org_selection_location_sheet_title,
            modifier = Modifier
                .padding(8.dp)
                .constrainAs(locationSheetTitleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .focusRequester(focusRequester)
                .focusable()
        )

        AndroidView(
            factory = { buttonContext ->
                val button = CoreButton(buttonContext)
                button.setIcon(R.drawable.wp_locationarrow)
                button.setText(context.getString(R.string.wp_org_selection_nearby_orgs_button_text))
                button.type = CoreButton.ButtonType.STANDARD
                button.priority = ButtonPriority.TERTIARY
                button.tone = ButtonTone.NEUTRAL
                button.setPutIconAfterText(false)
                button.setOnClickListener {
                    // The sheet is hidden before the caller's nearby-organizations action runs.
                    OrgSelectionActivity.state.isLocationSheetVisible.value = false
                    nearbyOrgsOnClick()
                }
                button
            },
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(nearbyOrgsRef) {
                    centerHorizontallyTo(parent)
                    // Linking to the title's bottom keeps the nearby button below the title,
                    // whatever the title's wrapped height.
                    top.linkTo(locationSheetTitleRef.bottom)
                }
        )
    }
}

// Location being edited in the sheet; applied when the set-location button is tapped
private lateinit var unsavedLocation: OrgLocationModel

/**
 * Shows a state drop-down when the current location has name options, then a country drop-down
 * over all locations, and keeps unsavedLocation pointing at the location being edited.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun LocationFilterDropDowns() {
    // The list is read once per composition lifetime, so later changes to locationOptions are not
    // reflected until this composable leaves and re-enters.
    val items = remember { OrgSelectionActivity.state.locationOptions.locations }

    // With no locations nothing is drawn and unsavedLocation is never assigned.
    if (items.isNotEmpty()) {
        // Expanded flag for the country menu.
        val state = remember { mutableStateOf(false) }
        val style = OrgSelectionActivity.state.selectedLocation.value
        // Rekeyed on the selected location's name. With no selection and items [A, B], name starts
        // as A's name.
        val name = remember(style?.name) { mutableStateOf(style?.name ?: items[0].name) }
        // The key is the name state object, not its text, so bestOrg resets only when name itself
        // is recreated; picking a country changes name.value but keeps the chosen bestOrg.
        val bestOrg = remember(name) { mutableStateOf(style ?: items[0]) }
        // Remembered without a key, so after the first composition it changes only through the
        // explicit assignments below and the menu clicks.
        val stateName = remember { mutableStateOf(bestOrg.value.selectedName ?: bestOrg.value.nameOptions?.firstOrNull() ?: "") }

        if (style != null) {
            // Pick up a location that was selected since the last composition
            if (style != previousLocation) {
                // previousLocation lives at file level and outlasts this composable, so an equal
                // location is not applied again and the user's unsaved picks survive
                // recomposition.
                previousLocation = style
                bestOrg.value = style
                if (style.selectedName != null) {
                    // A saved selectedName wins; otherwise the first name option is used; with
                    // neither, stateName keeps its earlier text.
                    stateName.value = style.selectedName!!
                } else if (bestOrg.value.nameOptions?.isNotEmpty() == true) {
                    stateName.value = bestOrg.value.nameOptions!![0]
                }
            }
        }
        // Reassigned on every composition so the set button applies whatever the drop-downs
        // currently show.
        unsavedLocation = bestOrg.value

        val icon = if (state.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

        Column(modifier = Modifier.fillMaxWidth()) {
            // State drop-down, only for locations that have name options
            if (bestOrg.value.nameOptions?.isNotEmpty() == true) {
                // When nothing is chosen, the first name option is written into the model itself,
                // so applying without opening the state menu still carries a name. unsavedLocation
                // refers to the same object here.
                if (bestOrg.value.selectedName == null) {
                    bestOrg.value.selectedName = bestOrg.value.nameOptions!![0]
                    unsavedLocation.selectedName = bestOrg.value.selectedName
                }
                // Expanded flag for the state menu, separate from the country one.
                val stateExpanded = remember { mutableStateOf(false) }
                val stateIcon = if (stateExpanded.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

                MyChartText(
                    fontRamp = FontRamp.Subtle,
                    text = R.string.wp_org_selection_location_sheet_state_label,
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
                )
                // The outer column merges its children into one accessibility node announced as
                // the current state name, and is the click target for screen-reader users.
                Column(
                    modifier = Modifier
                        .semantics(mergeDescendants = true) { contentDescription = stateName.value }
                        .clickable { stateExpanded.value = !stateExpanded.value }
                ) {
                    // The inner row is hidden from accessibility, so only the merged parent is
                    // announced, but it still toggles the menu on touch.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { invisibleToUser() }
                            .clickable { stateExpanded.value = !stateExpanded.value }
                            .border(BorderStroke(1.dp, Color.Black), RoundedCornerShape(4.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    )
                    {
                        MyChartText(
                            fontRamp = FontRamp.Body,
                            text = stateName.value,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                                .weight(1f)
                        )

                        // The empty description keeps the arrow icon from adding anything to what
                        // is announced.
                        Icon(
                            imageVector = stateIcon,
                            contentDescription = "",
                            modifier = Modifier.padding(12.dp)
                        )
                    }

                    DropdownMenu(
                        expanded = stateExpanded.value,
                        onDismissRequest = { stateExpanded.value = false })
                    {
                        // Each option is allotted 50dp with a 400dp cap: 3 options give 150dp, and
                        // 10 options give 400dp with scrolling.
                        Box(
                            modifier = Modifier
                                .size(250.dp, min(50.dp * bestOrg.value.nameOptions!!.size, 400.dp))
                        )
                        {
                            LazyColumn {
                                items(bestOrg.value.nameOptions!!) { locationName ->
                                    DropdownMenuItem(
                                        onClick = remember(locationName) {
                                            {
                                                stateName.value = locationName
                                                stateExpanded.value = false
                                                unsavedLocation.selectedName = locationName
                                            }
                                        })
                                    {
                                        MyChartText(
                                            text = locationName
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            MyChartText(
                fontRamp = FontRamp.Subtle,
                text = R.string.wp_org_selection_location_sheet_country_label,
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
            )
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) { contentDescription = name.value }
                    .clickable { state.value = !state.value }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { invisibleToUser() }
                        .clickable { state.value = !state.value }
                        .border(BorderStroke(1.dp, Color.Black), RoundedCornerShape(4.dp)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    MyChartText(
                        fontRamp = FontRamp.Body,
                        text = name.value,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                            .weight(1f)
                    )
                    Icon(imageVector = icon, contentDescription = "", modifier = Modifier.padding(12.dp))
                }

                DropdownMenu(
                    expanded = state.value,
                    onDismissRequest = { state.value = false })
                {
                    // The country menu uses the same sizing: 50dp per location, capped at 400dp.
                    Box(modifier = Modifier.size(250.dp, min(50.dp * items.size, 400.dp)))
                    {
                        LazyColumn {
                            // Picking a country replaces the edited location. The state drop-down
                            // then shows or hides according to that location's nameOptions, and
                            // stateName takes its saved selectedName, else its first option, else
                            // an empty string.
                            items(items) { location ->
                                DropdownMenuItem(onClick = {
                                    bestOrg.value = location
                                    name.value = location.name
                                    stateName.value = location.selectedName ?: location.nameOptions?.firstOrNull() ?: ""
                                    state.value = false
                                    unsavedLocation = location
                                })
                                {
                                    MyChartText(
                                        text = location.name
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
