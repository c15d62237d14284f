/*
 * Shows insurance plans as a tappable list in a bottom sheet. When there are at least 15 plans, a
 * search field filters them case-insensitively; the list is always sorted by name. The outer
 * composable creates the sheet state and coroutine scope and shares them with the pick handler. A
 * tap first reports the plan to the caller, then starts hiding the sheet, which reports its
 * outcome through onToggle.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

import com.fullstory.compose.fsUnmask

import java.util.Locale

import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.widgets.GalmeroSearchView
import org.galmero.physicianfinder.compose.widgets.GalmeroBottomSheet
import org.galmero.physicianfinder.compose.widgets.hideSheet
import androidx.compose.foundation.background

/**
 * Hoists the sheet state and shows [PlansSheetLayout] inside a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InsurancePlansBottomSheet(
    plans: List<InsurancePlanUI>,
    onToggle: (Boolean) -> Unit = {},
    onPlanSelected: (InsurancePlanUI) -> Unit = {},
) {
    // With skipPartiallyExpanded set, the sheet has no half-height state, so it opens fully
    // expanded.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    // The scope is tied to this composition and is the receiver for hideSheet, so the hide runs in
    // the same scope that owns sheetState.
    val coroutineScope = rememberCoroutineScope()

    // onToggle gets visibility changes from the sheet itself, and also the result that hideSheet
    // passes back after a pick.
    GalmeroBottomSheet(
        content = {
            PlansSheetLayout(
                plans = plans,
                onPlanPicked = { selectedPlan ->
                    onPlanSelected(selectedPlan)
                    coroutineScope.hideSheet(sheetState) { r -> onToggle(r) }
                },
            )
        },
        sheetState = sheetState,
        onVisibilityChange = onToggle,
    )
}

@Composable
private fun PlansSheetLayout(plans: List<InsurancePlanUI>, onPlanPicked: ((InsurancePlanUI) -> Unit)? = null) {
    // The query lives only as long as this composable. If the list drops below 15 plans, the
    // search field is hidden and a query already typed is ignored.
    val search = remember { mutableStateOf(TextFieldValue("")) }

    Column(modifier = Modifier.fillMaxWidth()) {
        // For example, with 10 plans and "blue" already typed, query becomes "" and all 10 plans
        // are listed.
        val query = if (plans.size >= 15) search.value.text else ""
        val base =
            if (query.isEmpty()) {
                plans
            } else {
                plans.filter {
                    // Both sides are lowercased with the default locale and matched as a
                    // substring, so "blue" matches "Acme BLUE Plus".
                    it.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                }
            }
        // The sort uses String's natural order, which is case-sensitive, so "Zeta" sorts before
        // "alpha". Because the sort is stable, plans with equal names keep their input order.
        val items = base.sortedWith(compareBy { it.name })

        // The search field is only offered for long lists
        if (plans.size >= 15) {
            // Passing the state object lets edits write to search.value, which recomposes this
            // Column with the new filter.
            GalmeroSearchView(
                search,
                containerModifier = Modifier.background(Color.Black.copy(alpha = 0.12f)),
                modifier = Modifier.fillMaxWidth().fsUnmask(),
            )
            Spacer(modifier = Modifier.heightIn(min = getDimens().verticalSpacing))
        }

        // weight(1f) gives the list whatever height is left below the optional search field.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(items) { plan ->
                Text(
                    text = plan.name,
                    modifier =
                        Modifier
                            .padding(vertical = getDimens().verticalSpacing)
                            .padding(horizontal = getDimens().horizontalPadding)
                            .fillMaxWidth()
                            .fsUnmask()
                            .clickable(onClick = {
                                onPlanPicked?.invoke(plan)
                            }),
                    style = GalmeroTypography.body1.copy(
                        color = GalmeroColorPalette.lightGrey,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = TextUnit(0.01f, TextUnitType.Em),
                    ),
                )
            }
            // This extra item after the plans means the list never has zero items, even when the
            // filter matches nothing.
            item {
                Spacer(modifier = Modifier)
            }
        }
    }
}
