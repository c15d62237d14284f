/*
 * Shows a list of insurance carriers inside a modal bottom sheet and reports which one the user
 * picks. CarriersSheetLayout keeps the search text in remembered state, which it shares with the
 * search view. On every recomposition it filters the carriers by that text, sorts them by name,
 * groups them by their group key, and emits a heading plus rows for each group.
 * InsuranceCarriersBottomSheet wraps that layout. When a carrier is chosen, it first invokes the
 * caller's callback and then hides the sheet.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fullstory.compose.fsUnmask

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierGroup
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.widgets.GalmeroBottomSheet
import org.galmero.physicianfinder.compose.widgets.GalmeroSearchView
import org.galmero.physicianfinder.compose.widgets.hideSheet

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

@Composable
private fun CarriersSheetLayout(
    list: List<InsuranceCarrierUI>,
    onCarrierSelected: ((InsuranceCarrierUI) -> Unit)? = null
) {
    // Starts as the full list and is replaced only when the query is non-empty, so an empty search
    // box shows every carrier.
    var shownCarriers: List<InsuranceCarrierUI> = list
    val state = remember {
        mutableStateOf(TextFieldValue(""))
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Reading state.value during composition subscribes this block to the query, so each
        // keystroke recomposes it and reruns the filtering and grouping below.
        val query = state.value.text
        if (query.length != 0) {
            val matches = ArrayList<InsuranceCarrierUI>()
            shownCarriers = matches
            for (ui in list) {
                // Both sides are lowercased with the default locale, so this is a case-insensitive
                // substring match: query "BLUE" matches "Anthem Blue Cross".
                val carrierName = ui.name.lowercase(Locale.getDefault())
                val lowerQuery = query.lowercase(Locale.getDefault())
                if (carrierName.contains(lowerQuery)) {
                    matches.add(ui)
                }
            }
        }
        // sortedBy uses plain String ordering, which is case-sensitive, so "Zeta" sorts before
        // "alpha". The sort is stable for equal names.
        val sortedSequence =
            shownCarriers.asSequence().sortedBy { it.name }
        // Carriers are appended in the sorted order above, so each group's list stays in name
        // order.
        val groupedCarriers = LinkedHashMap<InsuranceCarrierGroup, MutableList<InsuranceCarrierUI>>()
        for (element in sortedSequence) {
            val group = element.group
            var groupCarriers = groupedCarriers.get(group)
            if (groupCarriers == null) {
                groupCarriers = ArrayList()
                groupedCarriers.put(group, groupCarriers)
            }
            groupCarriers.add(element)
        }
        // toSortedMap reorders the groups by InsuranceCarrierGroup's natural ordering, which
        // replaces the insertion order kept by the LinkedHashMap.
        val entries = groupedCarriers.toSortedMap().entries
        val groups = ArrayList<Pair<InsuranceCarrierGroup, List<InsuranceCarrierUI>>>(entries.size)
        for (entry in entries) {
            groups.add(entry.key to entry.value)
        }
        // The search field is only offered for long carrier lists.
        if (list.size >= 15) {
            val searchModifier = Modifier.fillMaxWidth().fsUnmask()
            GalmeroSearchView(
                state,
                containerModifier = Modifier.background(Color.Black.copy(alpha = 0.12f)),
                modifier = searchModifier
            )
            Spacer(modifier = Modifier.heightIn(min = getDimens().verticalSpacing))
        }
        // The weight gives the LazyColumn whatever height the Column has left after the search
        // field and spacer.
        val listModifier = Modifier.weight(1.0f)
        LazyColumn(modifier = listModifier) {
            for ((group, carriers) in groups) {
                if (carriers.isNotEmpty()) {
                    item {
                        Text(
                            text = group.label,
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .fillMaxWidth()
                                .fsUnmask()
                                .semantics { heading() },
                            style = GalmeroTypography.body.copy(
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = TextUnit(0.01f, TextUnitType.Em)
                            )
                        )
                    }
                    // Each group's carrier rows are placed directly after its heading in the same
                    // LazyColumn.
                    carrierItems(carriers, onCarrierSelected)
                }
            }
            // This trailing spacer is added even when no carrier matches, so the list is never
            // fully empty.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun InsuranceCarriersBottomSheet(
    carriers: List<InsuranceCarrierUI>,
    onToggle: (Boolean) -> Unit = {},
    onCarrierSelected: (InsuranceCarrierUI) -> Unit = {}
) {
    // Skipping the partially expanded state means the sheet is either fully open or hidden. The
    // same state object drives GalmeroBottomSheet and hideSheet, so closing after a pick acts on
    // this sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // The boolean that hideSheet hands back goes to onToggle, the same callback the sheet uses for
    // onVisibilityChange, so callers hear about closing through one path.
    GalmeroBottomSheet(
        content = {
            CarriersSheetLayout(carriers, { insuranceCarrierUI ->
                onCarrierSelected.invoke(insuranceCarrierUI)
                // Close the sheet once a carrier has been picked.
                coroutineScope.hideSheet(sheetState) { booleanValue ->
                    onToggle.invoke(booleanValue)
                }
            })
        },
        sheetState = sheetState,
        onVisibilityChange = onToggle
    )
}

/**
 * Adds one lazy item per carrier. If the callback is null, rows are still clickable, but a click
 * does nothing.
 */
private fun LazyListScope.carrierItems(
    carriers: List<InsuranceCarrierUI>,
    onCarrierClick: ((InsuranceCarrierUI) -> Unit)?
) {
    items(carriers) { ui ->
        val itemName: String = ui.name
        val style =
            GalmeroTypography.body.copy(
                color = GalmeroColorPalette.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = TextUnit(0.01f, TextUnitType.Em)
            )

        // Because the padding comes before clickable in the chain, the touch target covers only
        // the padded-in text area, not the spacing around it.
        val itemModifier = Modifier
            .padding(vertical = getDimens().verticalSpacing)
            .padding(horizontal = getDimens().horizontalSpacing)
            .fillMaxWidth()
            .fsUnmask()
        // The click passes the carrier captured for this item, so every row reports its own
        // carrier.
        Text(
            text = itemName,
            modifier = itemModifier.clickable { onCarrierClick?.invoke(ui) },
            style = style
        )
    }
}
